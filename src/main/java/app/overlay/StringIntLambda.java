package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class StringIntLambda implements Function2 {
   public final int changed;
   public final String low;

   public StringIntLambda(String text, int changed) {
      this.low = text;
      this.changed = changed;
   }

   /**
    * Sets bit 0 of the captured changed mask before d_2.U; flagsObject is not used.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.HintText(this.low, composer, flags);
      return Unit.INSTANCE;
   }
}
