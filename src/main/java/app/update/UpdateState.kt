package app.update

import java.io.File

/**
 * What the update flow shows: the offered release, whether it is forced, the dialog, the status
 * line, download progress and the verified package. UpdateManager replaces it as a whole or with
 * copy(); the Java screens read the fields directly.
 */
data class UpdateState(
    @JvmField val release: ReleaseInfo? = null,
    @JvmField val forced: Boolean = false,
    @JvmField val showDialog: Boolean = false,
    @JvmField val statusMessage: String = "",
    @JvmField val apkFile: File? = null,
    @JvmField val betaEnabled: Boolean = false,
    @JvmField val checking: Boolean = false,
    @JvmField val downloading: Boolean = false,
    @JvmField val progress: Float = 0f,
    /** The result of the last check, kept so an install request can reuse it. */
    val installAction: Result<UpdateState>? = null,
)
