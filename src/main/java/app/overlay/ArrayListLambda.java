package app.overlay;

import java.util.ArrayList;

import G.d_2;
import G.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.audio.AudioComposables;

import kotlin.Unit;

public final class ArrayListLambda implements Function2 {
   public final int changed;
   public final ArrayList low;
   public final int mid;
   public final Function1 high;
   public final Function1 otherAction;

   public ArrayListLambda(ArrayList items, int selected, Function1 action, Function1 otherAction, int changed) {
      this.low = items;
      this.mid = selected;
      this.high = action;
      this.otherAction = otherAction;
      this.changed = changed;
   }

   /**
    * Calls RoutePicker again with the captured list, selection and both actions; bit 0 is set on
    * changed, and flagsObject is ignored.
    */
   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      q_2 composer = (q_2)composerObject;
      int flags = d_2.U(this.changed | 1);
      AudioComposables.RoutePicker(this.low, this.mid, this.high, this.otherAction, composer, flags, 4);
      return Unit.INSTANCE;
   }
}
