// Stand-in for the invented name graphics.Colors (Color, boxed, with Companion constants):
// value is the packed colour; withAlpha is copy(alpha = ...).
package graphics

import androidx.compose.ui.graphics.Color

class Colors(@JvmField val value: Long) {
    companion object {
        /** Color.Transparent (low confidence in the map: the fade end of a gradient). */
        @JvmField
        val FADE: Long = Color.Transparent.value.toLong()

        /** Color.White (low confidence in the map: an outline colour). */
        @JvmField
        val OUTLINE: Long = Color.White.value.toLong()

        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
