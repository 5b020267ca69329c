package app.task

import kotlinx.coroutines.CoroutineScope

/** Work that launches its coroutines in the scope it is given (app.flow.runScopedTask). */
internal interface ScopedTask {
    fun start(scope: CoroutineScope)
}
