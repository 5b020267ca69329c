package app.capture

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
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
    currentRoute: Ref.ObjectRef<Any?>,
    appliedSettings: Ref.ObjectRef<Any?>
) {
    // combine emits once all five flows have a value and again on each change. Every emission
    // passes all five values as one list, in this order.
    combine(
        VisualizerSettings.route,
        VisualizerSettings.outputRoute,
        VisualizerSettings.echoCancel,
        VisualizerSettings.displayOnly,
        VisualizerSettings.deviceRevision,
        // input, output, echo, display-only (always on for system audio) and revision
        @Suppress("UNCHECKED_CAST") (AudioRouteCoroutine(null) as suspend (Any?, Any?, Any?, Any?, Any?) -> List<Any?>)
    ).collect { settings ->
        AudioDeviceSwitcher(this, sessionId, sequence, passthrough, currentRoute, appliedSettings).emit(settings)
    }
}

/** startListening as the block the service launches, with its arguments in the service's order. */
internal class MicStartCoroutine(
    private val service: MicForegroundService,
    private val sessionId: Long,
    private val sequence: Long,
    private val passthrough: MicPassthrough,
    private val currentRoute: Ref.ObjectRef<Any?>,
    private val appliedSettings: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) =
        service.startListening(sessionId, sequence, passthrough, currentRoute, appliedSettings)
}
