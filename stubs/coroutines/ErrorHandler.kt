// Stand-in for the invented name coroutines.ErrorHandler: kotlinx.coroutines SupervisorJob(parent),
// a context that hands on to the real supervisor (plus returns the real supervisor's sum).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class ErrorHandler(parent: Job?) : CoroutineContext by SupervisorJob(parent)
