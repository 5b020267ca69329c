// Stand-in for the name B1.SuspendLambda: kotlin.coroutines.jvm.internal.SuspendLambda, as B1.j_2
// but with z1.Continuation: b = create, j = invokeSuspend, g = invoke.
package B1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements z1.Continuation {
    public SuspendLambda(int arity, z1.Continuation completion) {
        super(arity, completion);
    }

    public abstract z1.Continuation b(Object value, z1.Continuation completion);

    public abstract Object j(Object result);

    public abstract Object g(Object receiver, Object completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) b(value, z1.Continuation.of((Continuation<Object>) completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object receiver, Object completion) {
        return g(receiver, z1.Continuation.of((Continuation<Object>) completion));
    }
}
