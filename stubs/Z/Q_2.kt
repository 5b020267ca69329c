// Stand-in for the minified name Z.Q_2 (SolidColor, a final class of the sealed Brush): holds the
// real SolidColor, unwrapped where it is handed on.
package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class Q_2(color: Long) {
    @JvmField
    val real = SolidColor(Color(color.toULong()))
}
