/*
 * Fills a settings card with the volume boost controls: a warning shown only for the speaker
 * route, a line showing the current gain, a slider from 0 to 8 and a description. displayOnly,
 * fixed at construction, disables the slider and switches the description text. outputRoute and
 * gainState are read fresh on each pass.
 */
package app.overlay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import O1.ClosedFloatRange;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.license.SettingsApplier;
import app.mic.OutputRoute;
import app.ui.audio.AudioComposables;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;

/// Volume boost settings card.
public final class VolumeBoostCard implements Function3 {
  public final boolean displayOnly;
  public final G.c0_2 outputRoute;
  public final G.c0_2 gainState;

  public VolumeBoostCard(boolean displayOnly, G.c0_2 outputRoute,
      G.c0_2 gainState) {
    this.displayOnly = displayOnly;
    this.outputRoute = outputRoute;
    this.gainState = gainState;
  }

  @Override public final Object invoke(Object section, Object composer, Object changedArg) {
    r.s_2 sectionScope = (r.s_2) section;
    G.q_2 composerImpl = (G.q_2) composer;
    int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingCard");
    // When the 0x11 bits of changed equal 16 and composerImpl.x() returns true, only L() runs and
    // nothing below is drawn.
    if ((changed & 0x11) == 16 && composerImpl.x()) {
      composerImpl.L();
    } else {
      S.l_2 modifier = S.l_2.a;
      OverlayActions.showDisplayOnlyToggle(0, composerImpl);
      boolean displayOnly = this.displayOnly;
      composerImpl.Q(2_049913076);
      // The warning appears only when displayOnly is false and the route is SPEAKER. Q and the
      // p(false) below bracket it even when nothing is shown.
      if (!displayOnly && (OutputRoute) outputRoute.getValue() == OutputRoute.SPEAKER) {
        String warning = "外放时请把增益调低，并打开回声消除，避免啸叫";
        long errorColor = ColorKt.Color(4294952043L);
        long fontSize = TextUnitKt.getSp(12);
        D.Z1_2.b(warning, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 4, 0.0f, 0.0f, 13), errorColor, fontSize, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3510, 0, 131056);
      }
      composerImpl.p(false);
      // Locale.US fixes the decimal point. A gain of 2.5 shows as 2.5×, and 3 shows as 3.0× with
      // one decimal.
      Locale locale = Locale.US;
      Object[] args = new Object[1];
      G.X0_2 state = this.gainState;
      // Unboxing through Number accepts any numeric type the state holds; a null value throws.
      args[0] = Float.valueOf(((Number) state.getValue()).floatValue());
      AudioComposables.HintText("扩音增益  ".concat(String.format(locale, "%.1f×", Arrays.copyOf(args, 1))), composerImpl, 0);
      float value = ((Number) state.getValue()).floatValue();
      // The slider spans 0 to 8 and is enabled only when displayOnly is false.
      ClosedFloatRange range = new ClosedFloatRange(0.0f, 8.0f);
      boolean enabled = !displayOnly;
      composerImpl.Q(2_049927338);
      // SettingsApplier(4) is built and passed to Z only when composerImpl.G() returns the
      // sentinel G.l_2.a. Otherwise the cached callback is reused.
      Object obj = composerImpl.G();
      if (obj == G.l_2.a) {
        obj = new SettingsApplier(4);
        composerImpl.Z(obj);
      }
      Function1 onChange = (Function1) obj;
      composerImpl.p(false);
      // The gain goes to D.J1_2.b as read, with no clamping here; range is only handed along.
      D.J1_2.b(value, onChange, null, enabled, range, 0, null, null, composerImpl, 48, 484);
      // The description text also switches on displayOnly.
      AudioComposables.DescriptionText(displayOnly ? "仅显示模式下不出声，增益不生效；频谱灵敏度请到「频谱」页调节" : "只影响直通播放的音量，不影响频谱显示", null, composerImpl, 0, 2);
    }
    return Unit.INSTANCE;
  }
}
