/*
 * Suspends until every coroutine the task launches in its scope completes.
 */
package app.flow

import app.task.ScopedTask
import kotlinx.coroutines.coroutineScope

internal suspend fun runScopedTask(task: ScopedTask) {
    coroutineScope { task.start(this) }
}
