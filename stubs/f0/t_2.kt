// Stand-in for the minified name f0.t_2 (PathNode.RelativeHorizontalTo, a final class of the sealed PathNode):
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class t_2(dx: Float) {
    @JvmField
    val real: PathNode = PathNode.RelativeHorizontalTo(dx)
}
