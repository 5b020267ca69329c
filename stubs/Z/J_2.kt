// Stand-in for the minified name Z.J_2 (R8-merged statics of ColorKt, RectangleShapeKt and
// RectHelper_androidKt): Color(...) factories, toArgb, RectangleShape and toAndroidRect.
package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

object J_2 {
    /** RectangleShape (in the stand-in type F0.a_2, a Shape). */
    @JvmField
    val a = F0.a_2(0)

    @JvmStatic
    fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun C(rect: Y.d_2): android.graphics.Rect = rect.real.toAndroidRect()

    @JvmStatic
    fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
