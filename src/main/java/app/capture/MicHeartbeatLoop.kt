package app.capture

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.license.LicenseManager
import com.belviria.app.R
import com.belviria.app.service.MicForegroundService
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val HEARTBEAT_INTERVAL_MS = 1000L

// Re-checks the licence every interval and stops the service once access is lost.
internal suspend fun MicForegroundService.heartbeatLoop() {
    while (currentCoroutineContext().isActive) {
        LicenseManager.loadEvents()
        LicenseManager.tick()
        if (!LicenseManager.isLicensed) {
            // The stop is posted to the main handler, and the loop exits at once so the stop is
            // never posted twice.
            mainHandler.post { MicForegroundService.stopWithReason(this, getString(R.string.license_unavailable)) }
            break
        }
        delay(HEARTBEAT_INTERVAL_MS)
    }
}

/** The heartbeat as the block the service launches. */
internal class MicHeartbeatLoop(
    private val service: MicForegroundService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = service.heartbeatLoop()
}
