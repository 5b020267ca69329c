// Stand-in for the minified name f0.G_2 (VectorKt): a is DefaultFillType (PathFillType's int).
package f0

import androidx.compose.ui.graphics.vector.DefaultFillType

object G_2 {
    // a PathFillType's hashCode is its int value
    @JvmField
    val a: Int = DefaultFillType.hashCode()
}
