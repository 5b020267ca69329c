// Stand-in for the minified name F0.o_2 (an R8 merge group: androidx.core
// SoftwareKeyboardControllerCompat, made from a View, and the DrawTransform of a draw scope's
// DrawContext): keyboard holds the real controller; k, x, z are DrawTransform's clipRect, scale and
// translate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F0

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.core.view.SoftwareKeyboardControllerCompat

class o_2 private constructor(
    @JvmField val keyboard: SoftwareKeyboardControllerCompat?,
    @JvmField val transform: DrawTransform?
) {
    constructor(view: View) : this(SoftwareKeyboardControllerCompat(view), null)

    constructor(transform: DrawTransform) : this(null, transform)

    fun k(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        transform!!.clipRect(left, top, right, bottom, ClipOp(clipOp))

    fun x(scaleX: Float, scaleY: Float, pivot: Long) = transform!!.scale(scaleX, scaleY, Offset(pivot))

    fun z(left: Float, top: Float) = transform!!.translate(left, top)
}
