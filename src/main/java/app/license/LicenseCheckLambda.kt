/*
 * Runs one license check on the IO dispatcher while holding stateMutex. Unless forced, it returns
 * early when the last contact is newer than a state-dependent interval. Otherwise it sets
 * autoVerifying, sends one server operation, and publishes a friendly message if that fails. The
 * flag is cleared in finally, and every shared-state change is made inside
 * synchronized(LicenseManager).
 */
package app.license

import android.os.SystemClock
import app.license.LicenseManager.autoVerifying
import app.license.LicenseManager.cache
import app.license.LicenseManager.isLicensed
import app.license.LicenseManager.lastError
import app.license.LicenseManager.lastNotifyTime
import app.license.LicenseManager.lease
import app.license.LicenseManager.loadEvents
import app.license.LicenseManager.publishState
import app.license.LicenseManager.sendOperation
import app.license.LicenseManager.stateMutex
import app.license.LicenseManager.statusOverride
import app.license.LicenseManager.tick
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class LicenseCheckLambda(private val force: Boolean) {
    suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.IO) {
        stateMutex.withLock {
            loadEvents()
            tick()
            val now = SystemClock.elapsedRealtime()
            // The interval is in ms: 15 minutes when licensed, 5 minutes after NO_LICENSE, 30
            // seconds otherwise. For example, if licensed and the last contact was 600000 ms ago,
            // an unforced call returns success without contacting the server.
            val interval = when {
                isLicensed -> 900_000L
                lastError == "NO_LICENSE" -> 300_000L
                else -> 30_000L
            }
            // A negative lastNotifyTime never throttles, so the check proceeds.
            if (!force && lastNotifyTime >= 0 && now - lastNotifyTime < interval) {
                return@withLock Result.success(Unit)
            }
            // The time is stamped before the request, so a failed attempt still throttles the next
            // unforced call.
            lastNotifyTime = now

            synchronized(LicenseManager) {
                autoVerifying = true
                statusOverride = null
                publishState(null)
            }

            try {
                if (synchronized(LicenseManager) { cache.optBoolean("localBlock") }) {
                    throw IllegalStateException("检测到软件篡改，请使用官方安装包并联系管理员")
                }
                val pending = synchronized(LicenseManager) {
                    // The events array is copied through its string form, so the request sends a
                    // snapshot even if cache changes afterwards.
                    cache.optJSONArray("events")?.let { JSONArray(it.toString()) }
                }
                when {
                    // Recover is sent when there is no lease, report when events are pending,
                    // otherwise refresh.
                    lease == null -> sendOperation("recover", JSONObject())
                    pending != null && pending.length() > 0 ->
                        sendOperation("report", JSONObject().put("events", pending))
                    else -> sendOperation("refresh", JSONObject())
                }
                Result.success(Unit)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops, and finally still clears
                // autoVerifying.
                if (e is CancellationException) throw e
                // Host, connection and timeout errors get a connectivity message. Other errors
                // show their own message or a generic fallback.
                val friendly = when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException ->
                        "暂时无法连接激活服务器，请检查网络后重试"
                    else -> e.message ?: "授权核验失败，请稍后重试"
                }
                publishState(friendly)
                Result.failure(e)
            } finally {
                synchronized(LicenseManager) {
                    autoVerifying = false
                    publishState(null)
                }
            }
        }
    }
}
