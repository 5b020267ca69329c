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
        VisualizerSettings.route,
        VisualizerSettings.speakerType,
        VisualizerSettings.showBars,
        VisualizerSettings.alwaysOn,
        VisualizerSettings.startTime
    ) { input, output, echo, displayOnly, revision ->
        listOf(input, output, echo, displayOnly, revision)
    }.collect { settings ->
        AudioDeviceSwitcher(this, sessionId, sequence, passthrough, appliedSettings, pendingSettings).emit(settings)
    }
}
