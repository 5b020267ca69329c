// Stand-in for the minified name l0.r_2 (PointerInputChange, a final class): holds the real change;
// the fields are its uptimeMillis (b), pressed (d), previousPressed (h), historical (k, as l0.d_2)
// and originalEventPosition (l); a() is consume(), b() isConsumed. of() wraps a change the real
// library hands to Java code (e.g. a drag callback).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package l0

import androidx.compose.ui.input.pointer.PointerInputChange

class r_2(@JvmField val real: PointerInputChange) {
    @JvmField
    val b: Long = real.uptimeMillis

    @JvmField
    val d: Boolean = real.pressed

    @JvmField
    val h: Boolean = real.previousPressed

    @JvmField
    val k: List<d_2> = real.historical.map { d_2(it) }

    @JvmField
    val l: Long = real.originalEventPosition.packedValue

    fun a() = real.consume()

    fun b(): Boolean = real.isConsumed

    companion object {
        @JvmStatic
        fun of(change: PointerInputChange): r_2 = r_2(change)
    }
}
