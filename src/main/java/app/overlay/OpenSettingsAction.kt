/*
 * Turns a completed tap into a launch of MainActivity from any Context.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import com.belviria.app.MainActivity

fun openSettingsOnTap(context: Context): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture {
        awaitFirstDown()
        // waitForUpOrCancellation returns null when the gesture is cancelled, for example when the
        // pointer is consumed or leaves the bounds, so only a real lift opens the page.
        if (waitForUpOrCancellation() != null) {
            openSettingsPage(context)
        }
    }
}

fun openSettingsPage(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context.
    context.startActivity(
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
