package app.mic

import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.MainActivity

private class ForegroundUpdateCheck(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        coroutineScope(updateCheckTask(false))
        // Unlike the polling loop, license state is ignored here. Only a forced update stops
        // capture.
        if (UpdateManager.forceUpdate && (VisualizerSettings.showDebug.value == true || VisualizerSettings.showPeaks.value == true)) {
            activity.stopCapture()
        }
    }
}
