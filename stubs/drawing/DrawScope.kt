// Stand-in for the invented name drawing.DrawScope (DrawScope): getSize() and toPx(dp) on packed
// values; the statics are the default-argument bridges of drawCircle, drawLine, drawPath (brush
// and colour) and drawRect (scope, ..., mask); it is also a b0.d_2. The scope the Java code casts
// to comes from b0.d_2.of.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import graphics.Gradient
import graphics.PathBuilder

interface DrawScope : b0.d_2 {
    fun getSize(): Long = size.packedValue

    fun toPx(dp: Float): Float = Dp(dp).toPx()

    companion object {
        private fun bit(mask: Int, index: Int) = mask and (1 shl index) != 0

        /** drawCircle-VaOC9Bg$default(scope, color, radius, center, style, mask); alpha folded. */
        @JvmStatic
        fun drawCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            b0.d_2.E(scope, color, radius, center, style, mask)

        /** drawLine-NGM6Ib0$default(scope, color, start, end, strokeWidth, cap, mask). */
        @JvmStatic
        fun drawLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.drawLine(
                Color(color.toULong()),
                Offset(start),
                Offset(end),
                if (bit(mask, 3)) Stroke.HairlineWidth else strokeWidth,
                if (bit(mask, 4)) Stroke.DefaultCap else StrokeCap(cap)
            )

        /** drawPath-GBMwjPU$default(scope, path, brush, alpha, style, mask). */
        @JvmStatic
        fun drawPathBrush(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: PathBuilder, brush: Gradient, alpha: Float, style: StrokeStyle?, mask: Int) =
            scope.drawPath(
                path.real,
                brush.real,
                if (bit(mask, 2)) 1f else alpha,
                if (bit(mask, 3) || style == null) Fill else style.real
            )

        /** drawPath-LG529CI$default(scope, path, color, style, mask); alpha folded. */
        @JvmStatic
        fun drawPathColor(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: PathBuilder, color: Long, style: StrokeStyle?, mask: Int) =
            scope.drawPath(
                path.real,
                Color(color.toULong()),
                style = if (bit(mask, 3) || style == null) Fill else style.real
            )

        /** drawRect-n-J9OG0$default(scope, color, topLeft, size, mask). */
        @JvmStatic
        fun drawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) =
            b0.d_2.j(scope, color, topLeft, size, mask)
    }
}
