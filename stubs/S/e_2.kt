// Stand-in for the minified name S.e_2 (BiasAlignment.Horizontal, as Alignment.Horizontal): a
// real Alignment.Horizontal.
package S

import androidx.compose.ui.Alignment

interface e_2 : Alignment.Horizontal {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment.Horizontal): e_2 = alignment as? e_2 ?: Wrap(alignment)
    }

    private class Wrap(val real: Alignment.Horizontal) : e_2, Alignment.Horizontal by real {
        override fun equals(other: Any?) = other is Wrap && other.real == real
        override fun hashCode() = real.hashCode()
    }
}
