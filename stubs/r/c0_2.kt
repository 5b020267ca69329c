// Stand-in for the minified name r.c0_2 (foundation.layout RowMeasurePolicy, internal): a real
// MeasurePolicy handing on to the one rowMeasurePolicy() gave; b is its vertical alignment, whose
// a(space) is align(0, space) (size folded).
package r

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

class c0_2(@JvmField val real: MeasurePolicy, alignment: Alignment.Vertical) : MeasurePolicy by real {
    @JvmField
    val b = Vertical(alignment)

    class Vertical(@JvmField val real: Alignment.Vertical) {
        fun a(space: Int): Int = real.align(0, space)
    }

    override fun equals(other: Any?): Boolean = other is c0_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
