/*
 * Keeps the arguments of an AudioComposables.SwitchSettingItem call, including its content block,
 * so invoke can run the call again with the composer passed as its first argument.
 */
package app.overlay;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class SwitchSettingItemContent implements Function2 {
   public final int changed;
   public final String key;
   public final String label;
   public final String summary;
   public final boolean initiallyExpanded;
   /**
    * content is stored as O.a_2 and cast to Function3 only in invoke. An O.a_2 that is not a
    * Function3 therefore fails there with ClassCastException, not at construction.
    */
   public final O.a_2 content;
   public final int defaults;

   /**
    * In invoke only changed gets bit 0 set; defaults goes to SwitchSettingItem unchanged, and
    * flagsObject is ignored.
    */
   public SwitchSettingItemContent(String key, String label, String summary, boolean initiallyExpanded, O.a_2 content, int changed, int defaults) {
      this.key = key;
      this.label = label;
      this.summary = summary;
      this.initiallyExpanded = initiallyExpanded;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      // Example: changed 0 becomes 1.
      AudioComposables.SwitchSettingItem(this.key, this.label, this.summary, this.initiallyExpanded, (kotlin.jvm.functions.Function3) this.content, composer, d_2.U(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
