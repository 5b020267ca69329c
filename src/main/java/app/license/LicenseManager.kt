/*
 * Keeps the app's license state: a server-signed lease, any signed denial and queued security
 * events live in one JSON cache, which is AES-GCM encrypted with a device storage key and written
 * atomically. init loads and re-verifies that cache. tick moves a trusted clock forward and
 * persists it. sendOperation runs a challenge, device-signed request, server-signature check and
 * nonce check, then either stores a new lease or records a denial. State changes end in
 * publishState, which turns the flags into the LicenseState flow; isLicensed is the gate that
 * requireLicense enforces.
 */
package app.license

import app.update.UpdateManager
import app.ui.audio.AudioComposables
import a2.d_2

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.provider.Settings
import android.util.AtomicFile
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

object LicenseManager {
    const val API_BASE: String = "https://license.example"
    private const val PUBLIC_KEY: String = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAol8UNPficwuyamzOQhItqhV91AtgcUG6Va00tJC93ktBzdYa6Y7bWdlDU1JhWZXcD+bT3ZeqBtzoomXBJvZXHdr0F5VB0nHRJqflEuIWnQLHVmtdDGfnhaqZbuJIw9epLxqqqi/qxdmPusc8qwKGdHcgvWNdIG9PM9q6LDQrobqVzbGYkK3jtx1UvubQak+hUZNrE/SgisYCQ+ImJzHqws4fNastMb4Z0dVrff8cXnL01RvsuF8fMD2oVVbhaciD19sZwrwSS8hIF5quY9WaSFtYUd1jIwmFARnEKOA4T8EJaVTmuXbzr52boEEiRZZPy/vpJrOidtporbLPsuGSURyWCIGInfVMB98ULQRpWvZ9Nsam1rJ3juL87Ksc8r/rFaceW6pebyiqp3cQ9k+omH7Yce8Y0oAj/KiPK3ez4zI1KSr0c9/GKDTLmwIG4KtjNvLeckEiELsxzaaIKSMaOYI0VKKpl6gEKursua8xkVHP3B4b2osAheZ+53wAU4I1AgMBAAE="
    /**
     * postJson rejects any response larger than this before parsing it.
     */
    private const val MAX_RESPONSE_BYTES: Int = 64 * 1024
    /**
     * tick saves the cache, and loadEvents rescans, at most once per this many elapsedRealtime
     * milliseconds (30 s).
     */
    private const val HEARTBEAT_INTERVAL: Long = 30_000L
    /**
     * When recordEvent finds the queue full, it drops the oldest event first.
     */
    private const val MAX_EVENTS: Int = 20
    /**
     * The wall clock may lag highWater by up to five minutes before it counts as a rollback. With
     * highWater 1,000,000, a clock of 700,001 passes (700,001 + 300,000 ≥ 1,000,000) and 699,999
     * fails.
     */
    private const val CLOCK_SKEW: Long = 5 * 60_000L
    /**
     * Server error codes that put the device in the denied state; init applies a stored denial
     * only if its signed error is in this set.
     */
    private val DENIAL_ERRORS = setOf("MACHINE_BANNED", "CODE_DISABLED", "EXPIRED", "BINDING", "APP_SIGNATURE")

    private lateinit var appContext: Context
    private lateinit var cacheFile: AtomicFile
    /**
     * Holds lease, denial, events, localBlock, serverTime, elapsed, boot and highWater; saveCache
     * persists it in encrypted form.
     */
    internal var cache = JSONObject()
    /**
     * Holds the verified lease payload, not its envelope; null when there is none or verification
     * failed.
     */
    @Volatile internal var lease: JSONObject? = null
    @Volatile private var denied = false
    /**
     * Set on clock rollback or an unreadable cache; only a successful server operation clears it.
     */
    @Volatile private var clockSuspect = false
    @Volatile internal var autoVerifying = false
    internal var statusOverride: String? = null
    @JvmField internal val statusState = MutableStateFlow(LicenseState(false, "预览模式 · 开启麦克风需激活", 0L, false, "", ""))
    val status: StateFlow<LicenseState>
        get() = statusState
    internal val stateMutex = d_2()
    internal var lastNotifyTime = -1L
    /**
     * -1 means the step has not run yet, so the first call always goes ahead.
     */
    private var lastRefreshTime = -1L
    private var lastHeartbeatTime = -1L

