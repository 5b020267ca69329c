package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class FloatSettingsLambda implements Function2 {
   public final String name;
   public final int changed;
   public final String low;
   public final float mid;
   public final float high;
   public final float end;
   public final boolean enabled;
   public final Function1 onChange;

   /**
    * Constructor order is name, label, value, start, end, matching the SliderSetting call. Fields
    * mid and high hold value and start. g sets bit 0 of changed.
    */
   public FloatSettingsLambda(String name, String label, float value, float start, float end, boolean enabled, Function1 onChange, int changed) {
      this.name = name;
      this.low = label;
      this.mid = value;
      this.high = start;
      this.changed = changed;
      this.end = end;
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.SliderSetting(this.name, this.low, this.mid, this.high, this.end, this.enabled, this.onChange, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
