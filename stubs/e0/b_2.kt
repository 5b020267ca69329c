// Stand-in for the minified name e0.b_2 (Painter, an abstract class): a Painter that draws the
// real one it holds, with the alpha, colour filter and layout direction it is given.
package e0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

class b_2(@JvmField val real: Painter) : Painter() {
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null
    private var direction = LayoutDirection.Ltr

    override val intrinsicSize get() = real.intrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        direction = layoutDirection
        return true
    }

    override fun DrawScope.onDraw() {
        with(real) { draw(size, alpha, colorFilter) }
    }

    companion object {
        @JvmStatic
        fun of(painter: Painter): b_2 = painter as? b_2 ?: b_2(painter)
    }
}