    val isLicensed: Boolean
        @Synchronized get() {
            if (!this::appContext.isInitialized || denied || clockSuspect || UpdateManager.forceUpdate) return false
            val lease = lease ?: return false
            val now = trustedTime()
            // Uses the raw wall clock here, because trustedTime never drops below highWater and so
            // could not reveal a rollback.
            if (System.currentTimeMillis() + CLOCK_SKEW < cache.optLong("highWater")) return false
            // A zero expiresAt or offlineUntil means no limit; otherwise trusted time must be
            // before each of them.
            return (lease.optLong("expiresAt") == 0L || now < lease.getLong("expiresAt")) &&
                (lease.optLong("offlineUntil") == 0L || now < lease.getLong("offlineUntil"))
        }

    @Synchronized
    fun init(context: ContextWrapper) {
        // Repeated calls do nothing after the first.
        if (this::appContext.isInitialized) return
        appContext = context.applicationContext
        // Android does not back up files in noBackupFilesDir automatically.
        cacheFile = AtomicFile(File(appContext.noBackupFilesDir, "license.v1"))
        try {
            if (cacheFile.baseFile.exists()) {
                val encrypted = cacheFile.readFully()
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The layout matches saveCache: a 12-byte IV, then ciphertext ending in a 16-byte
                // GCM tag, so the file must be longer than 28 bytes.
                require(encrypted.size > 28)
                cipher.init(Cipher.DECRYPT_MODE, DeviceKeys.getStorageKey(), GCMParameterSpec(128, encrypted.copyOfRange(0, 12)))
                cache = JSONObject(cipher.doFinal(encrypted.copyOfRange(12, encrypted.size)).toString(Charsets.UTF_8))
            }
            // The stored lease is verified again on each start against the current device id,
            // device key and app signer.
            cache.optJSONObject("lease")?.let { lease = verifyLease(it) }
            cache.optJSONObject("denial")?.let { denied = DENIAL_ERRORS.contains(verifySignedPayload(it).optString("error")) }
        } catch (error: Exception) {
            lease = null
            clockSuspect = true
            recordEvent(Finding("lease_invalid", "local_cache_validation_failed", false))
        }
        // tick runs before publishState, so the boot anchors and highWater are set before
        // licensing is judged.
        tick()
        loadEvents()
        publishState()
    }

    @Synchronized
    fun tick() {
        if (!this::appContext.isInitialized) return
        // Raises a rollback only once per suspicion; recordEvent also removes duplicates by type.
        if (System.currentTimeMillis() + CLOCK_SKEW < cache.optLong("highWater") && !clockSuspect) {
            clockSuspect = true
            recordEvent(Finding("clock_rollback", "wall_clock_behind_saved_time", false))
        }
        // On a new boot (or no saved boot, default -2), elapsedRealtime has restarted, so it
        // re-anchors serverTime to max(highWater, wall clock) with the current uptime.
        if (cache.optInt("boot", -2) != bootCount) {
            val safeNow = maxOf(cache.optLong("highWater"), System.currentTimeMillis())
            cache.put("serverTime", safeNow).put("elapsed", SystemClock.elapsedRealtime()).put("boot", bootCount)
        }
        // highWater never decreases here, since trustedTime is never below it.
        cache.put("highWater", trustedTime())
        val elapsed = SystemClock.elapsedRealtime()
        // Disk writes are throttled, but highWater in memory updates on every tick.
        if (lastHeartbeatTime < 0L || elapsed - lastHeartbeatTime >= HEARTBEAT_INTERVAL) {
            saveCache()
            lastHeartbeatTime = elapsed
        }
        publishState()
    }

    /**
     * Returns -1 when the setting is unavailable; this differs from the cache default of -2, so a
     * first run still re-anchors.
     */
    private val bootCount: Int
        get() = Settings.Global.getInt(appContext.contentResolver, Settings.Global.BOOT_COUNT, -1)

    // Never earlier than the wall clock, the saved high-water mark or the last server time advanced by uptime.
    private fun trustedTime(): Long {
        // The uptime offset is used only within the same boot. With serverTime 1,000,000, saved
        // elapsed 5,000 and current elapsed 65,000, this gives 1,060,000; negative gaps count as
        // 0.
        val elapsed = cache.optInt("boot", -2) == bootCount
        val elapsedTime = if (elapsed) {
            cache.optLong("serverTime") + (SystemClock.elapsedRealtime() - cache.optLong("elapsed", SystemClock.elapsedRealtime())).coerceAtLeast(0L)
        } else {
            0L
        }
        return maxOf(System.currentTimeMillis(), cache.optLong("highWater"), elapsedTime)
    }

