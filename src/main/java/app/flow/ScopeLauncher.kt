/*
 * Runs press-and-drag tracking and tap detection side by side on one pointer input, suspending
 * until both child coroutines end.
 */
package app.flow

import androidx.compose.ui.input.pointer.PointerInputScope
import app.input.TapTarget
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.detectDragAndTap(observer: DragObserver, tapTarget: TapTarget) {
    coroutineScope {
        launch { detectDownAndDrag(observer) }
        launch { detectTaps(tapTarget) }
    }
}
