package app.mic

import app.update.UpdateManager

private class RetryUpdateCheck {
    /**
     * Retries with a fresh policy fetch, passing true.
     */
    suspend operator fun invoke() {
        UpdateManager.fetchPolicy(true)
    }
}
