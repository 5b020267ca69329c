package app.mic

import android.widget.Toast
import app.update.UpdateManager
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope
import com.belviria.app.MainActivity

private class ShowStatusToast(
    private val activity: MainActivity
) {
    /**
     * Fetches the policy first, so the toast shows the resulting message.
     */
    suspend operator fun invoke() {
        coroutineScope(updateCheckTask(true))
        Toast.makeText(activity, UpdateManager.state.value.statusMessage, Toast.LENGTH_SHORT).show()
    }
}
