// Stand-in for the minified name r.u_2 (foundation.layout CrossAxisAlignment, internal): h is the
// wrapped vertical alignment; h.a(size, layoutDirection) aligns within size (the placeable and
// alignment-line arguments were folded).
package r

import androidx.compose.ui.Alignment

class u_2(alignment: Alignment.Vertical) {
    @JvmField
    val h = Aligner(alignment)

    class Aligner(@JvmField val real: Alignment.Vertical) {
        fun a(size: Int, layoutDirection: Any?): Int = real.align(0, size)
    }
}
