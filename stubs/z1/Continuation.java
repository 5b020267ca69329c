// Stand-in for the name z1.Continuation: kotlin.coroutines.Continuation (as z1.d_2, for the bodies
// built on B1.SuspendLambda); of() hands a real continuation on as one.
package z1;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends d_2 {
    static Continuation of(kotlin.coroutines.Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
