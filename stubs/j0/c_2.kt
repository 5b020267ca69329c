// Stand-in for the minified name j0.c_2 (R8-merged statics: OffsetKt.Offset, SizeKt.Size,
// TextUnitKt.getSp(int), KeyEvent_androidKt.getType): packed values in, packed values out; C gives
// KeyEventType's int value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.sp

object c_2 {
    @JvmStatic
    fun B(value: Int): Long = value.sp.packedValue

    // a KeyEventType's hashCode is its int value
    @JvmStatic
    fun C(event: android.view.KeyEvent): Int = KeyEvent(event).type.hashCode()

    @JvmStatic
    fun g(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic
    fun i(width: Float, height: Float): Long = Size(width, height).packedValue
}
