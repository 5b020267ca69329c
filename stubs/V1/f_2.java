// Stand-in for the minified name V1.f_2: kotlinx.coroutines.flow.FlowCollector with its emit
// renamed a (taking a z1.d_2 continuation).
package V1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector<Object> {
    Object a(Object value, z1.d_2 continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return a(value, z1.d_2.of((Continuation<Object>) continuation));
    }
}
