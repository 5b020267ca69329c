package app.mic

import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope

/**
 * Performs a single policy fetch, passing true.
 */
private class UpdateCheck {
    suspend operator fun invoke() {
        coroutineScope(updateCheckTask(true))
    }
}
