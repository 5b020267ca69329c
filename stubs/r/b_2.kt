// Stand-in for the minified name r.b_2 (foundation.layout SpacerKt): a is Spacer(modifier) with
// R8's permuted arguments (composer, modifier).
package r

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import D.call

object b_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) {
        call(composer) { Spacer(modifier) }
    }
}
