// Stand-in for the readable alias b0.DrawScope (the same DrawScope as b0.d_2): K is drawArc with
// useCenter = false and alpha folded; the scope the Java code casts to comes from b0.d_2.of.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

interface DrawScope : d_2 {
    fun K(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: h_2) =
        drawArc(Color(color.toULong()), startAngle, sweepAngle, false, Offset(topLeft), Size(size), style = style.real)
}
