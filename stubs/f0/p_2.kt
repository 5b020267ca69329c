// Stand-in for the minified name f0.p_2 (PathNode.ReflectiveCurveTo, a final class of the sealed PathNode):
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class p_2(x1: Float, y1: Float, x2: Float, y2: Float) {
    @JvmField
    val real: PathNode = PathNode.ReflectiveCurveTo(x1, y1, x2, y2)
}
