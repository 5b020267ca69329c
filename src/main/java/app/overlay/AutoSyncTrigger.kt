/*
 * Builds a pointer-input handler that reads allowed once at start; if false, it keeps consuming
 * every gesture's events until cancelled.
 */
package app.overlay

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

// While not allowed, every pointer event is consumed.
fun blockTouchesUnless(allowed: State<Boolean>): suspend PointerInputScope.() -> Unit = {
    if (!allowed.value) {
        awaitEachGesture {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}
