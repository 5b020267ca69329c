package app.capture

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.mic.VisualizerSettings
import android.app.Service
import com.belviria.app.service.MicForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MicForegroundService.stopService(
    sessionId: Long,
    sequence: Long,
    stopReason: String?,
    startId: Int?
) {
    synchronized(MicForegroundService.stateLock) {
        // Only the current, not yet stopped session releases its resources.
        if (sessionId == this.sessionId && !stopped) {
            releaseResources()
            // Shared visualizer state is reset only if no newer start has changed the sequence, so
            // a late stop cannot clear a newer capture.
            if (sequence == VisualizerSettings.sequence.get()) {
                VisualizerSettings.initialized = false
                VisualizerSettings.isStarting.value = false
                if (stopReason != null) {
                    VisualizerSettings.statusMessage.value = stopReason
                }
            }
        }
    }
    // The result is sent on the main thread, even when the session was stale or already stopped.
    withContext(Dispatchers.Main) {
        sendStopResult(sessionId, startId)
    }
}

// Stops the foreground service on the main thread unless a newer session owns it (as
// app.capture.StopServiceCoroutine does). With a start id only that start request is ended.
private fun MicForegroundService.sendStopResult(sessionId: Long, startId: Int?) {
    if (sessionId == this.sessionId && !stopped) {
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        if (startId != null) stopSelfResult(startId) else stopSelf()
    }
}

/** stopService as the block the service launches: the session id comes before the service. */
internal class MicStopCoroutine(
    private val sessionId: Long,
    private val service: MicForegroundService,
    private val sequence: Long,
    private val stopReason: String?,
    private val startId: Int?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = service.stopService(sessionId, sequence, stopReason, startId)
}
