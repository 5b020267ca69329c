/*
 * Draws the licence activation panel as a Compose column. It sets up the column's layout node by
 * hand, then emits text lines filled from LicenseState and LicenseManager. The code input appears
 * only while the licence is inactive, and the column ends with a progress indicator and an error
 * line driven by busy, syncing and error. Each optional block sits in a composer.Q group with a
 * fixed key, closed by composer.p(false), and the column begun at composer.T is ended by the final
 * composer.p(true), so these pairs must stay balanced when blocks change.
 */
package app.overlay;

import app.compose.ui.ComposeUtils;
import app.license.LicenseManager;
import app.license.LicenseState;

import D.Z1_2;

import java.text.DateFormat;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Column of licence status, device identifiers, optional recovery lines, offline expiry and the
 * code field. licenseState holds a LicenseState, codeState and error hold Strings, and
 * busy is read as a Boolean.
 */
public final class ActivationContent implements Function2 {
    public final G.c0_2 licenseState;
    public final G.c0_2 codeState;
    public final G.c0_2 busy;
    public final G.c0_2 error;

    public ActivationContent(G.c0_2 licenseState, G.c0_2 codeState, G.c0_2 busy, G.c0_2 error) {
        this.licenseState = licenseState;
        this.codeState = codeState;
        this.busy = busy;
        this.error = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.q_2 composer = (G.q_2) composerArg;
        // The body is skipped through composer.L() only when the low two bits equal 2 and
        // composer.x() is true; for example, changedArg 6 gives 6 & 3 = 2.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            S.l_2 modifier = S.l_2.a;
            r.r_2 columnMeasurePolicy = r.p_2.a(r.i_2.c, S.b_2.p, composer, 0);
            int compositeKey = composer.P;
            G.n0_2 localMap = composer.m();
            S.o_2 materialized = S.a_2.d(composer, modifier);
            r0.i_2 nodeFactory = r0.j_2.b;
            composer.T();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }

