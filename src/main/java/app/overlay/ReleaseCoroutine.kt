/*
 * Re-checks the licence for the activation panel and shows the resulting status message.
 * ReleaseCoroutine wraps it as the block the panel launches.
 */
package app.overlay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import app.license.LicenseCheckLambda
import app.license.LicenseManager

internal suspend fun releaseStatus(
    status: MutableState<String>,
    processing: MutableState<Boolean>
) {
    try {
        // The check's own result is ignored. The message is read from LicenseManager afterwards,
        // whatever the outcome.
        LicenseCheckLambda(true)()
        status.value = LicenseManager.status.value.message
    } finally {
        // Cleared even when the check throws.
        processing.value = false
    }
}

/** releaseStatus as the block the activation panel launches. */
internal class ReleaseCoroutine(
    private val status: MutableState<String>,
    private val processing: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = releaseStatus(status, processing)
}
