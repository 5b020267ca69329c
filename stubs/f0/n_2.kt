// Stand-in for the minified name f0.n_2 (PathNode.MoveTo, a final class of the sealed PathNode):
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class n_2(x: Float, y: Float) {
    @JvmField
    val real: PathNode = PathNode.MoveTo(x, y)
}
