// Stand-in for the name B1.ContinuationImpl: kotlin.coroutines.jvm.internal.ContinuationImpl; the
// renamed j is its invokeSuspend.
package B1;

public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(ContinuationImpl completion) {
        super(completion);
    }

    public abstract Object j(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }
}
