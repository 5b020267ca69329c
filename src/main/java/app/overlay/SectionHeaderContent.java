/*
 * Holds the label and subtitle for AudioComposables.SectionHeader so the same call can run again
 * later. invoke takes the composer as its first argument and returns Unit.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SectionHeaderContent implements Function2 {
   public final int changed;
   public final String label;
   public final String subtitle;

   /**
    * Takes changed first, unlike the sibling lambdas. invoke sets bit 0 of it and ignores flagsObject.
    */
   public SectionHeaderContent(int changed, String label, String subtitle) {
      this.label = label;
      this.subtitle = subtitle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      // Example: changed 4 becomes 5 before d_2.U. An odd value such as 7 passes through
      // unchanged.
      AudioComposables.SectionHeader(this.label, this.subtitle, composer, d_2.U(this.changed | 1));
      return Unit.INSTANCE;
   }
}
