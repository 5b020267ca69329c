// Stand-in for the minified name D.J1_2 (material3 SliderKt): b is Slider(value, onValueChange,
// modifier, enabled, valueRange, steps, onValueChangeFinished, colors); mask bits keep the real
// positions 2..7 (interactionSource, 8, was folded to its default).
package D

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object J1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        value: Float, onValueChange: Any, modifier: Modifier?, enabled: Boolean, valueRange: Any?, steps: Int,
        onValueChangeFinished: Any?, colors: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val change = Fn.f1<Float, Unit>(onValueChange)
        val m: Modifier = if (dflt(mask, 2) || modifier == null) Modifier else modifier
        val on = dflt(mask, 3) || enabled
        val range = if (dflt(mask, 4)) 0f..1f else unwrap(valueRange) as ClosedFloatingPointRange<Float>
        val n = if (dflt(mask, 5)) 0 else steps
        val finished = if (dflt(mask, 6)) null else onValueChangeFinished?.let { Fn.f0<Unit>(it) }
        val c = if (dflt(mask, 7)) null else unwrap(colors) as SliderColors?
        call(composer) {
            Slider(value, change, m, on, range, n, finished, c ?: SliderDefaults.colors())
        }
    }
}
