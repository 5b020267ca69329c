/*
 * Runs one update check, passing true to updateCheckTask, and returns once that check and its
 * children finish.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope

internal class RetryUpdateCheck(classId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        coroutineScope(updateCheckTask(true))
    }
}
