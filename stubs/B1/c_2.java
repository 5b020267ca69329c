// Stand-in for the minified name B1.c_2: kotlin.coroutines.jvm.internal.ContinuationImpl (the
// continuation type of a suspend function written in Java).
package B1;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
