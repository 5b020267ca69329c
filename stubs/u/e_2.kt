// Stand-in for the minified name u.e_2 (foundation.shape RoundedCornerShapeKt): a is CircleShape.
package u

import androidx.compose.foundation.shape.CircleShape

object e_2 {
    @JvmField
    val a: d_2 = d_2.of(CircleShape)
}
