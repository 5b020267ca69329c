/*
 * Draws two pieces of the update dialog from one ReleaseInfo and the shared UpdateState holder:
 * kind 0 draws the title, and any other kind draws the body. The body lists the version step, a
 * beta notice when isBeta() is true, the release notes with a fallback for blank notes, the
 * download size in MB, a progress indicator while downloading, and the status message. The
 * indicator's value comes from an ActionCallback with id 1, which is cached in a composer slot.
 */
package app.overlay;

import app.update.ReleaseInfo;
import app.update.UpdateState;

import D.Z1_2;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UpdateInfoContent implements Function2 {
    public final int kind;
    public final ReleaseInfo updateInfo;
    public final G.c0_2 updateState;

    public UpdateInfoContent(ReleaseInfo updateInfo, G.c0_2 updateState, int kind) {
        this.kind = kind;
        this.updateInfo = updateInfo;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    G.q_2 composer = (G.q_2) composerArg;
                    // Skipping through composer.L() needs changed & 3 to equal 2 and composer.x()
                    // to be true.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        String title;
                        // A forced update replaces the title with a fixed line, so neither the
                        // channel word nor versionName appears.
                        if (((UpdateState) this.updateState.getValue()).forced) {
                            title = "请更新后继续使用";
                        } else {
                            // isBeta() picks the channel word and versionName fills the second %s;
                            // String.format uses the default locale.
                            Object[] args = new Object[]{updateInfo.isBeta() ? "内测" : "正式", this.updateInfo.versionName};
                            title = String.format("发现%s版本 %s", Arrays.copyOf(args, 2));
                        }

                        Z1_2.b(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    G.q_2 composer = (G.q_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        S.l_2 modifier = S.l_2.a;
                        // The column's modifier comes from m0.d_2.H applied to S.l_2.a and
                        // m0.d_2.D(composer), and that result is what gets materialized below.
                        S.o_2 scrollModifier = m0.d_2.H(modifier, m0.d_2.D(composer));
                        r.r_2 columnMeasurePolicy = r.p_2.a(r.i_2.c, S.b_2.p, composer, 0);
                        int compositeKey = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.o_2 materialized = S.a_2.d(composer, scrollModifier);
                        r0.i_2 nodeFactory = r0.j_2.b;
                        composer.T();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.c0();
                        }

                        G.d_2.R(composer, r0.j_2.f, columnMeasurePolicy);
                        G.d_2.R(composer, r0.j_2.e, localMap);
                        r0.h_2 setCompositeKey = r0.j_2.g;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKey)) {
                            G.m_2.i(compositeKey, composer, compositeKey, setCompositeKey);
                        }

                        G.d_2.R(composer, r0.j_2.d, materialized);
                        ReleaseInfo info = this.updateInfo;
                        // The current version is fixed in the text, and only the target
                        // versionName is appended.
                        Z1_2.b("当前 1.8.0 → ".concat(info.versionName), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        // The beta notice and its 6-unit gap live in this group, which is opened
                        // and closed on every pass.
                        composer.Q(-173867930);
                        if (info.isBeta()) {
                            r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                            Z1_2.b("内测版本 · 仅向已开通内测权限的激活码推送", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        }

                        composer.p(false);
                        float gap = 10;
                        r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        String notes = info.notes;
                        // Notes that are blank, including whitespace only, fall back to a fixed
                        // line.
                        String text = StringsKt.isBlank(notes) ? "性能优化与问题修复" : notes;
                        Z1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        // size in bytes shown in MB
                        Object[] sizeArgs = new Object[]{info.size / 1.048576E6D};
                        // One decimal place in the default locale; for example, size 5242880 gives
                        // 5.0 and 1572864 gives 1.5.
                        String size = String.format("%.1f", Arrays.copyOf(sizeArgs, 1));
                        Z1_2.b("下载约 " + size + " MB，更新保留本机激活与设置。安装需由你确认系统提示。", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        // The outer group holds the whole download block, and the inner group
                        // below holds only the cached callback lookup. Each is closed by its own
                        // p(false), inner first.
                        composer.Q(-173854576);
                        G.c0_2 updateState = this.updateState;
                        if (((UpdateState) updateState.getValue()).downloading) {
                            composer.Q(-173852965);
                            // The callback is rebuilt when composer.f reports a change or the slot
                            // holds the G.l_2.a marker. A reused ActionCallback still gives the
                            // latest progress, because it reads the holder on each invoke.
                            boolean changed = composer.f(updateState);
                            Object cached = composer.G();
                            if (changed || cached == G.l_2.a) {
                                cached = new ActionCallback(updateState, 1);
                                composer.Z(cached);
                            }

                            Function0 progress = (Function0) cached;
                            composer.p(false);
                            D.L0_2.b(progress, null, 0L, 0L, 0, 0.0F, null, composer, 0, 126);
                        }

                        composer.p(false);
                        // The status message is drawn whether or not a download is running.
                        Z1_2.b(((UpdateState) updateState.getValue()).statusMessage, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        // Ends the column node begun at composer.T, after both inner groups are
                        // closed.
                        composer.p(true);
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
