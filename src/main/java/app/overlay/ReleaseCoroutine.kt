package app.overlay

import androidx.compose.runtime.MutableState
import app.license.LicenseManager

internal suspend fun MainActivity.releaseStatus(
    status: MutableState<String>,
    processing: MutableState<Boolean>
) {
    try {
        LicenseManager.syncIfNeeded(force = true)
        // The state message is shown whether or not the sync succeeded.
        status.value = LicenseManager.state.value.message
    } finally {
        processing.value = false
    }
}
