// Stand-in for the invented name graphics.Gradient (LinearGradient, a final class of the sealed
// Brush): holds the real brush; colours are graphics.Colors boxes, stops Floats.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

class Gradient(colors: List<*>, stops: List<*>?, start: Long, end: Long) {
    @JvmField
    val real: Brush = LinearGradient(
        colors.map { if (it is Colors) Color(it.value.toULong()) else Z.t_2.color(it) },
        stops?.map { (it as Number).toFloat() },
        Offset(start),
        Offset(end)
    )
}
