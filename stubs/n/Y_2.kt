// Stand-in for the minified name n.Y_2 (foundation IndicationNodeFactory): a real one; of() wraps
// one the library gives.
package n

import androidx.compose.foundation.IndicationNodeFactory

interface Y_2 : IndicationNodeFactory {
    companion object {
        @JvmStatic
        fun of(real: IndicationNodeFactory): Y_2 = real as? Y_2 ?: Impl(real)
    }

    private class Impl(private val real: IndicationNodeFactory) : Y_2, IndicationNodeFactory by real {
        override fun equals(other: Any?): Boolean = other is Impl && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
