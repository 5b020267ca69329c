// Stand-in for the minified name V1.x_2 (kotlinx.coroutines.flow SharedFlowKt statics).
// a(extraBufferCapacity, mask) is MutableSharedFlow with replay (mask bit 1) and the overflow
// policy at their defaults folded in, which a Java call cannot leave out.
package V1

import kotlinx.coroutines.flow.MutableSharedFlow

object x_2 {
    @JvmStatic
    fun a(extraBufferCapacity: Int, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(extraBufferCapacity = extraBufferCapacity)
}
