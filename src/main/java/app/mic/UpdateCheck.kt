/*
 * Runs one update check with updateCheckTask(true) and suspends until that check and everything it
 * launches complete.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.update.updateCheckTask
import kotlinx.coroutines.coroutineScope

internal class UpdateCheck(classId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        coroutineScope(updateCheckTask(true))
    }
}
