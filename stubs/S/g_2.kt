// Stand-in for the minified name S.g_2 (BiasAlignment, as Alignment): a real Alignment.
package S

import androidx.compose.ui.Alignment

interface g_2 : Alignment {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment): g_2 = alignment as? g_2 ?: Wrap(alignment)
    }

    private class Wrap(val real: Alignment) : g_2, Alignment by real {
        override fun equals(other: Any?) = other is Wrap && other.real == real
        override fun hashCode() = real.hashCode()
    }
}
