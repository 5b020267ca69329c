// Stand-in for the minified name l0.v_2 (SuspendingPointerInputFilterKt): a is
// pointerInput(modifier, key1, block); the block (a suspend Function2) gets the l0.A stand-in.
package l0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object v_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key1: Any?, block: Any): S.o_2 = S.o_2.of(
        modifier.pointerInput(key1) {
            val scope = A(this)
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                (block as Function2<Any?, Continuation<Unit>, Any?>).invoke(scope, continuation)
            }
        }
    )
}
