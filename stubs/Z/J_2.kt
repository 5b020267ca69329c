// Stand-in for the minified name Z.J_2 (R8-merged statics of ColorKt, RectangleShapeKt and
// RectHelper_androidKt): toArgb, RectangleShape and toAndroidRect (callers use ColorKt's Color(...)
// factories themselves).
package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

object J_2 {
    /** RectangleShape (in the stand-in type F0.a_2, a Shape). */
    @JvmField
    val a = F0.a_2(0)

    @JvmStatic
    fun C(rect: Y.d_2): android.graphics.Rect = rect.real.toAndroidRect()

    @JvmStatic
    fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
