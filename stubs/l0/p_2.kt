// Stand-in for the minified name l0.p_2 (PointerEventKt): a is changedToDownIgnoreConsumed, c
// changedToUpIgnoreConsumed.
package l0

import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

object p_2 {
    @JvmStatic
    fun a(change: r_2): Boolean = change.real.changedToDownIgnoreConsumed()

    @JvmStatic
    fun c(change: r_2): Boolean = change.real.changedToUpIgnoreConsumed()
}
