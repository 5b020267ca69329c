/*
 * Stores the arguments of one AudioComposables.RoutePicker call and makes that call again when
 * invoked as a Function2. The picker is then drawn with the same labels, selection, label function
 * and onSelect callback.
 */
package app.overlay;

import java.util.ArrayList;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class RoutePickerContent implements Function2 {
   public final int changed;
   public final ArrayList labels;
   public final int selectedIndex;
   public final Function1 label;
   public final Function1 onSelect;

   public RoutePickerContent(ArrayList labels, int selectedIndex, Function1 label, Function1 onSelect, int changed) {
      this.labels = labels;
      this.selectedIndex = selectedIndex;
      this.label = label;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   /**
    * Calls RoutePicker again with the captured labels, selection, label function and onSelect;
    * bit 0 is set on changed, and flagsObject is ignored.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      // The trailing 4 is a literal, the same on every call whatever the constructor received.
      // Only the captured changed mask gets bit 0 forced.
      AudioComposables.RoutePicker(this.labels, this.selectedIndex, this.label, this.onSelect, composer, d_2.U(this.changed | 1), 4);
      return Unit.INSTANCE;
   }
}
