// Stand-in for the minified name B1.f_2 (the DrawContext of a draw scope, placed in B1 by R8):
// holds the real DrawContext; a is its transform, j() its canvas, p()/B(size) its packed size.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

class f_2(@JvmField val real: DrawContext) {
    @JvmField
    val a = F0.o_2(real.transform)

    fun j(): Z.c_2 = Z.c_2.of(real.canvas)

    fun p(): Long = real.size.packedValue

    fun B(size: Long) {
        real.size = Size(size)
    }
}
