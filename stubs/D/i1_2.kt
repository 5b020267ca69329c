// Stand-in for the minified name D.i1_2 (material3 SegmentedButtonKt): b SingleChoiceSegmentedButtonRow
// (modifier, space, content; R8 folded the mask: space 0 is the default border width), c the
// private SegmentedButtonContent(icon, content), reached through its public JVM accessor.
package D

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object i1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier?, space: Float, content: Any, composer: Composer, changed: Int) {
        val m: Modifier = modifier ?: Modifier
        val body = content1<SingleChoiceSegmentedButtonRowScope>(content)
        call(composer) {
            SingleChoiceSegmentedButtonRow(m, if (space == 0f) SegmentedButtonDefaults.BorderWidth else Dp(space), body)
        }
    }

    private val segmentedButtonContent = Class.forName("androidx.compose.material3.SegmentedButtonKt").getMethod(
        "access\$SegmentedButtonContent", Function2::class.java, Function2::class.java, Composer::class.java,
        Int::class.javaPrimitiveType,
    )

    @JvmStatic
    fun c(icon: Any, content: Any, composer: Composer, changed: Int) {
        segmentedButtonContent.invoke(null, content0(icon), content0(content), realComposer(composer), changed and 1)
    }
}
