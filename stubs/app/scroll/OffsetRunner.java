// Stand-in for the name app.scroll.OffsetRunner (a foundation bring-into-view suspend function
// whose state machine the copied OffsetCaptureContinuation holds): run resumes it; the real
// library does this work, so it returns at once.
package app.scroll;

import kotlin.Unit;

public class OffsetRunner {
    public Object run(Object argument, B1.ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }
}
