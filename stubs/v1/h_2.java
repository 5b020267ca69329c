// Stand-in for the minified name v1.h_2: kotlin.Result.Failure, the failed outcome of a
// runCatching that the code tests with instanceof. The real class is final, so w1.w_2.t (and
// app.capture.ui.w_2.t) make this one; it carries the real Failure made by ResultKt.createFailure.
package v1;

import kotlin.ResultKt;

public final class h_2 {
    public final Object failure;
    public final Throwable exception;

    public h_2(Throwable exception) {
        this.failure = ResultKt.createFailure(exception);
        this.exception = ((kotlin.Result.Failure) failure).exception;
    }
}
