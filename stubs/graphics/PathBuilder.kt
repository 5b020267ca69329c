// Stand-in for the invented name graphics.PathBuilder (AndroidPath, a final class): holds the
// real path; path is its android.graphics.Path, lineTo hands on.
package graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

class PathBuilder(@JvmField val real: Path) {
    @JvmField
    val path: android.graphics.Path = real.asAndroidPath()

    fun lineTo(x: Float, y: Float) = real.lineTo(x, y)
}
