package app.mic

import app.update.UpdateManager

/**
 * Performs a single policy fetch, passing true.
 */
private class UpdateCheck {
    suspend operator fun invoke() {
        UpdateManager.fetchPolicy(true)
    }
}
