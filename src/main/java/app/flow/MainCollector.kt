package app.flow

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Reports the first down and waits until that pointer is no longer pressed.
internal suspend fun AwaitPointerEventScope.trackPress(observer: DragObserver) {
    val down = awaitFirstDown()
    observer.onDown()
    // Only the first pointer matters: onUp fires once it is released or missing from an event,
    // even if other pointers stay down.
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.changes.any { it.id == down.id && it.pressed })
    observer.onUp()
}
