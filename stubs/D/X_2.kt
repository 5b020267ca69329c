// Stand-in for the minified name D.X_2 (material3 MaterialThemeKt): a is MaterialTheme(colorScheme,
// shapes, typography, content); R8 folded the mask: null shapes and typography are the defaults.
package D

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

object X_2 {
    @JvmStatic
    fun a(colorScheme: H_2, shapes: Any?, typography: Any?, content: Any, composer: Composer, changed: Int) {
        val s = unwrap(shapes) as Shapes?
        val t = (typography as? N0_2.Typography)?.real ?: unwrap(typography) as Typography?
        val body = content0(content)!!
        call(composer) {
            MaterialTheme(colorScheme.real, s ?: MaterialTheme.shapes, t ?: MaterialTheme.typography, body)
        }
    }
}
