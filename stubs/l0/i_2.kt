// Stand-in for the minified name l0.i_2 (PointerEvent, a final class): a is changes (as l0.r_2),
// b the packed PointerButtons.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l0

import androidx.compose.ui.input.pointer.PointerEvent

class i_2(@JvmField val real: PointerEvent) {
    @JvmField
    val a: List<r_2> = real.changes.map { r_2(it) }

    @JvmField
    val b: Int = real.buttons.packedValue
}
