package app.overlay

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.collectFlow(counter: MutableIntState) {
    // Suspends until this pointer scope is cancelled, because countPresses never returns.
    awaitPointerEventScope {
        countPresses(counter)
    }
}
