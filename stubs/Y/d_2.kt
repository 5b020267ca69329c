// Stand-in for the minified name Y.d_2 (Rect, a final data class): holds the real Rect; a_3, b, c,
// d are its left, top, right, bottom; h is translate(offset), a is center.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class d_2(@JvmField val real: Rect) {
    @JvmField
    val a_3: Float = real.left

    @JvmField
    val b: Float = real.top

    @JvmField
    val c: Float = real.right

    @JvmField
    val d: Float = real.bottom

    fun a(): Long = real.center.packedValue

    fun h(offset: Long): d_2 = d_2(real.translate(Offset(offset)))

    companion object {
        /** The stand-in for a Rect the real library gives (null stays null). */
        @JvmStatic
        fun of(rect: Rect?): d_2? = rect?.let { d_2(it) }
    }
}
