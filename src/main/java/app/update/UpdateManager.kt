package app.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.AtomicFile
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import app.compose.ui.ComposeUtils
import app.license.DeviceKeys
import app.license.LicenseManager
import com.belviria.app.MainActivity
import com.belviria.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

/** Checks, verifies and tracks app updates. */
@Suppress("RestrictedApi")
internal object UpdateManager {
    /**
     * Holds the latest UpdateState. A successful check replaces it through applyUpdatePolicy, and
     * a failed check replaces it with an error-only state that has no release. dismissDialog and
     * showStatus copy it with one field changed.
     */
    @JvmField val state = MutableStateFlow(UpdateState())

    /**
     * Set only by applyUpdatePolicy, which makes it true when the signed minimumVersionCode is
     * above 31. dismissDialog reads it from any thread to keep a forced dialog open.
     */
    @Volatile
    var forceUpdate: Boolean = false
        private set

    internal lateinit var appContext: Context
    /**
     * Stores the last verified signed envelope in noBackupFilesDir. AtomicFile writes go to a
     * temporary file that replaces the old one only on finishWrite, so a failed write leaves the
     * previous policy intact.
     */
    internal lateinit var policyFile: AtomicFile
    /**
     * Serializes checkState, so that fetching, applying the policy and caching the envelope for
     * one check never interleave with another check.
     */
    internal val mutex = Mutex()
    internal var lastCheckedAt = -1L
    internal var nextCheckAt = 0L
    private var lastNotifiedAt = 0L

    /**
     * Synchronized together with the isInitialized guard, so only the first call sets the context
     * and file. Later calls return at once, even if they pass a different context.
     */
    @Synchronized
    fun initialize(context: ContextWrapper) {
        if (::appContext.isInitialized) return
        // The application context is kept rather than the caller's wrapper, because this object
        // lives as long as the process.
        appContext = context.applicationContext
        policyFile = AtomicFile(File(appContext.noBackupFilesDir, "update-policy.v1.json"))
        // Any failure is swallowed: a missing, corrupt, unsigned or outdated cached policy simply
        // leaves the state unchanged until the next network check.
        runCatching {
            if (policyFile.baseFile.exists()) {
                val envelope = JSONObject(policyFile.readFully().toString(Charsets.UTF_8))
                // The cached envelope is verified again on every start, and notify=false means no
                // dialog is raised unless the cached policy forces an update.
                applyUpdatePolicy(verifySignedPayload(envelope), notify = false)
            }
        }
    }

    /**
     * Same as checkState(force = true), except that the IOException thrown on failure comes back
     * as a failed Result instead of propagating.
     */
    suspend fun fetchState(): Result<UpdateState> = withContext(Dispatchers.IO) { runCatching { checkState(force = true) } }

