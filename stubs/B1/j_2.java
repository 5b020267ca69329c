// Stand-in for the minified name B1.j_2: kotlin.coroutines.jvm.internal.SuspendLambda. A body
// built on it is a real SuspendLambda, so it can be handed to kotlinx launch; the renamed members
// are bridged: b = create, j = invokeSuspend, g = invoke (of the Function2 the body implements).
package B1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2 extends SuspendLambda implements z1.d_2 {
    public j_2(int arity, z1.d_2 completion) {
        super(arity, completion);
    }

    public abstract z1.d_2 b(Object value, z1.d_2 completion);

    public abstract Object j(Object result);

    public abstract Object g(Object receiver, Object completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) b(value, z1.d_2.of((Continuation<Object>) completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object receiver, Object completion) {
        return g(receiver, z1.d_2.of((Continuation<Object>) completion));
    }
}
