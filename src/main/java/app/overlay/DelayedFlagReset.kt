/*
 * Clears both flags three seconds later, but only when active was set and the pending flag was
 * not.
 */
package app.overlay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private const val FLAG_RESET_DELAY_MS = 3000L

internal suspend fun delayedFlagReset(active: MutableState<Boolean>, pendingFlag: MutableState<Boolean>) {
    if (active.value && !pendingFlag.value) {
        delay(FLAG_RESET_DELAY_MS)
        pendingFlag.value = false
        active.value = false
    }
}