    /**
     * force is passed on as applyUpdatePolicy's notify argument, so it both opens the dialog for a
     * found release and allows the notification afterwards.
     */
    suspend fun checkState(force: Boolean): UpdateState =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                try {
                    // 18 random bytes give a 24-character token with no padding. fetchPolicy
                    // rejects any signed response that does not echo this exact value.
                    val nonce = randomUrlSafe(18)
                    val bodyJson =
                        JSONObject().apply {
                            put("deviceId", LicenseManager.deviceId())
                            put("nonce", nonce)
                        }
                    val (envelope, payload) = fetchPolicy(nonce, bodyJson)
                    // The policy is applied before the envelope is written, so a policy that fails
                    // validation is never cached for the next start.
                    applyUpdatePolicy(payload, force)
                    // The signed envelope is cached, so initialize restores the policy after a restart.
                    val stream = policyFile.startWrite()
                    try {
                        stream.write(envelope.toString().toByteArray(Charsets.UTF_8))
                        policyFile.finishWrite(stream)
                    } catch (e: Exception) {
                        policyFile.failWrite(stream)
                        throw e
                    }
                    // Updated only after the policy has been applied and cached successfully. A
                    // failed check leaves the previous timestamp in place.
                    lastCheckedAt = System.currentTimeMillis()
                    // showUpdateNotification skips releases it has already notified about, so
                    // repeated forced checks do not post duplicates.
                    if (force && state.value.release != null) showUpdateNotification()
                    state.value
                } catch (exc: Exception) {
                    // The exception type picks the user-facing text, and the same text becomes
                    // both the status message and the message of the rethrown IOException.
                    val message = errorMessage("更新检查失败", exc)
                    // Replaces the whole state, so after a failure the release and apkFile are
                    // gone and the dialog shows the error.
                    state.value =
                        UpdateState(
                            statusMessage = message,
                            showDialog = true,
                        )
                    throw IOException(message, exc)
                }
            }
        }

    fun dismissDialog() {
        // A forced update cannot be dismissed; the call is ignored while forceUpdate is true.
        if (!forceUpdate) {
            state.value = state.value.copy(showDialog = false)
        }
    }

    fun showStatus(message: String) {
        state.value = state.value.copy(statusMessage = message)
    }

    /** Starts downloading the offered release in the background; the state reports its progress. */
    fun startDownload() {
        // Each call launches an independent job on IO threads in its own new scope; progress is
        // reported only through state.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { downloadLatestApk() }
    }

    /**
     * Returns both the raw signed envelope, which is cached, and the verified payload, which is
     * applied. A request succeeds only if the signature verifies, the nonce matches and the status
     * is accepted.
     */
    internal fun fetchPolicy(
        nonce: String,
        bodyJson: JSONObject,
    ): Pair<JSONObject, JSONObject> {
        val baseUrl = "https://updates.example".trimEnd('/')
        val endpoint = URL("$baseUrl/api/updates/check")
        val connection = endpoint.openConnection() as HttpsURLConnection
        try {
            val body = bodyJson.toString().toByteArray(Charsets.UTF_8)
            connection.requestMethod = "POST"
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            // Redirects are not followed, so a 3xx status has to be handled like any other non-200
            // response from this endpoint.
            connection.instanceFollowRedirects = false
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setFixedLengthStreamingMode(body.size)
            connection.outputStream.use { it.write(body) }
            val status = connection.responseCode
            // Non-200 responses are still read, because a signed error body may carry a message or
            // the accepted 403 BINDING result.
            val stream =
                (if (status == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream)
                    ?: throw IllegalStateException("更新服务器返回 HTTP $status")
            val responseBytes =
                java.io.ByteArrayOutputStream().also { output ->
                    stream.use { input ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            // Caps the response at 64 KiB. The check runs after each 4096-byte
                            // chunk, so a body that crosses the limit throws IllegalStateException
                            // before it is parsed.
                            check(output.size() <= 65_536)
                        }
                    }
                }.toByteArray()
            val envelope = JSONObject(String(responseBytes, Charsets.UTF_8))
            // The signature is verified before any field is trusted; an unsigned or tampered body
            // throws here.
            val payload = verifySignedPayload(envelope)
            // A signed response that was issued for a different nonce is rejected, which ties each
            // response to this particular request.
            if (payload.getString("nonce") != nonce) {
                throw IllegalStateException("更新响应校验失败")
            }
            // Only 200, or 403 whose signed payload has error "BINDING", passes. Any other status
            // throws with the server's signed message when there is one.
            if (status != HttpURLConnection.HTTP_OK && !(status == HttpURLConnection.HTTP_FORBIDDEN && payload.optString("error") == "BINDING")) {
                throw IllegalStateException(payload.optString("message", "更新服务器返回 HTTP $status"))
            }
            return Pair(envelope, payload)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Despite the parameter name, this takes the verified payload, which must contain "ok" and a
     * "data" object. It validates every release field before it touches state, so an invalid
     * policy throws and leaves the old state unchanged.
     */
    internal fun applyUpdatePolicy(
        envelope: JSONObject,
        notify: Boolean,
    ) {
        if (!envelope.getBoolean("ok")) {
            throw IllegalStateException(envelope.optString("message", "更新查询失败"))
        }
        val payload = envelope.getJSONObject("data")
        // getInt throws if minimumVersionCode is missing, and a negative value fails the check on
        // the next line.
        val migrationMinimum = payload.getInt("minimumVersionCode")
        check(migrationMinimum >= 0)
        val releaseJson = payload.optJSONObject("release")
        val release =
            if (releaseJson == null || releaseJson.getInt("versionCode") <= 31) {
                null
            } else {
                if (releaseJson.getString("packageName") != appContext.packageName) {
                    throw IllegalStateException("更新包名不匹配")
                }
                ReleaseInfo(
                    versionCode = releaseJson.getInt("versionCode"),
                    versionName = releaseJson.getString("versionName"),
                    notes = releaseJson.getString("notes"),
                    size = releaseJson.getLong("size"),
                    sha256 = releaseJson.getString("sha256"),
                    signerHash = releaseJson.getString("signerHash"),
                    minSdk = releaseJson.getInt("minSdk"),
                    downloadUrl = releaseJson.getString("downloadUrl"),
                    channel = releaseJson.optString("channel", "stable"),
                ).also {
                    if (it.channel !in setOf("stable", "beta")) {
                        throw IllegalStateException("更新渠道无效")
                    }
                    // size must be between 1 and 64 MiB, and sha256 must be 64 lowercase hex
                    // characters, which is the format verifyApk produces for comparison.
                    if (!(
                            it.versionCode > 31 &&
                                it.size in 1..67_108_864L &&
                                it.sha256.matches(Regex("[a-f0-9]{64}"))
                        )
                    ) {
                        throw IllegalStateException("更新信息无效")
                    }
                    // Only an APK signed with the same certificate hash as the installed app is
                    // offered. verifyApk checks the downloaded file against this same signerHash.
                    if (it.signerHash != DeviceKeys.appSignatureHash(appContext)) {
                        throw IllegalStateException("更新包必须使用原正式签名证书")
                    }
                    if (!with(ComposeUtils) { URL(it.downloadUrl).isValidReleaseUrl(URL("https://updates.example"), it.isBeta) }) {
                        throw IllegalStateException("更新下载地址无效")
                    }
                    if (it.minSdk > Build.VERSION.SDK_INT) {
                        throw IllegalStateException("当前 Android 版本不支持此更新")
                    }
                }
            }
        // A minimum above 31 is accepted only when the offered release meets it. For example,
        // minimum 33 with release 35 passes, while minimum 33 with no release, or with release 32,
        // fails the check.
        check(migrationMinimum <= 31 || (release != null && migrationMinimum <= release.versionCode))
        forceUpdate = 31 < migrationMinimum
        val betaEnabled = payload.optBoolean("betaEnabled", false)
        if (release?.isBeta == true && !betaEnabled) throw IllegalStateException("当前激活码未开通内测权限")
        // The dialog opens for a forced update, for a release when notify is true, or stays open
        // when it was already showing.
        val force = forceUpdate || (release != null && (notify || state.value.showDialog))
        state.value =
            UpdateState(
                release = release,
                forced = forceUpdate,
                showDialog = force,
                statusMessage =
                    if (release == null) {
                        "当前已是最新版本 1.8.0${if (betaEnabled) " · 已开通内测" else ""}"
                    } else {
                        "发现${if (release.isBeta) "内测" else "正式"}版本 ${release.versionName}"
                    },
                apkFile = state.value.apkFile?.takeIf { state.value.release?.sha256 == release?.sha256 },
                betaEnabled = betaEnabled,
            )
    }

    /**
     * Expects base64 fields "payload" and "signature". The SHA256withRSA signature is checked over
     * the raw decoded payload bytes with the embedded X.509 RSA public key, and only after it
     * passes are the bytes parsed as JSON.
     */
    private fun verifySignedPayload(envelope: JSONObject): JSONObject {
        val payloadBytes = Base64.decode(envelope.getString("payload"), Base64.DEFAULT)
        val keyBytes =
            Base64.decode(
                "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAol8UNPficwuyamzOQhItqhV91AtgcUG6Va00tJC93ktBzdYa6Y7bWdlDU1JhWZXcD+bT3ZeqBtzoomXBJvZXHdr0F5VB0nHRJqflEuIWnQLHVmtdDGfnhaqZbuJIw9epLxqqqi/qxdmPusc8qwKGdHcgvWNdIG9PM9q6LDQrobqVzbGYkK3jtx1UvubQak+hUZNrE/SgisYCQ+ImJzHqws4fNastMb4Z0dVrff8cXnL01RvsuF8fMD2oVVbhaciD19sZwrwSS8hIF5quY9WaSFtYUd1jIwmFARnEKOA4T8EJaVTmuXbzr52boEEiRZZPy/vpJrOidtporbLPsuGSURyWCIGInfVMB98ULQRpWvZ9Nsam1rJ3juL87Ksc8r/rFaceW6pebyiqp3cQ9k+omH7Yce8Y0oAj/KiPK3ez4zI1KSr0c9/GKDTLmwIG4KtjNvLeckEiELsxzaaIKSMaOYI0VKKpl6gEKursua8xkVHP3B4b2osAheZ+53wAU4I1AgMBAAE=",
                Base64.DEFAULT,
            )
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val signature =
            Signature.getInstance("SHA256withRSA").apply {
                initVerify(publicKey)
                update(payloadBytes)
            }
        // A failed verification throws, so no unverified payload reaches the caller.
        if (!signature.verify(Base64.decode(envelope.getString("signature"), Base64.DEFAULT))) {
            throw IllegalStateException("更新信息签名校验失败")
        }
        return JSONObject(String(payloadBytes, Charsets.UTF_8))
    }

    /**
     * Throws on the first mismatch: file size, then SHA-256 of the contents, then package name and
     * version code, then the single signing certificate. It returns normally only if all of them
     * match the release.
     */
    fun verifyApk(
        file: File,
        release: ReleaseInfo,
    ) {
        // The size is compared first because it is cheap and rejects truncated downloads before
        // the whole file is hashed.
        if (file.length() != release.size) throw IllegalStateException("安装包大小不匹配")
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(65_536)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte is formatted as two lowercase hex digits, which matches the sha256 format
        // enforced in applyUpdatePolicy.
        if (digest.digest().joinToString("") { "%02x".format(it) } != release.sha256) {
            throw IllegalStateException("安装包完整性校验失败")
        }
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager.GET_SIGNING_CERTIFICATES
            } else {
                @Suppress("DEPRECATION")
                PackageManager.GET_SIGNATURES
            }
        val lazyArchiveInfo = lazy {
            appContext.packageManager.getPackageArchiveInfo(
                file.absolutePath,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PackageManager.GET_SIGNING_CERTIFICATES
                } else {
                    @Suppress("DEPRECATION")
                    PackageManager.GET_SIGNATURES
                },
            )
        }
        val archiveInfo =
            appContext.packageManager.getPackageArchiveInfo(file.absolutePath, flags)
                ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) lazyArchiveInfo.value else null)
                ?: throw IllegalStateException("下载已完成，但系统无法解析 APK（Android ${Build.VERSION.RELEASE}），请重新下载")
        val archiveVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                archiveInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                archiveInfo.versionCode.toLong()
            }
        // The version is compared as a Long, so the archive must carry exactly the release's
        // versionCode and not merely a higher one.
        if (archiveInfo.packageName != appContext.packageName || archiveVersion != release.versionCode.toLong()) {
            throw IllegalStateException("安装包包名或版本不匹配")
        }
        val signers =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = archiveInfo.signingInfo
                signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                archiveInfo.signatures
            }?.takeIf { it.isNotEmpty() }
                ?: run {
                    // 回退到备用解析结果中的签名；下方仍要求恰好一个证书并比较其 SHA-256。
                    @Suppress("DEPRECATION")
                    lazyArchiveInfo.value?.signatures
                        ?.takeIf { it.isNotEmpty() }
                } ?: throw IllegalStateException("系统未能读取安装包签名证书，请重新下载")
        // An APK with zero or several signers produces an empty hash here, which the next check
        // always rejects.
        val actualSignerHash =
            if (signers.size != 1) {
                ""
            } else {
                // The hash is taken over the certificate's encoded bytes, in the same lowercase
                // hex form as signerHash.
                MessageDigest.getInstance("SHA-256").digest(signers[0].toByteArray()).joinToString("") { "%02x".format(it) }
            }
        if (signers.size != 1 || actualSignerHash != release.signerHash) {
            throw IllegalStateException("安装包签名证书不匹配")
        }
    }

    fun showUpdateNotification() {
        // Uses one fixed notification id, 43, so a new update notification replaces the old one
        // and cancel removes it.
        val manager = appContext.getSystemService(NotificationManager::class.java) ?: return
        val release = state.value.release
        // With no release, any update notification still showing is removed.
        if (release == null) {
            manager.cancel(43)
            return
        }
        if (!manager.areNotificationsEnabled()) return
        val notifiedReleaseSha = prefs().getString("notifiedSha", null)
        // Each release is announced at most once, even across restarts, because the hash of the
        // last notified release is kept in preferences.
        if (notifiedReleaseSha == release.sha256) return
        runCatching {
            // Creating a channel that already exists does not change it, so the channel is created
            // on every call.
            manager.createNotificationChannel(
                NotificationChannel(
                    "app_updates",
                    "应用版本更新",
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )
            val intent =
                PendingIntent.getActivity(
                    appContext,
                    2,
                    Intent(appContext, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            val notification =
                NotificationCompat
                    .Builder(appContext, "app_updates")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("全功能麦克风 · ${if (release.isBeta) "内测" else "正式"}更新 ${release.versionName}")
                    .setContentText("点击查看更新说明并下载安装")
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .build()
            manager.notify(43, notification)
            // The hash is recorded only after notify succeeds. If anything in this block throws,
            // it is logged and a later call can try again.
            prefs().edit { putString("notifiedSha", release.sha256) }
        }.onFailure { exc -> Log.w("BelviRiaUpdate", "update notification unavailable", exc) }
    }

    /** A random token of the given number of bytes, URL-safe Base64 without padding. */
    private fun randomUrlSafe(bytes: Int): String =
        Base64.encodeToString(ByteArray(bytes).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private fun prefs() =
        appContext.getSharedPreferences(
            "belviria_updates",
            Context.MODE_PRIVATE,
        )

    /**
     * SSLException, UnknownHostException and SocketTimeoutException are all IOExceptions, so their
     * branches must come before the IOException branch. Any other exception, such as the
     * IllegalStateExceptions thrown during validation, shows its own message after the prefix.
     */
    internal fun errorMessage(
        prefix: String,
        exc: Exception,
    ): String =
        when (exc) {
            is UnknownHostException -> "$prefix：无法连接更新域名，请检查网络或 DNS"
            is SocketTimeoutException -> "$prefix：连接或下载超时，请切换网络后重试"
            is SSLException -> "$prefix：HTTPS 证书校验失败，请检查手机日期和服务器证书"
            is UpdateException -> exc.message ?: "$prefix：服务器下载配置异常"
            is IOException -> "$prefix：网络中断或存储写入失败，请检查网络和剩余空间后重试"
            else -> "$prefix：${exc.message ?: "未知错误，请重试"}"
        }
}
