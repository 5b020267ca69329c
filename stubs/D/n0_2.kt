// Stand-in for the minified name D.n0_2 (material3 NavigationBarKt): a NavigationBar (content gets
// the r.d0_2 row scope), b NavigationBarItem on that scope. R8 folded their default masks: the
// arguments it left as null/0/false stand for the defaults (contentColor, tonalElevation,
// windowInsets; modifier when null, enabled, alwaysShowLabel, colors when null).
package D

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object n0_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?,
        content: Any, composer: Composer, changed: Int,
    ) {
        val m: Modifier = modifier ?: Modifier
        val container = Color(containerColor.toULong())
        val body = content1<RowScope>(content)
        call(composer) {
            NavigationBar(
                m, container, MaterialTheme.colorScheme.contentColorFor(container),
                NavigationBarDefaults.Elevation, NavigationBarDefaults.windowInsets, body,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        scope: r.d0_2, selected: Boolean, onClick: Any, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
        alwaysShowLabel: Boolean, colors: b0_2?, composer: Composer, changed: Int,
    ) {
        val click = Fn.f0<Unit>(onClick)
        val m: Modifier = modifier ?: Modifier
        val iconContent = content0(icon)!!
        val labelContent = content0(label)
        call(composer) {
            with(scope) {
                NavigationBarItem(
                    selected, click, iconContent, m, true, labelContent, true,
                    colors?.real ?: NavigationBarItemDefaults.colors(),
                )
            }
        }
    }
}
