package app.mic

import app.update.UpdateManager
import com.belviria.app.MainActivity

private class ForegroundUpdateCheck(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        UpdateManager.fetchPolicy(false)
        // Unlike the polling loop, license state is ignored here. Only a forced update stops
        // capture.
        if (UpdateManager.forceUpdate && (VisualizerSettings.showDebug.value || VisualizerSettings.showPeaks.value)) {
            activity.stopCapture()
        }
    }
}