    /**
     * Returns a 64-character hex SHA-256 of a fixed prefix, the package name and ANDROID_ID; it
     * throws if ANDROID_ID is missing. A lease's machineId must equal this value.
     */
    fun deviceId(): String {
        val androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        require(!androidId.isNullOrBlank()) { "无法获取设备标识" }
        val material = "belviria:v1:${appContext.packageName}:$androidId".toByteArray(Charsets.UTF_8)
        return MessageDigest.getInstance("SHA-256").digest(material).joinToString("") { "%02x".format(it) }
    }

    private fun postJson(path: String, body: JSONObject): JSONObject {
        val base = API_BASE.trimEnd('/')
        // Refuses a base URL that is not https or that contains that host, with a configuration
        // error.
        if (!base.startsWith("https://") || base.contains("example.com")) throw IllegalStateException("此安装包尚未配置激活服务器，请联系管理员")
        val connection = URL(base + path).openConnection() as HttpsURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 8_000
            connection.readTimeout = 8_000
            // Redirects are not followed, so a 3xx reply is read through errorStream or fails.
            connection.instanceFollowRedirects = false
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val payload = body.toString().toByteArray(Charsets.UTF_8)
            connection.setFixedLengthStreamingMode(payload.size)
            connection.outputStream.use { it.write(payload) }
            // Bodies of non-2xx replies are still parsed, so the server's error JSON reaches
            // callers.
            val stream = (if (connection.responseCode in 200..299) connection.inputStream else connection.errorStream)
                ?: throw IllegalStateException("激活服务器暂时不可用")
            stream.use { input ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                // Reads at most MAX_RESPONSE_BYTES + 1 bytes; the extra byte proves the body is
                // too large. After 65,536 bytes the next read asks for 1 byte, and if one arrives,
                // the size 65,537 triggers the throw.
                while (output.size() <= MAX_RESPONSE_BYTES) {
                    val read = input.read(buffer, 0, minOf(buffer.size, MAX_RESPONSE_BYTES + 1 - output.size()))
                    if (read < 0) break
                    output.write(buffer, 0, read)
                }
                if (output.size() > MAX_RESPONSE_BYTES) throw IllegalStateException("服务器响应过大")
                return JSONObject(output.toByteArray().toString(Charsets.UTF_8))
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The envelope holds base64 payload and signature; the payload is checked with SHA256withRSA
     * against the embedded key before it is parsed, and a mismatch throws.
     */
    private fun verifySignedPayload(envelope: JSONObject): JSONObject {
        val payload = Base64.decode(envelope.getString("payload"), Base64.DEFAULT)
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(publicKey)
        verifier.update(payload)
        check(verifier.verify(Base64.decode(envelope.getString("signature"), Base64.DEFAULT))) { "服务器签名校验失败" }
        return JSONObject(payload.toString(Charsets.UTF_8))
    }

    /**
     * Binds the lease to version 1, this package, this machine id, the hash of the device public
     * key and the app signer hash; any mismatch throws.
     */
    private fun verifyLease(envelope: JSONObject): JSONObject {
        val lease = verifySignedPayload(envelope)
        check(lease.getInt("version") == 1)
        check(lease.getString("packageName") == appContext.packageName)
        check(lease.getString("machineId") == deviceId()) { "许可证不属于本机" }
        check(lease.getString("deviceKeyHash") == DeviceKeys.sha256Hex(DeviceKeys.getOrCreatePublicKey())) { "设备密钥不匹配" }
        check(lease.getString("signerHash") == DeviceKeys.appSignatureHash(appContext)) { "软件签名不匹配" }
        // Zero is allowed for offlineUntil and expiresAt, which isLicensed reads as no limit.
        check(lease.getLong("issuedAt") > 0 && lease.getLong("offlineUntil") >= 0 && lease.getLong("expiresAt") >= 0)
        return lease
    }

    /**
     * If the challenge reply carries error INPUT, it returns an unsigned minimal request;
     * otherwise it returns a device-signed envelope. Any other failure throws with the server's
     * message.
     */
    internal fun buildUpdateRequest(nonce: String): JSONObject {
        val challenge = postJson("/api/challenge", JSONObject().put("machineId", deviceId()).put("operation", "updates"))
        if (!challenge.has("challenge")) {
            if (challenge.optString("error") == "INPUT") {
                return JSONObject().put("nonce", nonce).put("versionCode", 31)
            }
            throw IllegalStateException(challenge.optString("message", "更新权限核验暂时不可用"))
        }
        val payload = JSONObject()
            .put("machineId", deviceId())
            .put("devicePublicKey", Base64.encodeToString(DeviceKeys.getOrCreatePublicKey(), Base64.NO_WRAP))
            .put("signerHash", DeviceKeys.appSignatureHash(appContext))
            .put("challenge", challenge.getString("challenge"))
            .put("nonce", nonce)
            .put("versionCode", 31)
            .put("version", "1.8.0")
            .toString().toByteArray(Charsets.UTF_8)
        return JSONObject()
            .put("payload", Base64.encodeToString(payload, Base64.NO_WRAP))
            .put("signature", Base64.encodeToString(DeviceKeys.signWithDeviceKey(payload), Base64.NO_WRAP))
    }

    /**
     * Runs challenge, device-key signature, POST to /api/<operation>, server-signature check and
     * nonce echo check in that order. The caller's payload object is modified by the puts below.
     */
    internal fun sendOperation(operation: String, payload: JSONObject): JSONObject {
        val challenge = postJson("/api/challenge", JSONObject().put("machineId", deviceId()).put("operation", operation))
        if (!challenge.has("challenge")) {
            throw IllegalStateException(
                if (operation == "recover") "激活后台尚不支持授权恢复或暂时不可用，请更新后台后重试"
                else challenge.optString("message", "激活服务器暂时不可用")
            )
        }
        val token = challenge.getString("challenge")
        // The fresh 32-hex-digit nonce must come back inside the signed result, which ties the
        // response to this request.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val signedPayload = payload
            .put("machineId", deviceId())
            .put("devicePublicKey", Base64.encodeToString(DeviceKeys.getOrCreatePublicKey(), Base64.NO_WRAP))
            .put("challenge", token)
            .put("nonce", nonce)
            .put("signerHash", DeviceKeys.appSignatureHash(appContext))
            .put("version", "1.8.0")
            .toString().toByteArray(Charsets.UTF_8)
        val envelope = JSONObject()
            .put("payload", Base64.encodeToString(signedPayload, Base64.NO_WRAP))
            .put("signature", Base64.encodeToString(DeviceKeys.signWithDeviceKey(signedPayload), Base64.NO_WRAP))
        val response = postJson("/api/$operation", envelope)
        val result = verifySignedPayload(response)
        check(result.getString("nonce") == nonce) { "响应校验失败，请重试" }
        if (!result.getBoolean("ok")) {
            val error = result.getString("error")
            // Stores the server's error details for publishState and the UI; missing data gives
            // empty strings.
            synchronized(this) {
                lastError = error
                recoveryId = result.optJSONObject("data")?.optString("recoveryId") ?: ""
                keyHash = result.optJSONObject("data")?.optString("keyHash") ?: ""
            }
            if (error in DENIAL_ERRORS) {
                synchronized(this) {
                    // A failed activation on a device with no lease is not persisted unless the
                    // error is MACHINE_BANNED.
                    if (operation != "activate" || error == "MACHINE_BANNED" || lease != null) {
                        // Stores the whole signed response, so init can verify it again.
                        cache.put("denial", response)
                        denied = true
                        saveCache()
                        publishState(result.getString("message"))
                    }
                }
            }
            // A denied report also throws away the queued events.
            if (operation == "report" && error in DENIAL_ERRORS) synchronized(this) {
                cache.remove("events")
                saveCache()
            }
            throw IllegalStateException(result.getString("message"))
        }
        val data = result.getJSONObject("data")
        val leaseEnvelope = data.getJSONObject("lease")
        // The lease is verified before any state changes, so a bad lease throws and leaves the
        // previous state as it was.
        val lease = verifyLease(leaseEnvelope)
        synchronized(this) {
            this.lease = lease
            cache.put("lease", leaseEnvelope)
            cache.remove("denial")
            cache.remove("localBlock")
            denied = false
            clockSuspect = false
            statusOverride = null
            lastError = ""
            recoveryId = ""
            keyHash = ""
            // Server time becomes the new anchor and highWater, which can lower highWater below
            // the local value.
            cache.put("serverTime", result.getLong("serverTime"))
                .put("elapsed", SystemClock.elapsedRealtime())
                .put("boot", bootCount)
                .put("highWater", result.getLong("serverTime"))
            // Events are cleared only after a successful report has delivered them.
            if (operation == "report") cache.remove("events")
            saveCache()
            publishState()
        }
        return result
    }

    @JvmName("fetchAsync")
    suspend fun fetchAsync(licenseCode: String): Result<JSONObject> = withContext(Dispatchers.IO) {
        runCatching { sendOperation("activate", JSONObject().put("code", licenseCode)) }
    }

    @JvmName("syncAsync")
    suspend fun syncAsync(force: Boolean): Result<JSONObject> = withContext(Dispatchers.IO) {
        runCatching { sendOperation("report", JSONObject().put("force", force)) }
    }

    @Synchronized
    fun recordEvent(finding: Finding) {
        // Events are removed as duplicates by type: an already-queued type is not added again,
        // although its block flag still applies. With 20 queued, a new type removes the oldest, so
        // the count stays at 20.
        val events = cache.optJSONArray("events") ?: JSONArray()
        if ((0..<events.length()).none { events.getJSONObject(it).optString("type") == finding.type }) {
            if (events.length() >= MAX_EVENTS) events.remove(0)
            events.put(JSONObject()
                .put("id", UUID.randomUUID().toString())
                .put("type", finding.type)
                .put("details", finding.details.take(1000)))
            cache.put("events", events)
        }
        // A blocking finding denies the device and persists localBlock, which only a successful
        // server operation clears.
        if (finding.block) {
            denied = true
            cache.put("localBlock", true)
        }
        // Saves on every call, without the tick throttle.
        saveCache()
    }

    @Synchronized
    fun loadEvents() {
        val now = SystemClock.elapsedRealtime()
        // A throttled call returns early and leaves denied unchanged.
        if (lastRefreshTime >= 0 && now - lastRefreshTime < HEARTBEAT_INTERVAL) return
        lastRefreshTime = now
        val result = AudioComposables.collectSecurityIssues(appContext)
        for (finding in result) {
            recordEvent(finding)
        }
        // Re-applies a localBlock persisted by earlier runs.
        denied = denied || cache.optBoolean("localBlock")
        publishState()
    }

    @Synchronized
    fun publishState(message: String? = null) {
        if (message != null) statusOverride = message
        val licensed = isLicensed
        val override = statusOverride
        // Order of precedence: forced update, verification in progress, override, denied, suspect
        // clock, licensed, lease present but expired, and finally preview.
        val text = when {
            UpdateManager.forceUpdate -> "请更新应用后继续使用麦克风"
            autoVerifying && !licensed -> "正在自动校验已有授权…"
            // If the device is still licensed, the override message gets a note that offline use
            // continues.
            override != null -> if (licensed) "${override}；本机离线授权仍可使用" else override
            denied -> "设备或授权已停用，请联网核验或联系管理员"
            clockSuspect -> "授权需要联网核验，请检查手机时间"
            licensed -> "已激活 · 支持离线使用"
            lease != null -> "离线许可证或授权已到期，请联网续签"
            else -> "预览模式 · 开启麦克风需激活"
        }
        // offlineUntil is reported as 0 when there is no lease.
        statusState.value = LicenseState(licensed, text, lease?.optLong("offlineUntil") ?: 0L, autoVerifying, recoveryId, keyHash)
    }

    @Synchronized
    private fun saveCache() {
        // On any exception failWrite keeps the previous file, and the exception is rethrown to the
        // caller.
        val output = cacheFile.startWrite()
        try {
            val plaintext = cache.toString().toByteArray(Charsets.UTF_8)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The cipher picks a new IV for each save, and it is stored before the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, DeviceKeys.getStorageKey())
            val encrypted = cipher.doFinal(plaintext)
            output.write(cipher.iv + encrypted)
            cacheFile.finishWrite(output)
        } catch (error: Exception) {
            cacheFile.failWrite(output)
            throw error
        }
    }

    fun requireLicense() {
        // Throws with the current status message, or a fallback if that message is blank.
        if (!isLicensed) throw IllegalStateException(status.value.message.ifBlank { "请联网激活软件" })
    }

    /**
     * Set from server errors and cleared on success; writes happen under the object lock.
     */
    internal var lastError: String = ""
    private var recoveryId: String = ""
    private var keyHash: String = ""
}
