// Stand-in for the invented name graphics.ColorUtils (statics of AndroidPath_androidKt): Path(),
// given as the graphics.PathBuilder stand-in.
package graphics

import androidx.compose.ui.graphics.Path

object ColorUtils {
    @JvmStatic
    fun createPath(): PathBuilder = PathBuilder(Path())
}
