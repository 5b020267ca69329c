// Stand-in for the minified name Z.C_2 (LinearGradient, a final class of the sealed Brush; tileMode
// folded): holds the real brush, unwrapped where it is handed on.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Z

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient

class C_2(colors: List<*>, stops: List<*>?, start: Long, end: Long) {
    @JvmField
    val real: Brush = LinearGradient(
        colors.map { t_2.color(it) },
        stops?.map { (it as Number).toFloat() },
        Offset(start),
        Offset(end)
    )
}
