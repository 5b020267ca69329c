// Stand-in for the minified name Z.t_2 (Color, boxed, with Companion constants hoisted): a is the
// value; fields b and c are Black and White; b(color, alpha) is copy(alpha = ...); e, g, h are the
// blue, green and red components.
package Z

import androidx.compose.ui.graphics.Color

class t_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmField
        val c: Long = Color.White.value.toLong()

        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun e(color: Long): Float = Color(color.toULong()).blue

        @JvmStatic
        fun g(color: Long): Float = Color(color.toULong()).green

        @JvmStatic
        fun h(color: Long): Float = Color(color.toULong()).red

        /** The stand-in box for a boxed Color the real library gives. */
        @JvmStatic
        fun of(color: Color): t_2 = t_2(color.value.toLong())

        /** A real Color from a stand-in box, a real boxed Color or a Long. */
        @JvmStatic
        fun color(value: Any?): Color = when (value) {
            is t_2 -> Color(value.a.toULong())
            is Color -> value
            is Long -> Color(value.toULong())
            else -> throw IllegalArgumentException("not a colour: $value")
        }
    }
}
