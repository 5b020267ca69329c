// Stand-in for the minified name V1.f_2: kotlinx.coroutines.flow.FlowCollector with its emit
// renamed a.
package V1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector<Object> {
    Object a(Object value, Continuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return a(value, continuation);
    }
}
