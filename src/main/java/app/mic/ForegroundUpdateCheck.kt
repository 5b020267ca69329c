/*
 * Runs one update check and then stops audio capture if that check left a forced update pending.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.MainActivity

internal class ForegroundUpdateCheck(
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // coroutineScope suspends until the check task and any children it launches finish, so
        // forceUpdate below reflects this check.
        coroutineScope(updateCheckTask(false))
        // The == true comparisons treat null capture flags as not capturing.
        if (UpdateManager.forceUpdate && (VisualizerSettings.isCapturing.value == true || VisualizerSettings.isStarting.value == true)) {
            activity.stopCapture()
        }
    }
}
