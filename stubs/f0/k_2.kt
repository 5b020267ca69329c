// Stand-in for the minified name f0.k_2 (PathNode.CurveTo, a final class of the sealed PathNode):
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class k_2(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
    @JvmField
    val real: PathNode = PathNode.CurveTo(x1, y1, x2, y2, x3, y3)
}
