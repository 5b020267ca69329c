// Stand-in for the minified name V1.x_2 (kotlinx.coroutines.flow StateFlowKt and SharedFlowKt
// statics). a(extraBufferCapacity, mask) is MutableSharedFlow with replay (mask bit 1) and the
// overflow policy at their defaults.
package V1

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object x_2 {
    @JvmStatic
    fun a(extraBufferCapacity: Int, mask: Int): w_2 =
        w_2(MutableSharedFlow(extraBufferCapacity = extraBufferCapacity))

    @JvmStatic
    fun b(initial: Any?): H_2 = H_2(MutableStateFlow(initial))
}
