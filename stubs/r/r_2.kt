// Stand-in for the minified name r.r_2 (foundation.layout ColumnMeasurePolicy, internal): a real
// MeasurePolicy handing on to the one columnMeasurePolicy() gave; equal when that one is.
package r

import androidx.compose.ui.layout.MeasurePolicy

class r_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is r_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
