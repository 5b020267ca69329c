// Part of the stand-ins l0.y_2 and l0.A: AwaitPointerEventScope restricts suspension to its own
// members, so the stand-ins reach awaitPointerEvent and awaitPointerEventScope through plain JVM
// calls (continuation passed along), which Kotlin would refuse from a wrapper.
package l0;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

final class Await {
    private Await() {
    }

    @SuppressWarnings("unchecked")
    static Object event(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation) {
        return scope.awaitPointerEvent(pass, continuation);
    }

    @SuppressWarnings("unchecked")
    static Object scope(PointerInputScope scope, Object block, Continuation continuation) {
        Function2<AwaitPointerEventScope, Continuation<Object>, Object> inScope =
                (eventScope, inner) -> ((Function2) block).invoke(new y_2(eventScope), inner);
        return scope.awaitPointerEventScope(inScope, continuation);
    }
}
