// Stand-in for the minified name V1.x_2 (kotlinx.coroutines.flow StateFlowKt statics).
package V1

import kotlinx.coroutines.flow.MutableStateFlow

object x_2 {
    @JvmStatic
    fun b(initial: Any?): H_2 = H_2(MutableStateFlow(initial))
}
