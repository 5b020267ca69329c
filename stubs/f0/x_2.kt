// Stand-in for the minified name f0.x_2 (PathNode.RelativeReflectiveCurveTo, a final class of the sealed PathNode):
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class x_2(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    @JvmField
    val real: PathNode = PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)
}
