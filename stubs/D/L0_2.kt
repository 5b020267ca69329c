// Stand-in for the minified name D.L0_2 (material3 ProgressIndicatorKt): a the indeterminate
// CircularProgressIndicator (R8 folded its mask; the arguments left as null/0 are the defaults),
// b LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize,
// drawStopIndicator) with mask bits in the real positions.
@file:OptIn(ExperimentalMaterial3Api::class)

package D

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

object L0_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        val m: Modifier = modifier ?: Modifier
        // color, strokeWidth, trackColor and strokeCap are ignored here, so this stub always draws
        // the indeterminate indicator with the library defaults; the real
        // CircularProgressIndicator draws with the values passed.
        call(composer) { CircularProgressIndicator(m) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        progress: Any, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val p = Fn.f0<Float>(progress)
        val m: Modifier = if (dflt(mask, 1) || modifier == null) Modifier else modifier
        val useColor = !dflt(mask, 2)
        val useTrack = !dflt(mask, 3)
        val cap = if (dflt(mask, 4)) ProgressIndicatorDefaults.LinearStrokeCap else strokeCaps(strokeCap)
        val gap = if (dflt(mask, 5)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else Dp(gapSize)
        val stop = if (dflt(mask, 6)) null else Fn.f1<DrawScope, Unit>(drawStopIndicator)
        call(composer) {
            val c = if (useColor) Color(color.toULong()) else ProgressIndicatorDefaults.linearColor
            val t = if (useTrack) Color(trackColor.toULong()) else ProgressIndicatorDefaults.linearTrackColor
            LinearProgressIndicator(
                p, m, c, t, cap, gap,
                stop ?: { scope: DrawScope ->
                    ProgressIndicatorDefaults.drawStopIndicator(
                        scope, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, c, cap,
                    )
                },
            )
        }
    }

    private fun strokeCaps(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
