/*
 * Repeats press tracking gesture after gesture, reporting each down and release to the observer.
 */
package app.flow

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectPress(observer: DragObserver) {
    awaitEachGesture { trackPress(observer) }
}
