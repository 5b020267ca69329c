/*
 * Resumption object for OffsetRunner.run that holds the index, offsetState, pending results and
 * step that run keeps across suspension points. invokeSuspend stores the result, flags the
 * resumption in label and re-enters run.
 */
package app.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OffsetCaptureContinuation extends ContinuationImpl {
   public int index;
   public Y.d_2 offsetState;
   public Object result;
   public Object[] pendingResults;
   public int step;
   public int label;
   public final OffsetRunner this$0;

   public OffsetCaptureContinuation(OffsetRunner runner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.this$0.run(null, this);
   }
}
