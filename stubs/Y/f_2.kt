// Stand-in for the minified name Y.f_2 (Size's static impl functions): b is getHeight, d is
// getWidth of a packed Size.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y

import androidx.compose.ui.geometry.Size

object f_2 {
    @JvmStatic
    fun b(packed: Long): Float = Size(packed).height

    @JvmStatic
    fun d(packed: Long): Float = Size(packed).width
}
