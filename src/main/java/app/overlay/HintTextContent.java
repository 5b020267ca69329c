/*
 * Calls AudioComposables.HintText again with the text and changed mask saved by the constructor,
 * so the call can be repeated through the Function2 interface.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class HintTextContent implements Function2 {
   public final int changed;
   public final String text;

   public HintTextContent(String text, int changed) {
      this.text = text;
      this.changed = changed;
   }

   /**
    * Sets bit 0 of the captured changed mask before d_2.U; flagsObject is not used.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      // A first argument that is not a q_2 throws ClassCastException here.
      q_2 composer = (q_2)composerObject;
      AudioComposables.HintText(this.text, composer, d_2.U(this.changed | 1));
      return Unit.INSTANCE;
   }
}
