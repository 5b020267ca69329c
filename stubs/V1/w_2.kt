// Stand-in for the minified name V1.w_2: kotlinx.coroutines.flow SharedFlowImpl (MutableSharedFlow)
// handing on to a real one; a is emit (taking its continuation), q is tryEmit.
package V1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

class w_2(private val flow: MutableSharedFlow<Any?>) : e_2, MutableSharedFlow<Any?> by flow {
    @Suppress("UNCHECKED_CAST")
    fun a(value: Any?, continuation: Continuation<Unit>): Any? =
        (flow::emit as (Any?, Continuation<Unit>) -> Any?).invoke(value, continuation)

    fun q(value: Any?): Boolean = flow.tryEmit(value)
}
