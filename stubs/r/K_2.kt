// Stand-in for the minified name r.K_2 (foundation.layout Arrangement.Horizontal): a real one; b is
// arrange(density, totalSize, sizes, layoutDirection, outPositions), with stand-ins unwrapped.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import D.unwrap

interface K_2 : Arrangement.Horizontal {
    fun b(density: Any, totalSize: Int, sizes: IntArray, layoutDirection: Any, outPositions: IntArray) {
        with(unwrap(density) as Density) { arrange(totalSize, sizes, unwrap(layoutDirection) as LayoutDirection, outPositions) }
    }

    companion object {
        @JvmStatic
        fun of(real: Arrangement.Horizontal): K_2 = real as? K_2 ?: Impl(real)
    }

    private class Impl(real: Arrangement.Horizontal) : K_2, Arrangement.Horizontal by real
}
