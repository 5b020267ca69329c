/*
 * Ties update polling to the activity lifecycle so that checks run only while the activity is at
 * least started.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belviria.app.MainActivity

internal class LifecycleUpdateWatcher(
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // The block is cancelled when the activity drops below STARTED and restarted on
            // return, each time with a new loop whose first license sync passes true.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UpdatePollingLoop(this, activity).invoke()
            }
        }
    }
}
