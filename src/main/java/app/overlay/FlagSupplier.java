/*
 * Each invoke returns the result of d_2.K called with the captured boolean and W_2.i.
 */
package app.overlay;

import G.W_2;
import G.d_2;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
   public final boolean low;

   public FlagSupplier(boolean value) {
      this.low = value;
   }

   @Override
   public final Object invoke() {
      return d_2.K(this.low, W_2.i);
   }
}
