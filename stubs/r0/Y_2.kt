// Stand-in for the minified name r0.Y_2 (NodeCoordinator, the library's LayoutCoordinates): holds
// the real coordinates; G is localBoundingBoxOf (as Y.d_2), p localToRoot on packed offsets. The
// copied code reads tail.isAttached as O0().p_3; a NodeCoordinator's isAttached is its tail's, so
// O0() is this and p_3 its isAttached.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class Y_2(@JvmField val real: LayoutCoordinates) {
    @JvmField
    val p_3: Boolean = real.isAttached

    fun O0(): Y_2 = this

    fun G(other: Y_2, clipBounds: Boolean): Y.d_2 = Y.d_2(real.localBoundingBoxOf(other.real, clipBounds))

    fun p(offset: Long): Long = real.localToRoot(Offset(offset)).packedValue

    companion object {
        @JvmStatic
        fun of(coordinates: LayoutCoordinates): Y_2 = Y_2(coordinates)
    }
}
