package app.overlay;

import I1.a_2;
import I1.c_2;

import v1.l_2;

public final class IntActionSupplier implements a_2 {
   public final c_2 low;
   public final int mid;

   public IntActionSupplier(c_2 action, int value) {
      this.low = action;
      this.mid = value;
   }

   /**
    * Each call boxes the captured int, passes it to the action and returns l_2.a.
    */
   @Override
   public final Object d() {
      this.low.i(Integer.valueOf(this.mid));
      return l_2.a;
   }
}
