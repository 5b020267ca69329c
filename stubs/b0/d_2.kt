// Stand-in for the minified name b0.d_2 (DrawScope): a real DrawScope. c() is size, o0(dp) is
// Dp.toPx, w() the DrawContext (stand-in B1.f_2), e0 drawRoundRect; the statics E and j are the
// drawCircle and drawRect default-argument bridges (scope, ..., mask). of() wraps the DrawScope
// that the real library hands to a draw callback, so the Java code can cast it to b0.d_2,
// b0.DrawScope or drawing.DrawScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

interface d_2 : DrawScope {
    fun c(): Long = size.packedValue

    fun o0(dp: Float): Float = Dp(dp).toPx()

    fun w(): B1.f_2 = B1.f_2(drawContext)

    /** drawRoundRect(color, topLeft, size, cornerRadius) with style, alpha, colorFilter, blendMode folded. */
    fun e0(color: Long, topLeft: Long, size: Long, cornerRadius: Long) =
        drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size), CornerRadius(cornerRadius))

    companion object {
        /** The stand-in around a DrawScope the real library hands to a draw callback. */
        @JvmStatic
        fun of(scope: DrawScope): b0.DrawScope = scope as? b0.DrawScope ?: Scope(scope)

        /** drawCircle-VaOC9Bg$default(scope, color, radius, center, style, mask); alpha folded. */
        @JvmStatic
        fun E(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
            Defaults.circle(scope, color, radius, center, style, mask)

        /** drawRect-n-J9OG0$default(scope, color, topLeft, size, mask). */
        @JvmStatic
        fun j(scope: DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) =
            Defaults.rect(scope, color, topLeft, size, mask)
    }

    private class Scope(val real: androidx.compose.ui.graphics.drawscope.DrawScope) :
        b0.DrawScope, drawing.DrawScope, androidx.compose.ui.graphics.drawscope.DrawScope by real
}

/** The default arguments of DrawScope's draw functions, applied by mask bit as the real $default bridges do. */
internal object Defaults {
    private fun bit(mask: Int, index: Int) = mask and (1 shl index) != 0

    fun style(style: Any?): DrawStyle = when (style) {
        null -> Fill
        is h_2 -> style.real
        is DrawStyle -> style
        else -> throw IllegalArgumentException("not a draw style: $style")
    }

    // drawCircle(color 0, radius 1, center 2, alpha 3, style 4, colorFilter 5, blendMode 6)
    fun circle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) = with(scope) {
        drawCircle(
            Color(color.toULong()),
            if (bit(mask, 1)) size.minDimension / 2f else radius,
            if (bit(mask, 2)) this.center else Offset(center),
            style = if (bit(mask, 4)) Fill else style(style)
        )
    }

    // drawRect(color 0, topLeft 1, size 2, alpha 3, style 4, colorFilter 5, blendMode 6)
    fun rect(scope: DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) = with(scope) {
        val origin = if (bit(mask, 1)) Offset.Zero else Offset(topLeft)
        drawRect(
            Color(color.toULong()),
            origin,
            if (bit(mask, 2)) Size(this.size.width - origin.x, this.size.height - origin.y) else Size(size)
        )
    }
}
