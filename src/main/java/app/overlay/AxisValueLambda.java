/*
 * Receives a Float and forwards it to OverlayActions.updatePaletteColor, along with the captured
 * state's current value cast to Level. The new value goes into the argument slot picked by axis.
 * The other two arguments come from the captured values array, which must hold at least three
 * elements.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AxisValueLambda implements Function1 {
   public final int axis;
   public final float[] values;
   public final G.c0_2 state;

   public AxisValueLambda(float[] values, G.c0_2 state, int axis) {
      this.axis = axis;
      this.values = values;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int axis = this.axis;
      float newValue = (Float)value;
      // replaces the component selected by axis and keeps the other two
      switch (axis) {
         case 0:
            OverlayActions.updatePaletteColor((Level) this.state.getValue(), newValue, this.values[1], this.values[2]);
            return Unit.INSTANCE;
         case 1:
            OverlayActions.updatePaletteColor((Level) this.state.getValue(), this.values[0], newValue, this.values[2]);
            return Unit.INSTANCE;
         // Any axis other than 0 or 1 falls through to here and replaces the third value.
         default:
            OverlayActions.updatePaletteColor((Level) this.state.getValue(), this.values[0], this.values[1], newValue);
            return Unit.INSTANCE;
      }
   }
}
