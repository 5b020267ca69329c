// Stand-in for the minified name j0.c_2 (R8-merged statics: OffsetKt.Offset, KeyEvent_androidKt.
// getType): g gives a packed Offset to the Kotlin caller (Java calls OffsetKt.Offset itself); C
// gives KeyEventType's int value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type

object c_2 {
    // a KeyEventType's hashCode is its int value
    @JvmStatic
    fun C(event: android.view.KeyEvent): Int = KeyEvent(event).type.hashCode()

    @JvmStatic
    fun g(x: Float, y: Float): Long = Offset(x, y).packedValue
}
