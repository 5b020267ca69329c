package app.overlay

import androidx.compose.runtime.MutableState
import app.license.LicenseCheckLambda
import app.license.LicenseManager

internal suspend fun releaseStatus(
    status: MutableState<String>,
    processing: MutableState<Boolean>
) {
    try {
        LicenseCheckLambda(true)()
        // The state message is shown whether or not the sync succeeded.
        status.value = LicenseManager.status.value.message
    } finally {
        processing.value = false
    }
}
