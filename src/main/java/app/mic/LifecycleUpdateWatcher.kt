package app.mic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belviria.app.MainActivity

private class LifecycleUpdateWatcher(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle would return at once on a destroyed lifecycle.
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // A new loop starts on each start and is cancelled on stop, so firstRun is true again.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UpdatePollingLoop(this, activity).invoke()
            }
        }
    }
}
