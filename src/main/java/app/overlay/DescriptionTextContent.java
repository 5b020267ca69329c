/*
 * Calls AudioComposables.DescriptionText with the captured text, modifier and defaults, passing
 * the composer taken from the first argument. The second argument is never read. Only the stored
 * changed value, with its lowest bit set, goes through d_2.U.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import S.o_2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class DescriptionTextContent implements Function2 {
   public final int changed;
   public final String text;
   public final o_2 modifier;
   public final int defaults;

   public DescriptionTextContent(String text, o_2 modifier, int changed, int defaults) {
      this.text = text;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      // OR-ing with 1 sets bit 0, so a changed value of 4 becomes 5 before d_2.U receives it.
      AudioComposables.DescriptionText(this.text, this.modifier, composer, d_2.U(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
