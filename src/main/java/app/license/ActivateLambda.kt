/*
 * Runs a license activation as one suspending call on the IO dispatcher. It holds stateMutex for
 * the whole sequence, so it cannot interleave with a license check that takes the same lock. Any
 * exception inside runCatching comes back as a failed Result.
 */
package app.license

import android.os.SystemClock
import app.license.LicenseManager.cache
import app.license.LicenseManager.lastNotifyTime
import app.license.LicenseManager.loadEvents
import app.license.LicenseManager.requireLicense
import app.license.LicenseManager.sendOperation
import app.license.LicenseManager.stateMutex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ActivateLambda(private val code: String) {
    suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.IO) {
        stateMutex.withLock {
            runCatching {
                loadEvents()
                // cache is read under the LicenseManager monitor, as the check code does. A true
                // localBlock flag stops activation before anything is sent.
                if (synchronized(LicenseManager) { cache.optBoolean("localBlock") }) {
                    throw IllegalStateException("检测到软件篡改，请使用官方安装包并联系管理员")
                }
                // Normalises the entered code, e.g. " ab12-cd " becomes "AB12-CD".
                val cleanCode = code.trim().uppercase()
                sendOperation("activate", JSONObject().put("code", cleanCode))
                // LicenseCheckLambda compares against this stamp, so an unforced check right after
                // activation is skipped.
                lastNotifyTime = SystemClock.elapsedRealtime()
                requireLicense()
            }
        }
    }
}
