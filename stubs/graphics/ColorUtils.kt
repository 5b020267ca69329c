// Stand-in for the invented name graphics.ColorUtils (statics of ColorKt and AndroidPath_androidKt):
// Color(int), Color(long) and Path().
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

object ColorUtils {
    @JvmStatic
    fun colorFromArgb(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun colorFromBits(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun createPath(): PathBuilder = PathBuilder(Path())
}
