package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class StringPairLambda implements Function2 {
   public final int changed;
   public final String low;
   public final String mid;

   /**
    * Takes changed first, unlike the sibling lambdas. g sets bit 0 of it and ignores flagsObject.
    */
   public StringPairLambda(int changed, String title, String subtitle) {
      this.low = title;
      this.mid = subtitle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.SectionHeader(this.low, this.mid, composer, flags);
      return Unit.INSTANCE;
   }
}
