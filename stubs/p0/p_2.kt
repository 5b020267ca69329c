// Stand-in for the minified name p0.p_2 (LayoutCoordinates): a real LayoutCoordinates; of() wraps
// one the real library hands to Java code.
package p0

import androidx.compose.ui.layout.LayoutCoordinates

interface p_2 : LayoutCoordinates {
    companion object {
        @JvmStatic
        fun of(coordinates: LayoutCoordinates): p_2 = coordinates as? p_2 ?: Wrap(coordinates)
    }

    private class Wrap(val real: LayoutCoordinates) : p_2, LayoutCoordinates by real
}
