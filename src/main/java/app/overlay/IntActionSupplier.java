package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntActionSupplier implements Function0 {
   public final Function1 low;
   public final int mid;

   public IntActionSupplier(Function1 action, int value) {
      this.low = action;
      this.mid = value;
   }

   /**
    * Each call boxes the captured int, passes it to the action and returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke() {
      this.low.invoke(Integer.valueOf(this.mid));
      return Unit.INSTANCE;
   }
}
