// Stand-in for the minified name z.L_2 (the pointerInput block
// { detectDownAndDragGesturesWithObserver(observer) } of the selection handle, a suspend lambda
// (scope, continuation)): runs the real function on the real PointerInputScope inside the l0.A
// stand-in, with the real observer inside the z.I_2 stand-in. The continuation argument is the
// lambda's unused creation-time one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class L_2(observer: v.a0_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<Any?, Continuation<Unit>, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        detectDownAndDragGesturesWithObserver((observer as I_2).real as TextDragObserver)
    }

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn((scope as l0.A).real, continuation)
}
