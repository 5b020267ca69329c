// Stand-in for the minified name F0.a_2 (an R8 merge group of objects: RectangleShape, the
// BringIntoView traverse key (class id 27), ...; with the static Color.hsv): every instance is a
// Shape that hands on to the real RectangleShape; r is Color.hsv (alpha and colour space folded).
package F0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class a_2(@JvmField val classId: Int) : Shape by RectangleShape {
    companion object {
        @JvmStatic
        fun r(hue: Float, saturation: Float, value: Float): Long =
            Color.hsv(hue, saturation, value).value.toLong()
    }
}
