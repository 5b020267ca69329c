package app.overlay;

import app.license.SettingsApplier;
import app.ui.audio.AudioComposables;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** 处理 SettingCard 内容（回声消除 / 降噪 / 自动增益）。 */
public final class AudioEffectsCardContent implements I1.f_2 {
  /**
   * Each field is read through getValue() on every pass, so the switches follow the latest state.
   */
  public final G.c0_2 autoGainEnabled;
  public final G.c0_2 autoGainOverride;
  public final G.c0_2 echoCancelActive;
  public final G.c0_2 echoCancelEnabled;
  public final G.c0_2 highFrequencyEnabled;
  public final G.c0_2 noiseReduceEnabled;
  public final G.c0_2 noiseSuppressEnabled;
  public final boolean supported;

  public AudioEffectsCardContent(final boolean supported, final G.c0_2 echoCancelEnabled, final G.c0_2 echoCancelActive, final G.c0_2 noiseReduceEnabled, final G.c0_2 highFrequencyEnabled, final G.c0_2 noiseSuppressEnabled, final G.c0_2 autoGainOverride, final G.c0_2 autoGainEnabled) {
    this.supported = supported;
    this.echoCancelEnabled = echoCancelEnabled;
    this.echoCancelActive = echoCancelActive;
    this.noiseReduceEnabled = noiseReduceEnabled;
    this.highFrequencyEnabled = highFrequencyEnabled;
    this.noiseSuppressEnabled = noiseSuppressEnabled;
    this.autoGainOverride = autoGainOverride;
    this.autoGainEnabled = autoGainEnabled;
  }

  @Override
  public final Object f(final Object scopeArg, final Object composerArg, final Object changedArg) {
    final r.s_2 sectionScope = (r.s_2) scopeArg;
    final G.q_2 composer = (G.q_2) composerArg;
    final int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(sectionScope, "$this$SettingCard");
    if ((changed & 17) == 16 && composer.x()) {
      composer.L();
    } else {
      // The echo subtitle follows echoCancelEnabled, while the switch's checked state comes from
      // echoCancelActive.
      final boolean activeFlag = ((Boolean) this.echoCancelEnabled.getValue()).booleanValue();
      String subtitle;
      if (activeFlag) {
        subtitle = "外放时减轻啸叫，切换时会自动重连";
      } else {
        subtitle = "当前设备不支持";
      }

      final boolean echoChecked = ((Boolean) this.echoCancelActive.getValue()).booleanValue();
      // All three switches share this one enabled value. No switch is enabled or disabled on its
      // own.
      final boolean enabled = this.supported ^ true;
      composer.Q(2050003696);
      Object echoOnChange = composer.G();
      final G.W_2 empty = G.l_2.a;
      // The handlers capture no card field, so each is created once and reused on every pass.
      if (echoOnChange == empty) {
        echoOnChange = new SettingsApplier(6);
        composer.Z(echoOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("回声消除", subtitle, echoChecked, enabled, (I1.c_2) echoOnChange, composer, 24582, 0);
      // "当前设备不支持" appears only when noiseReduceEnabled is true and highFrequencyEnabled is false.
      // Every other combination shows the 6 kHz note.
      if (((Boolean) this.noiseReduceEnabled.getValue()).booleanValue()) {
        if (!((Boolean) this.highFrequencyEnabled.getValue()).booleanValue()) {
          subtitle = "当前设备不支持";
        } else {
          subtitle = "减弱环境噪声，打开后 6 kHz 以上会变弱";
        }
      } else {
        subtitle = "减弱环境噪声，打开后 6 kHz 以上会变弱";
      }

      final boolean noiseChecked = ((Boolean) this.noiseSuppressEnabled.getValue()).booleanValue();
      composer.Q(2050013459);
      Object noiseOnChange = composer.G();
      if (noiseOnChange == empty) {
        noiseOnChange = new SettingsApplier(7);
        composer.Z(noiseOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("降噪", subtitle, noiseChecked, enabled, (I1.c_2) noiseOnChange, composer, 24582, 0);
      // The auto-gain subtitle also depends on noiseReduceEnabled. It reads "当前设备不支持" only when
      // that flag is true and autoGainOverride is false.
      if (((Boolean) this.noiseReduceEnabled.getValue()).booleanValue()) {
        if (((Boolean) this.autoGainOverride.getValue()).booleanValue()) {
          subtitle = "由系统拉齐音量";
        } else {
          subtitle = "当前设备不支持";
        }
      } else {
        subtitle = "由系统拉齐音量";
      }

      final boolean autoGainChecked = ((Boolean) this.autoGainEnabled.getValue()).booleanValue();
      composer.Q(2050022766);
      Object autoGainOnChange = composer.G();
      if (autoGainOnChange == empty) {
        autoGainOnChange = new SettingsApplier(8);
        composer.Z(autoGainOnChange);
      }
      composer.p(false);

      AudioComposables.CheckboxItem("自动增益", subtitle, autoGainChecked, enabled, (I1.c_2) autoGainOnChange, composer, 24582, 0);
    }

    return Unit.INSTANCE;
  }
}
