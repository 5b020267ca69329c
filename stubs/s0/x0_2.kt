// Stand-in for the minified name s0.x0_2 (MotionDurationScaleImpl, private to the ui library, so
// nothing outside can reach the real one): a MotionDurationScale whose scale factor is a real
// MutableFloatState; the copied collector writes it as d.h(value), so d is this scale.
package s0

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

class x0_2 : MotionDurationScale {
    private val state = mutableFloatStateOf(1f)

    @JvmField
    val d: x0_2 = this

    override val scaleFactor: Float
        get() = state.floatValue

    fun h(value: Float) {
        state.floatValue = value
    }
}
