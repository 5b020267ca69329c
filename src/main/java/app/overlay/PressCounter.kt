/*
 * Feeds a Compose counter from raw pointer input in the Initial pass, before child elements handle
 * the event.
 */
package app.overlay

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private const val STATE_REFRESH_INTERVAL_MS = 250L

// Bumps the counter on pointer presses, at most once per interval; never returns.
internal suspend fun AwaitPointerEventScope.countPresses(counter: MutableIntState): Nothing {
    // Starting at zero makes the first press always count, because the clock is far past 250 ms.
    var lastRefreshAt = 0L
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Any event with a pointer still down qualifies, so moves during a held press also count.
        val hasChange = event.changes.any { it.pressed }
        if (hasChange) {
            val now = System.currentTimeMillis()
            // The comparison is strict: a press exactly 250 ms after the last counted one is
            // dropped, and one at 251 ms counts.
            if (now - lastRefreshAt > STATE_REFRESH_INTERVAL_MS) {
                counter.intValue = counter.intValue + 1
                lastRefreshAt = now
            }
        }
    }
}
