package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import S.o_2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SpectrumBarLambda implements Function2 {
   public final int changed;
   public final String low;
   public final o_2 mid;
   public final int high;

   public SpectrumBarLambda(String text, o_2 modifier, int changed, int defaults) {
      this.low = text;
      this.mid = modifier;
      this.changed = changed;
      this.high = defaults;
   }

   /**
    * Always sets bit 0 of the captured changed mask before d_2.U; flagsObject is ignored and the
    * captured defaults pass through unchanged.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.DescriptionText(this.low, this.mid, composer, flags, this.high);
      return Unit.INSTANCE;
   }
}
