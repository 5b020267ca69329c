// Stand-in for the minified name l0.A (PointerInputScope): A0 is awaitPointerEventScope, whose
// block gets the l0.y_2 stand-in.
package l0

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class A(@JvmField val real: PointerInputScope) {
    suspend fun <R> A0(block: suspend y_2.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { Await.scope(real, block as Function2<Any?, Any?, Any?>, it) }
}
