// Stand-in for the minified name s0.i0_2 (ComposeView, a final class): a FrameLayout whose only
// child is the real ComposeView (view-tree owners set on this view are found by the child, which
// looks up its parents). setContent hands the Java content on with the G.q_2 stand-in.
package s0

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class i0_2(context: Context) : FrameLayout(context) {
    @JvmField
    val real = ComposeView(context)

    init {
        addView(real, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Any) {
        real.setContent(O.a_2.content(content) as @Composable () -> Unit)
    }
}
