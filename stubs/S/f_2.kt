// Stand-in for the minified name S.f_2 (BiasAlignment.Vertical, as Alignment.Vertical): a real
// Alignment.Vertical; a(space) is align(0, space), the form R8 left with the size folded into space.
package S

import androidx.compose.ui.Alignment

interface f_2 : Alignment.Vertical {
    fun a(space: Int): Int = align(0, space)

    companion object {
        @JvmStatic
        fun of(alignment: Alignment.Vertical): f_2 = alignment as? f_2 ?: Wrap(alignment)
    }

    private class Wrap(val real: Alignment.Vertical) : f_2, Alignment.Vertical by real {
        override fun equals(other: Any?) = other is Wrap && other.real == real
        override fun hashCode() = real.hashCode()
    }
}
