/*
 * Draws three checkbox rows inside a SettingCard scope: echo cancellation, noise suppression and
 * auto gain, always in that order. Each row takes its checked state from one holder and picks its
 * subtitle from availability flags, with running also used for the last two rows. Each row's
 * change handler is a SettingsApplier with its own argument (6, 7 or 8). It is stored in the
 * composer on first draw and reused afterwards without any key comparison. All rows share enabled
 * = !systemAudio, so system-audio mode disables every toggle at once.
 */
package app.overlay;

import app.license.SettingsApplier;
import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** 处理 SettingCard 内容（回声消除 / 降噪 / 自动增益）。 */
public final class AudioEffectsCardContent implements Function3 {
  public final G.c0_2 gainControlEnabled;
  public final G.c0_2 gainControlAvailable;
  public final G.c0_2 echoCancellationEnabled;
  public final G.c0_2 echoCancellationAvailable;
  public final G.c0_2 noiseSuppressionAvailable;
  public final G.c0_2 running;
  public final G.c0_2 noiseSuppressionEnabled;
  /**
   * Fixed at construction; when true, all three checkboxes are drawn disabled.
   */
  public final boolean systemAudio;

  public AudioEffectsCardContent(final boolean systemAudio, final G.c0_2 echoCancellationAvailable, final G.c0_2 echoCancellationEnabled, final G.c0_2 running, final G.c0_2 noiseSuppressionAvailable, final G.c0_2 noiseSuppressionEnabled, final G.c0_2 gainControlAvailable, final G.c0_2 gainControlEnabled) {
    this.systemAudio = systemAudio;
    this.echoCancellationAvailable = echoCancellationAvailable;
    this.echoCancellationEnabled = echoCancellationEnabled;
    this.running = running;
    this.noiseSuppressionAvailable = noiseSuppressionAvailable;
    this.noiseSuppressionEnabled = noiseSuppressionEnabled;
    this.gainControlAvailable = gainControlAvailable;
    this.gainControlEnabled = gainControlEnabled;
  }

  @Override
  public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
    final r.s_2 sectionScope = (r.s_2) scopeArg;
    final G.q_2 composer = (G.q_2) composerArg;
    final int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingCard");
    // The mask 17 checks bits 0 and 4; drawing is skipped only when the result is 16 and
    // composer.x() is true. For example, changed 16 may skip, while 17 always draws.
    if ((changed & 17) == 16 && composer.x()) {
      composer.L();
    } else {
      // The echo subtitle follows echoCancellationAvailable, while the switch's checked state comes from
      // echoCancellationEnabled.
      final boolean echoAvailable = ((Boolean) this.echoCancellationAvailable.getValue()).booleanValue();
      // One variable is reassigned before each row, so each row must set it before its
      // CheckboxItem call.
      String subtitle;
      // Unlike the other two rows, the echo subtitle ignores running, so "当前设备不支持" shows whenever
      // echoCancellationAvailable is false, even before start.
      if (echoAvailable) {
        subtitle = "外放时减轻啸叫，切换时会自动重连";
      } else {
        subtitle = "当前设备不支持";
      }

      final boolean echoChecked = ((Boolean) this.echoCancellationEnabled.getValue()).booleanValue();
      final boolean enabled = !this.systemAudio;
      composer.Q(2050003696);
      Object echoOnChange = composer.G();
      final G.W_2 empty = G.l_2.a;
      if (echoOnChange == empty) {
        // With no key checked, this first handler instance is kept for as long as the slot lives.
        echoOnChange = new SettingsApplier(6);
        composer.Z(echoOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("回声消除", subtitle, echoChecked, enabled, (Function1) echoOnChange, composer, 24582, 0);
      // "当前设备不支持" appears only when running is true and noiseSuppressionAvailable is false.
      // Every other combination shows the 6 kHz note.
      if (((Boolean) this.running.getValue()).booleanValue()) {
        if (!((Boolean) this.noiseSuppressionAvailable.getValue()).booleanValue()) {
          subtitle = "当前设备不支持";
        } else {
          subtitle = "减弱环境噪声，打开后 6 kHz 以上会变弱";
        }
      } else {
        // When not running, noiseSuppressionAvailable is not read at all.
        subtitle = "减弱环境噪声，打开后 6 kHz 以上会变弱";
      }

      final boolean noiseChecked = ((Boolean) this.noiseSuppressionEnabled.getValue()).booleanValue();
      composer.Q(2050013459);
      Object noiseOnChange = composer.G();
      if (noiseOnChange == empty) {
        // Cached the same way as the echo handler, under its own key, with argument 7.
        noiseOnChange = new SettingsApplier(7);
        composer.Z(noiseOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("降噪", subtitle, noiseChecked, enabled, (Function1) noiseOnChange, composer, 24582, 0);
      // The auto-gain subtitle also depends on running. It reads "当前设备不支持" only when
      // that flag is true and gainControlAvailable is false.
      if (((Boolean) this.running.getValue()).booleanValue()) {
        if (((Boolean) this.gainControlAvailable.getValue()).booleanValue()) {
          subtitle = "由系统拉齐音量";
        } else {
          subtitle = "当前设备不支持";
        }
      } else {
        subtitle = "由系统拉齐音量";
      }

      // The checked state comes only from gainControlEnabled; availability changes the subtitle,
      // not the checkbox.
      final boolean autoGainChecked = ((Boolean) this.gainControlEnabled.getValue()).booleanValue();
      composer.Q(2050022766);
      Object autoGainOnChange = composer.G();
      if (autoGainOnChange == empty) {
        // The third cached handler, built with argument 8.
        autoGainOnChange = new SettingsApplier(8);
        composer.Z(autoGainOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("自动增益", subtitle, autoGainChecked, enabled, (Function1) autoGainOnChange, composer, 24582, 0);
    }

    return Unit.INSTANCE;
  }
}