            // The measure policy, the local map and the materialized modifier are written through
            // G.d_2.R with the r0.j_2 setters f, e and d. The modifier is written last, after the
            // composite key step.
            G.d_2.R(composer, r0.j_2.f, columnMeasurePolicy);
            G.d_2.R(composer, r0.j_2.e, localMap);
            r0.h_2 setCompositeKey = r0.j_2.g;
            // The composite key is written on the O_3 path, or when the value from composer.G()
            // fails the Intrinsics.areEqual check against compositeKey.
            if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKey)) {
                G.m_2.i(compositeKey, composer, compositeKey, setCompositeKey);
            }

            G.d_2.R(composer, r0.j_2.d, materialized);
            // The first line is always the message field of the current LicenseState.
            Z1_2.b(((LicenseState) this.licenseState.getValue()).message, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            float largeGap = 12;
            r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            Z1_2.b("\u6fc0\u6d3b\u7801\u7ed1\u5b9a\u672c\u673a\uff1b\u9996\u6b21\u6fc0\u6d3b\u9700\u8981\u8054\u7f51\u3002\u6fc0\u6d3b\u540e\u6700\u957f\u53ef\u8fde\u7eed\u79bb\u7ebf 30 \u5929\uff0c\u8054\u7f51\u81ea\u52a8\u7eed\u7b7e\u3002", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 6, 0, 65534);
            float smallGap = 8;
            r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            LicenseManager manager = LicenseManager.INSTANCE;
            // The device id from LicenseManager.deviceId() is appended to a fixed prefix on every
            // pass.
            Z1_2.b("\u673a\u5668\u7801\uff1a".concat(manager.deviceId()), null, 0L, 0L, null, 0L, 0L, 1, false, 0, 0, D.N0_2.f(composer).l, composer, 0, 48, 63486);
            // This group is opened and closed on every pass whether or not its body runs, so the
            // slot layout has the same shape in both cases.
            composer.Q(814670485);
            // Recovery lines appear only when recoveryId is not blank; an id of only whitespace
            // counts as blank and hides all three lines.
            if (!StringsKt.isBlank(((LicenseState) this.licenseState.getValue()).recoveryId)) {
                Z1_2.b("\u6062\u590d\u7533\u8bf7\uff1a" + ((LicenseState) this.licenseState.getValue()).recoveryId, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 0, 0, 65534);
                Z1_2.b("\u672c\u6b21\u8bbe\u5907\u5bc6\u94a5\uff1a" + ((LicenseState) this.licenseState.getValue()).recoveryKeyHash, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 0, 0, 65534);
                Z1_2.b("\u8bf7\u7ba1\u7406\u5458\u6838\u5bf9\u7533\u8bf7\u53f7\u4e0e\u8bbe\u5907\u5bc6\u94a5\u540e\u786e\u8ba4\u3002\u4fdd\u6301\u9875\u9762\u6253\u5f00\uff0c\u8f6f\u4ef6\u4f1a\u81ea\u52a8\u5b8c\u6210\u6062\u590d\u3002", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 6, 0, 65534);
            }

            composer.p(false);
            composer.Q(814682684);
            // The expiry line needs an active licence and an offlineUntil above 0. The value is
            // taken as epoch milliseconds by new Date and formatted with the default locale's
            // date-time style.
            if (((LicenseState) this.licenseState.getValue()).active && ((LicenseState) this.licenseState.getValue()).offlineUntil > 0L) {
                Z1_2.b("\u79bb\u7ebf\u6709\u6548\u81f3\uff1a" + DateFormat.getDateTimeInstance().format(new Date(((LicenseState) this.licenseState.getValue()).offlineUntil)), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 0, 0, 65534);
            }

            composer.p(false);
            r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            composer.Q(814691885);
            // The code field exists only while the licence is inactive; once it becomes active,
            // the field and its cached handler leave the composition.
            if (!((LicenseState) this.licenseState.getValue()).active) {
                String code = (String) this.codeState.getValue();
                // The same busy flag disables the field and also triggers D.L0_2.a further
                // down.
                boolean enabled = !((Boolean) this.busy.getValue());
                app.flow.P_2 options = new app.flow.P_2(122);
                composer.Q(814694354);
                Object cached = composer.G();
                if (cached == G.l_2.a) {
                    // Built only when composer.G() returns the G.l_2.a marker. No change check on
                    // codeState or error is made before the cached handler is used.
                    cached = new SystemBarsEffect(this.codeState, this.error);
                    composer.Z(cached);
                }

                Function1 onValueChange = (Function1) cached;
                composer.p(false);
                O.a_2 label = ActivationDialogLambdas.codeLabel;
                O.a_2 placeholder = ActivationDialogLambdas.codePlaceholder;
                D.z0_2.a(code, onValueChange, null, enabled, null, label, placeholder, null, options, null, true, 0, 0, null, null, composer, 14155824);
            }

            composer.p(false);
            r.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            Z1_2.b("\u5b89\u5168\u68c0\u6d4b\u4ec5\u62a5\u9001\u673a\u5668\u7801\u6458\u8981\u3001\u8f6f\u4ef6\u7248\u672c\u3001\u7b7e\u540d\u53ca\u7be1\u6539\u68c0\u6d4b\u7ed3\u679c\uff0c\u4e0d\u4e0a\u4f20\u9ea6\u514b\u98ce\u97f3\u9891\u3002\u68c0\u6d4b\u5230\u660e\u786e\u7be1\u6539\u4f1a\u505c\u7528\u6388\u6743\uff1b\u8bef\u5c01\u53ef\u8054\u7cfb\u7ba1\u7406\u5458\u5904\u7406\u3002", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, D.N0_2.f(composer).l, composer, 6, 0, 65534);
            composer.Q(814712284);
            // Shown while busy is true or the licence is syncing.
            if (((Boolean) this.busy.getValue()) || ((LicenseState) this.licenseState.getValue()).syncing) {
                D.L0_2.a(null, 0L, 0.0F, 0L, 0, composer, 0);
            }

            composer.p(false);
            composer.Q(814714640);
            // An empty message draws nothing, so setting error to "" hides the line.
            if (((String) this.error.getValue()).length() > 0) {
                // The error text takes the w colour read from composer.k(D.J_2.a), unlike the
                // other lines, which keep their default colour.
                Z1_2.b((String) this.error.getValue(), null, ((D.H_2) composer.k(D.J_2.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            }

            composer.p(false);
            // Ends the column node begun at composer.T; it must follow every inner p(false).
            composer.p(true);
        }

        return Unit.INSTANCE;
    }
}
