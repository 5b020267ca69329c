// Stand-in for the minified name z1.d_2: kotlin.coroutines.Continuation. Coroutine bodies built on
// B1.j_2 are d_2s themselves; of() hands a real continuation (from kotlinx) on as a d_2.
package z1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {
    static d_2 of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new d_2() {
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
