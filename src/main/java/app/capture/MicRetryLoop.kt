/*
 * Runs one licence check and one update check as soon as it starts, then repeats both every 30
 * seconds while the coroutine stays active. MicRetryLoop wraps it as the suspend block the service
 * launches and ignores the scope it is given. Any stop is posted to the main handler and goes
 * through MicForegroundService.stopWithReason.
 */
package app.capture

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.license.LicenseCheckLambda
import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.R
import com.belviria.app.service.MicForegroundService
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val RETRY_INTERVAL_MS = 30000L

// Periodically syncs the licence and update state; a forced update stops the service.
internal suspend fun MicForegroundService.retryPendingRequests() {
    if (!currentCoroutineContext().isActive) return
    LicenseCheckLambda(false)()
    // coroutineScope suspends until the update check block and any children it starts have
    // finished, so one round never overlaps the next.
    coroutineScope(updateCheckTask(false))
    while (true) {
        if (UpdateManager.forceUpdate) {
            mainHandler.post { MicForegroundService.stopWithReason(this, getString(R.string.update_message)) }
        }
        delay(RETRY_INTERVAL_MS)
        // Only cancellation ends the loop, either here or inside delay.
        if (!currentCoroutineContext().isActive) return
        LicenseCheckLambda(false)()
        coroutineScope(updateCheckTask(false))
    }
}

/** The periodic sync as the block the service launches. */
internal class MicRetryLoop(
    private val service: MicForegroundService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = service.retryPendingRequests()
}
