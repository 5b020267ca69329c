package app.mic

import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope

private class RetryUpdateCheck {
    /**
     * Retries with a fresh policy fetch, passing true.
     */
    suspend operator fun invoke() {
        coroutineScope(updateCheckTask(true))
    }
}
