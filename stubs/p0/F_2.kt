// Stand-in for the minified name p0.F_2 (MeasurePolicy): a real MeasurePolicy; of() gives the
// stand-in for one the real library made.
package p0

import androidx.compose.ui.layout.MeasurePolicy

interface F_2 : MeasurePolicy {
    companion object {
        @JvmStatic
        fun of(policy: MeasurePolicy): F_2 = policy as? F_2 ?: Wrap(policy)
    }

    private class Wrap(val real: MeasurePolicy) : F_2, MeasurePolicy by real {
        override fun equals(other: Any?) = other is Wrap && other.real == real
        override fun hashCode() = real.hashCode()
    }
}
