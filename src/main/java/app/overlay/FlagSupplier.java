package app.overlay;

import G.W_2;
import G.d_2;

import I1.a_2;

public final class FlagSupplier implements a_2 {
   public final boolean low;

   public FlagSupplier(boolean value) {
      this.low = value;
   }

   /**
    * Each call passes the captured flag with W_2.i to d_2.K.
    */
   @Override
   public final Object d() {
      return d_2.K(this.low, W_2.i);
   }
}
