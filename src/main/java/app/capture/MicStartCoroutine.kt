package app.capture

import app.mic.VisualizerSettings
import app.passthrough.MicPassthrough
import com.belviria.app.service.MicForegroundService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine

// Re-applies the live settings to the running passthrough whenever any of them changes.
internal suspend fun MicForegroundService.startListening(
    sessionId: Long,
    sequence: Long,
    passthrough: MicPassthrough,
    appliedSettings: Ref.ObjectRef<Any?>,
    pendingSettings: Ref.ObjectRef<Any?>
) {
    // combine emits once all five flows have a value and again on each change. Every emission
    // passes all five values as one list, in this order.
    combine(
        VisualizerSettings.inputGain,
        VisualizerSettings.outputVolume,
        VisualizerSettings.effectMode,
        VisualizerSettings.outputDevice,
        VisualizerSettings.monitorEnabled
    ) { gain, volume, mode, device, monitor ->
        listOf(gain, volume, mode, device, monitor)
    }.collect { settings ->
        applyLiveSettings(sessionId, sequence, passthrough, appliedSettings, pendingSettings, settings)
    }
}
