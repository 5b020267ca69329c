package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import S.o_2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class LongLambda implements Function2 {
   public final String text;
   public final long low;
   public final o_2 mid;

   /**
    * The changed argument is not stored; g always passes 1 to d_2.U, unlike the sibling lambdas.
    */
   public LongLambda(String text, long value, o_2 modifier, int changed) {
      this.text = text;
      this.low = value;
      this.mid = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(1);
      AudioComposables.SectionLabel(this.text, this.low, this.mid, composer, flags);
      return Unit.INSTANCE;
   }
}
