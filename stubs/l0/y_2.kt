// Stand-in for the minified name l0.y_2 (AwaitPointerEventScope, the node's
// PointerEventHandlerCoroutine): a(pass) is awaitPointerEvent (as l0.i_2); the copied code reads
// the node's current event as h.u, so h is this scope and u its currentEvent.
package l0

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class y_2(@JvmField val real: AwaitPointerEventScope) {
    suspend fun a(pass: PointerEventPass): i_2 =
        i_2(suspendCoroutineUninterceptedOrReturn<PointerEvent> { Await.event(real, pass, it) })

    val h: y_2 get() = this

    val u: i_2 get() = i_2(real.currentEvent)
}
