package app.capture

import app.license.LicenseManager
import app.update.UpdateManager
import com.belviria.app.R
import com.belviria.app.service.MicForegroundService
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val RETRY_INTERVAL_MS = 30000L

// Periodically syncs the licence and update state; a forced update stops the service.
internal suspend fun MicForegroundService.retryPendingRequests() {
    if (!currentCoroutineContext().isActive) return
    // One sync runs immediately, before the first 30 s wait.
    LicenseManager.syncIfNeeded(force = false)
    UpdateManager.refresh(false)
    while (true) {
        // This flag is checked every 30 s. Posting the stop does not leave the loop.
        if (UpdateManager.forceUpdate) {
            mainHandler.post { cancelAndStop(getString(R.string.update_message)) }
        }
        delay(RETRY_INTERVAL_MS)
        // Cancellation is checked again before each later sync.
        if (!currentCoroutineContext().isActive) return
        LicenseManager.syncIfNeeded(force = false)
        UpdateManager.refresh(false)
    }
}
