/*
 * Runs one update check: fetches the policy with a fresh nonce, applies it, shows the
 * notification, then saves the policy to policyFile. UpdateManager.mutex serializes checks, so a
 * waiting caller may find nextCheckAt already pushed forward and skip.
 */
package app.update

import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.license.LicenseManager
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Returns false only when the check failed; a skipped check counts as done. It runs on the IO
// dispatcher, whichever dispatcher its caller is on.
fun updateCheckTask(force: Boolean): suspend CoroutineScope.() -> Boolean = {
    withContext(Dispatchers.IO) { UpdateManager.mutex.withLock {
        // Example: success at elapsed 1,000,000 ms sets nextCheckAt to 1,300,000, so unforced
        // calls before then return true without a request.
        if (!force && SystemClock.elapsedRealtime() < UpdateManager.nextCheckAt) {
            return@withLock true
        }
        val state = UpdateManager.state
        state.value = state.value.copy(checking = true, statusMessage = "正在检查更新…")
        var succeeded = true
        try {
            val nonce = UUID.randomUUID().toString().replace("-", "")
            var result = UpdateManager.fetchPolicy(nonce, LicenseManager.buildUpdateRequest(nonce))
            // On a BINDING error the same nonce is resent with a body holding only it and a
            // versionCode, without the license request.
            if (!result.second.optBoolean("ok") && result.second.optString("error") == "BINDING") {
                val body = JSONObject().put("nonce", nonce).put("versionCode", 31)
                result = UpdateManager.fetchPolicy(nonce, body)
            }
            val policy = result.first
            val response = result.second
            val release = response.getJSONObject("data").optJSONObject("release")
            val sha256 = release?.optString("sha256")
            // Forced checks and the first check, with lastCheckedAt still negative, count as
            // changed; otherwise only a differing sha256 does, and a missing release gives null.
            val changed = if (!force && UpdateManager.lastCheckedAt >= 0L) {
                sha256 != state.value.release?.sha256
            } else {
                true
            }
            UpdateManager.applyUpdatePolicy(response, changed)
            UpdateManager.lastCheckedAt = SystemClock.elapsedRealtime()
            UpdateManager.nextCheckAt = UpdateManager.lastCheckedAt + 300_000L
            UpdateManager.showUpdateNotification()
            // A failed write is rolled back and rethrown, so the check returns false though the
            // policy was already applied.
            val stream = UpdateManager.policyFile.startWrite()
            try {
                stream.write(policy.toString().toByteArray(Charsets.UTF_8))
                UpdateManager.policyFile.finishWrite(stream)
            } catch (e: Exception) {
                UpdateManager.policyFile.failWrite(stream)
                throw e
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch, so it is neither logged nor
            // shown as failure.
            throw e
        } catch (e: Exception) {
            Log.e("BelviRiaUpdate", "stage=check sdk=${Build.VERSION.SDK_INT} version=1.8.0", e)
            state.value = state.value.copy(statusMessage = UpdateManager.errorMessage("检查更新失败", e))
            // Failures retry after one minute instead of five.
            UpdateManager.nextCheckAt = SystemClock.elapsedRealtime() + 60_000L
            succeeded = false
        } finally {
            state.value = state.value.copy(checking = false)
        }
        succeeded
    } }
}
