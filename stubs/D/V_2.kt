// Stand-in for the minified name D.V_2 (material3 IconKt): a Icon(Painter, ...), b Icon(ImageVector,
// ...); mask bits: 2 modifier, 3 tint. Painter and ImageVector come as their stand-ins (the real
// object is taken out of a wrapper) or as real ones.
package D

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object V_2 {
    @JvmStatic
    fun a(painter: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        val p = unwrap(painter) as Painter
        val m: Modifier = if (dflt(mask, 2) || modifier == null) Modifier else modifier
        val useTint = !dflt(mask, 3)
        call(composer) {
            Icon(p, contentDescription, m, if (useTint) Color(tint.toULong()) else LocalContentColor.current)
        }
    }

    @JvmStatic
    fun b(imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        val v = unwrap(imageVector) as ImageVector
        val m: Modifier = if (dflt(mask, 2) || modifier == null) Modifier else modifier
        val useTint = !dflt(mask, 3)
        call(composer) {
            Icon(v, contentDescription, m, if (useTint) Color(tint.toULong()) else LocalContentColor.current)
        }
    }
}
