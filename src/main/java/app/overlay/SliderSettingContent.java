/*
 * Stores every argument of an AudioComposables.SliderSetting call so invoke can repeat that call
 * on the composer it receives, then return Unit.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SliderSettingContent implements Function2 {
   public final String label;
   public final int changed;
   public final String valueLabel;
   public final float value;
   public final float min;
   public final float max;
   public final boolean enabled;
   /**
    * This class never calls onChange itself. It only forwards it to SliderSetting, which decides
    * when the caller's handler runs.
    */
   public final Function1 onChange;

   /**
    * Constructor order is label, valueLabel, value, min, max, matching the SliderSetting call.
    * invoke sets bit 0 of changed.
    */
   public SliderSettingContent(String label, String valueLabel, float value, float min, float max, boolean enabled, Function1 onChange, int changed) {
      this.label = label;
      this.valueLabel = valueLabel;
      this.value = value;
      this.min = min;
      this.changed = changed;
      this.max = max;
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      // The trailing 0 is fixed, whatever the stored values are. changed 2 reaches d_2.U as 3.
      // value, min and max are forwarded with no clamping or ordering check.
      AudioComposables.SliderSetting(this.label, this.valueLabel, this.value, this.min, this.max, this.enabled, this.onChange, composer, d_2.U(this.changed | 1), 0);
      return Unit.INSTANCE;
   }
}
