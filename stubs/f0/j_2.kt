// Stand-in for the minified name f0.j_2 (PathNode.Close, an object): c is the one instance, which
// holds the real node; f0.e_2.a unwraps it.
package f0

import androidx.compose.ui.graphics.vector.PathNode

class j_2 private constructor() {
    @JvmField
    val real: PathNode = PathNode.Close

    companion object {
        @JvmField
        val c = j_2()
    }
}
