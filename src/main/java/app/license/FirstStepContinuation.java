/*
 * Resumption object for a suspended fetchAsync call on LicenseManager; it keeps the resumed result
 * and re-enters fetchAsync with itself as the continuation.
 */
package app.license;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LicenseManager this$0;

   public FirstStepContinuation(LicenseManager this$0, ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, which fetchAsync reads to know it is being resumed rather than
      // started.
      this.label |= -2147483648;
      Object outcome = this.this$0.fetchAsync(null, this);
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new v1.Result(outcome);
   }
}
