// Stand-in for the minified name Y.c_2 (Offset, boxed): a_3 is the packed value; d, e and h are
// Offset's getX, getY and plus on packed values; of() boxes a real Offset.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val a_3: Long) {
    companion object {
        @JvmStatic
        fun d(packed: Long): Float = Offset(packed).x

        @JvmStatic
        fun e(packed: Long): Float = Offset(packed).y

        @JvmStatic
        fun h(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

        /** The stand-in box for a boxed Offset the real library gives. */
        @JvmStatic
        fun of(offset: Offset): c_2 = c_2(offset.packedValue)
    }
}
