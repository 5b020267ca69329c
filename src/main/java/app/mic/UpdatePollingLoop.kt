package app.mic

import app.license.LicenseManager
import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class UpdatePollingLoop(
    private val scope: CoroutineScope,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // Only the first license sync of this loop passes true
        var firstRun = true
        while (scope.isActive) {
            LicenseManager.syncAsync(firstRun)
            coroutineScope(updateCheckTask(false))
            // Capture that is running or starting stops, unless the app is licensed and no forced
            // update is pending.
            if (!(LicenseManager.isLicensed && !UpdateManager.forceUpdate) && (VisualizerSettings.isCapturing.value == true || VisualizerSettings.isStarting.value == true)) {
                activity.stopCapture()
            }
            delay(30_000)
            // Cleared only after the first 30-second wait, so later syncs pass false.
            firstRun = false
        }
    }
}
