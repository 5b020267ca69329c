// Stand-in for the minified name u.d_2 (foundation.shape RoundedCornerShape, a final class): a real
// Shape; of() wraps one the library gives.
package u

import androidx.compose.ui.graphics.Shape

interface d_2 : Shape {
    companion object {
        @JvmStatic
        fun of(real: Shape): d_2 = real as? d_2 ?: Impl(real)
    }

    private class Impl(private val real: Shape) : d_2, Shape by real {
        override fun equals(other: Any?): Boolean = other is Impl && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
