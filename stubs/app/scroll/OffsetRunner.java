// Stand-in for the name app.scroll.OffsetRunner (a foundation bring-into-view suspend function
// whose state machine the copied OffsetCaptureContinuation holds): run resumes it; the real
// library does this work, so it returns at once.
package app.scroll;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class OffsetRunner {
    public Object run(Object argument, ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }
}
