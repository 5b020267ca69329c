// Stand-in for the invented name geometry.SizeUtils (Size's static impl functions): width and
// height of a packed Size.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Size

object SizeUtils {
    @JvmStatic
    fun width(packed: Long): Float = Size(packed).width

    @JvmStatic
    fun height(packed: Long): Float = Size(packed).height
}
