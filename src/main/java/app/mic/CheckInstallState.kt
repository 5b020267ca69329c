/*
 * Runs the install step of an update once its result is known, opening the verified install on
 * success and otherwise showing the update status message as a long toast.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.widget.Toast
import androidx.compose.runtime.State
import app.update.UpdateManager
import app.update.UpdateState
import com.belviria.app.MainActivity

internal class CheckInstallState(
    private val activity: MainActivity,
    private val state: State<UpdateState>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The stored installAction result is reused when present; only when it is null does
        // UpdateManager.fetchState() run to produce one.
        val result = state.value.installAction ?: UpdateManager.fetchState()
        if (result.isSuccess) {
            activity.installVerifiedUpdate()
        } else {
            // The message is read from UpdateManager.state, not from the state passed in.
            Toast.makeText(activity, UpdateManager.state.value.statusMessage, Toast.LENGTH_LONG).show()
        }
    }
}
