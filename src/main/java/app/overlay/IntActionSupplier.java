package app.overlay;

import I1.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntActionSupplier implements Function0 {
   public final c_2 low;
   public final int mid;

   public IntActionSupplier(c_2 action, int value) {
      this.low = action;
      this.mid = value;
   }

   /**
    * Each call boxes the captured int, passes it to the action and returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke() {
      this.low.i(Integer.valueOf(this.mid));
      return Unit.INSTANCE;
   }
}
