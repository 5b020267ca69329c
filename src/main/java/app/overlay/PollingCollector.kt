package app.overlay

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

// Publishes the time of every frame until the coroutine is cancelled.
fun frameTimeUpdater(frameTime: MutableLongState): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // withFrameNanos suspends until the next frame, so this loop updates once per frame and
        // ends on cancellation.
        withFrameNanos { frameTime.longValue = it }
    }
}
