/*
 * Captures the text, colour and modifier for AudioComposables.SectionLabel, and repeats that call
 * each time invoke runs. The first argument is cast to q_2 as the composer, and invoke returns
 * Unit.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import S.o_2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SectionLabelContent implements Function2 {
   public final String text;
   /**
    * color is kept as the raw long and handed to SectionLabel without conversion.
    */
   public final long color;
   public final o_2 modifier;

   /**
    * The changed argument is not stored; invoke always passes 1 to d_2.U, unlike the sibling lambdas.
    */
   public SectionLabelContent(String text, long color, o_2 modifier, int changed) {
      this.text = text;
      this.color = color;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      AudioComposables.SectionLabel(this.text, this.color, this.modifier, composer, d_2.U(1));
      return Unit.INSTANCE;
   }
}
