package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SpectrumSettingsLambda implements Function2 {
   public final int changed;
   public final String low;
   public final String mid;
   public final String high;
   public final boolean checked;
   public final O.a_2 content;
   public final int defaults;

   /**
    * Constructor order differs from the call order in g. Only changed gets bit 0 set; defaults
    * goes to SwitchSettingItem unchanged, and flagsObject is ignored.
    */
   public SpectrumSettingsLambda(String title, String summary, String hint, boolean checked, O.a_2 content, int changed, int defaults) {
      this.low = title;
      this.mid = summary;
      this.high = hint;
      this.checked = checked;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.SwitchSettingItem(this.low, this.mid, this.high, this.checked, (kotlin.jvm.functions.Function3) this.content, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
