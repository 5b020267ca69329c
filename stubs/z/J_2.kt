// Stand-in for the minified name z.J_2 (foundation.text.selection TextFieldSelectionManager,
// internal to the library): made from the real manager; d is its state (LegacyTextFieldState, as
// J_2.State, whose c() is getLayoutCoordinates), i getHandlePosition (packed Offset), j its value
// (as G0.z_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.layout.LayoutCoordinates

class J_2(manager: Any) {
    internal val real = manager as TextFieldSelectionManager

    val d: State?
        get() = real.state?.let { State(it) }

    fun i(isStartHandle: Boolean): Long = real.getHandlePosition(isStartHandle).packedValue

    fun j(): G0.z_2 = G0.z_2(real.value)

    /** The manager's LegacyTextFieldState: c() is getLayoutCoordinates. */
    class State(state: Any) {
        private val real = state as LegacyTextFieldState

        fun c(): LayoutCoordinates? = real.layoutCoordinates
    }
}
