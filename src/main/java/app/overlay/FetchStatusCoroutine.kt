/*
 * Runs a licence check or a key activation for the activation panel and writes the outcome into
 * Compose state. FetchStatusCoroutine only reorders the panel's arguments to match fetchStatus.
 */
package app.overlay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import app.license.ActivateLambda
import app.license.LicenseCheckLambda
import app.license.LicenseManager
import app.license.LicenseState

internal suspend fun fetchStatus(
    key: MutableState<String>,
    status: MutableState<String>,
    processing: MutableState<Boolean>,
    mode: MutableState<LicenseState>,
    onActivated: () -> Unit
) {
    try {
        // With no active licence and a blank key, an existing licence is checked. In every other
        // case the typed key is activated, even a blank one when the mode is already active.
        if (!mode.value.active && key.value.isBlank()) {
            val result = LicenseCheckLambda(true)()
            // A successful check is not enough: LicenseManager must also report a licence before
            // onActivated runs.
            if (result.isSuccess && LicenseManager.isLicensed) {
                onActivated()
            } else {
                status.value = LicenseManager.status.value.message
            }
        } else {
            val result = ActivateLambda(key.value)()
            val error = result.exceptionOrNull()
            // Success clears the status. A failure shows its message, or a fixed fallback text
            // when it has none.
            status.value = if (error == null) {
                ""
            } else {
                error.message ?: "\u6fc0\u6d3b\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc"
            }
        }
    } finally {
        // Runs even when a step throws, so the panel's busy flag is always cleared.
        processing.value = false
    }
}

/** fetchStatus as the block the activation panel launches, with its arguments in the panel's order. */
internal class FetchStatusCoroutine(
    private val onActivated: () -> Unit,
    private val mode: MutableState<LicenseState>,
    private val status: MutableState<String>,
    private val key: MutableState<String>,
    private val processing: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fetchStatus(key, status, processing, mode, onActivated)
}
