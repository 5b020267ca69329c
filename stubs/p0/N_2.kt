// Stand-in for the minified name p0.N_2 (Placeable.PlacementScope, an abstract class): holds the
// real scope a placement block gets; the statics d and f are place and placeRelative with zIndex
// folded.
package p0

import androidx.compose.ui.layout.Placeable

class N_2(@JvmField val real: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun of(scope: Placeable.PlacementScope): N_2 = N_2(scope)

        @JvmStatic
        fun d(scope: N_2, placeable: O_2, x: Int, y: Int) = with(scope.real) { placeable.real.place(x, y) }

        @JvmStatic
        fun f(scope: N_2, placeable: O_2, x: Int, y: Int) = with(scope.real) { placeable.real.placeRelative(x, y) }
    }
}
