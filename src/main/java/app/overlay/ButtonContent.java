/*
 * Supplies composable content for five kinds of slot: three button labels, a settings card with a
 * checkbox and a hint, and a row of option chips. The kind field, fixed at construction, picks the
 * branch. Each branch casts the scope, composer and change flags, then reads the one shared state
 * holder. It then either only calls composerImpl.L() or draws through D.Z1_2, AudioComposables or
 * D.G_2.
 */
package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.capture.ServiceAction;
import app.license.LicenseState;
import app.license.SettingsApplier;
import app.mic.SpectrumStyle;
import app.ui.audio.AudioComposables;
import app.update.UpdateState;
import r.FlowRowScope;
import r.RowScope;
import kotlin.Unit;

/// Content lambdas for dialog buttons, the keep-screen-on card and the option chips, selected by kind.
public final class ButtonContent implements Function3 {
  /**
   * Picks the branch in invoke; 0 to 3 have their own cases, and every other value falls to the
   * chip row.
   */
  public final int kind;
  /**
   * The one state holder, read on every pass rather than copied at construction.
   */
  public final G.c0_2 state;

  public ButtonContent(G.c0_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  /**
   * The scope and state types depend on kind. RowScope is used for 0 to 2, r.s_2 for 3, and
   * FlowRowScope otherwise. States are LicenseState, UpdateState, Boolean or SpectrumStyle, so a
   * mismatched kind fails at the cast.
   */
  @Override public final Object invoke(Object scope, Object composer, Object changedArg) {
    switch (kind) {
      case 0: {
        RowScope rowScope = (RowScope) scope;
        G.q_2 composerImpl = (G.q_2) composer;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Drawing is skipped only when the 0x11 bits of changed equal 16 (bit 0x10 set, bit 0x01
        // clear) and composerImpl.x() returns true. The same test guards every branch.
        if ((changed & 0x11) == 16 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // A true active flag yields the first label and a false one the second.
            boolean active = ((LicenseState) state.getValue()).active;
            String text = active ? "联网核验" : "联网激活";
            D.Z1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
      case 1: {
        RowScope rowScope = (RowScope) scope;
        G.q_2 composerImpl = (G.q_2) composer;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if ((changed & 0x11) == 16 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // A non-null apkFile selects the first label; null selects the second.
            String text = ((UpdateState) state.getValue()).apkFile != null ? "安装更新" : "下载并更新";
            D.Z1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
      case 2: {
        RowScope rowScope = (RowScope) scope;
        G.q_2 composerImpl = (G.q_2) composer;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if ((changed & 0x11) == 16 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // forced true selects the first label, false the second.
            boolean forced = ((UpdateState) state.getValue()).forced;
            String text = forced ? "退出应用" : "稍后更新";
            D.Z1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
      case 3: {
        r.s_2 sectionScope = (r.s_2) scope;
        G.q_2 composerImpl = (G.q_2) composer;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingCard");
        if ((changed & 0x11) == 16 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // Unboxing throws a NullPointerException if the state holds null.
            boolean checked = (Boolean) state.getValue();
            String label = "保持屏幕常亮";
            String description = "普通页面也不熄屏；全屏频谱始终常亮";
            // Between Q and p(false), the value from composerImpl.G() is reused. Only when it
            // equals the sentinel G.l_2.a is a new SettingsApplier(9) built and passed to Z.
            composerImpl.Q(1_271119836);
            Object remembered = composerImpl.G();
            if (remembered == G.l_2.a) {
                remembered = new SettingsApplier(9);
                composerImpl.Z(remembered);
            }
            Function1 ops = (Function1) remembered;
            composerImpl.p(false);
            AudioComposables.CheckboxItem(label, description, checked, false, ops, composerImpl, 24630, 8);
            String hint = "高帧率、频率刻度与悬浮窗在「频谱 › 显示与悬浮窗」中调整。";
            S.o_2 hintModifier = androidx.compose.foundation.layout.b_2.j(S.l_2.a, 0.0f, 4, 0.0f, 0.0f, 13);
            AudioComposables.DescriptionText(hint, hintModifier, composerImpl, 54, 0);
        }
        return Unit.INSTANCE;
    }
      default: {
        FlowRowScope lineScope = (FlowRowScope) scope;
        G.q_2 composerImpl = (G.q_2) composer;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(lineScope, "$this$FlowRow");
        if ((changed & 0x11) == 16 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // One chip is drawn per SpectrumStyle entry, in entry order.
            for (SpectrumStyle option : (Iterable<SpectrumStyle>) SpectrumStyle.entries) {
                // Identity comparison works for enum constants. When the state holds a
                // SpectrumStyle, exactly one chip is selected.
                boolean selected = (SpectrumStyle) state.getValue() == option;
                composerImpl.Q(-1_443078552);
                // Unlike case 3, the cached ServiceAction is rebuilt when composerImpl.f(option)
                // returns true, as well as on the sentinel. This ties each chip's callback to its
                // own option.
                boolean dirty = composerImpl.f(option);
                Object obj = composerImpl.G();
                if (dirty || obj == G.l_2.a) {
                    obj = new ServiceAction(2, option);
                    composerImpl.Z(obj);
                }
                Function0 onToggle = (Function0) obj;
                composerImpl.p(false);
                int flags = 384;
                // The chip content is StatusTextContent(3, option) passed through O.f_2.b with key
                // 504483130.
                D.G_2.a(selected, onToggle, O.f_2.b(504_483_130, new StatusTextContent(3, option), composerImpl), null, false, null, null, null, null, null, composerImpl, flags, 4088);
            }
        }
        return Unit.INSTANCE;
    }
    }
  }
}
