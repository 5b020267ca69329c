/*
 * Runs an update check and then shows the resulting status message as a short toast.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.widget.Toast
import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.MainActivity

internal class ShowStatusToast(
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        coroutineScope(updateCheckTask(true))
        // Because coroutineScope waits for the check to finish, the message shown is the one it
        // produced.
        Toast.makeText(activity, UpdateManager.state.value.statusMessage, Toast.LENGTH_SHORT).show()
    }
}
