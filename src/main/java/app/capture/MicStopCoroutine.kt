package app.capture

import app.mic.VisualizerSettings
import com.belviria.app.service.MicForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MicForegroundService.stopService(
    sessionId: Long,
    sequence: Long,
    stopReason: String?,
    resultCode: Int?
) {
    synchronized(MicForegroundService.stateLock) {
        // Only the current, not yet stopped session releases its resources.
        if (sessionId == this.sessionId && !stopped) {
            releaseResources()
            // Shared visualizer state is reset only if no newer start has changed the sequence, so
            // a late stop cannot clear a newer capture.
            if (sequence == VisualizerSettings.sequence.get()) {
                VisualizerSettings.initialized = false
                VisualizerSettings.captureActive.value = false
                if (stopReason != null) {
                    VisualizerSettings.statusMessage.value = stopReason
                }
            }
        }
    }
    // The result is sent on the main thread, even when the session was stale or already stopped.
    withContext(Dispatchers.Main) {
        sendStopResult(sessionId, resultCode)
    }
}
