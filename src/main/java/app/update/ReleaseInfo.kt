package app.update

/**
 * One release offered by the update server (UpdateManager.applyUpdatePolicy builds it from the
 * signed policy). Fields are plain JVM fields because the Java screens read them directly.
 */
data class ReleaseInfo(
    @JvmField val versionCode: Int,
    @JvmField val versionName: String,
    @JvmField val notes: String,
    @JvmField val size: Long,
    @JvmField val sha256: String,
    @JvmField val signerHash: String,
    @JvmField val minSdk: Int,
    @JvmField val downloadUrl: String,
    @JvmField val channel: String,
) {
    /** A beta ("内测") release needs beta access and a download ticket. */
    val isBeta: Boolean
        get() = channel == "beta"
}
