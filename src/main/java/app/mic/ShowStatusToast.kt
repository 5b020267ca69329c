package app.mic

import android.widget.Toast
import app.update.UpdateManager
import com.belviria.app.MainActivity

private class ShowStatusToast(
    private val activity: MainActivity
) {
    /**
     * Fetches the policy first, so the toast shows the resulting message.
     */
    suspend operator fun invoke() {
        UpdateManager.fetchPolicy(true)
        Toast.makeText(activity, UpdateManager.state.value.message, Toast.LENGTH_SHORT).show()
    }
}
