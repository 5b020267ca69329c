/*
 * Verifies a downloaded APK and hands it to the system package installer. If this app may not yet
 * install packages, it opens the unknown-sources settings screen instead. Any failure other than
 * cancellation is logged and written into UpdateManager.state.
 */
package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import app.update.ReleaseInfo
import app.update.UpdateManager
import com.belviria.app.MainActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstallUpdate(
    private val activity: MainActivity,
    private val apkFile: File,
    private val repository: ReleaseInfo,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // Verification does file I/O, so it runs off the caller's thread; any exception it
            // throws skips the install and reaches the catch below.
            withContext(Dispatchers.IO) {
                UpdateManager.verifyApk(apkFile, repository)
            }
            if (!activity.packageManager.canRequestPackageInstalls()) {
                activity.deviceLauncher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}")))
                // Nothing is installed on this pass; the install has to be started again after
                // permission is granted.
                return
            }
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.updates", apkFile)
            // The read grant lets the installer open the content URI.
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an install failure by the
            // generic catch.
            throw error
        } catch (error: Exception) {
            Log.e("BelviRiaUpdate", "stage=install sdk=${Build.VERSION.SDK_INT} version=1.8.0", error)
            // Clearing installAction makes CheckInstallState fetch a fresh result on its next run.
            UpdateManager.state.value = UpdateManager.state.value.copy(installAction = null, statusMessage = "安装更新失败：${error.message ?: "无法打开系统安装器"}；可重新下载重试")
        }
    }
}
