package app.flow

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Watches presses and drags of the same pointer input side by side.
internal suspend fun PointerInputScope.detectDownAndDrag(observer: DragObserver) {
    // Returns only when both detectors finish, and a failure in one cancels the other.
    coroutineScope {
        launch { detectPress(observer) }
        launch { detectDrag(observer) }
    }
}
