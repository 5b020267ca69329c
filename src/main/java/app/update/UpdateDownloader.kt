/*
 * Downloads the APK for the release held in the manager's state into the cache's updates
 * directory, under the manager's mutex so only one download runs at a time. Beta releases first
 * need a successful fetchState. A previously saved file that still verifies is reused. Otherwise
 * the code checks free space and the download URL, downloads into a pending file while writing
 * progress into state, verifies it, and renames it to the final name. Failures return
 * Result.failure with a message for the current stage, and cancellation is rethrown.
 */
package app.update

import android.os.Build
import android.util.Log
import app.capture.ui.downloadApk
import app.compose.ui.ComposeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.net.URL
import kotlin.coroutines.coroutineContext

internal suspend fun UpdateManager.downloadLatestApk(): Result<File> {
    // This read happens outside the lock only to decide whether the beta permission refresh is
    // needed.
    val current = state.value.release
    // Internal test builds need a fresh permission check before they may be downloaded.
    if (current != null && current.isBeta) {
        if (!fetchState().isSuccess) {
            showStatus("请联网核验内测权限后重新下载")
            return Result.failure(IllegalStateException("请联网核验内测权限后重新下载"))
        }
    }
    return mutex.withLock {
        // The release is read again under the lock because fetchState above may have changed or
        // cleared it.
        val release = state.value.release
        if (release == null) {
            showStatus("当前没有可下载的更新，内测权限或版本状态可能已调整，请重新检查更新")
            return@withLock Result.failure(
                IllegalStateException("当前没有可下载的更新，内测权限或版本状态可能已调整，请重新检查更新"),
            )
        }
        val updateDir = File(appContext.cacheDir, "updates")
        // Both file names include the versionCode, so a saved package is only reused for that same
        // version.
        val apkFile = File(updateDir, "belviria-${release.versionCode}.apk")
        val partialFile = File(updateDir, "belviria-${release.versionCode}.pending.apk")
        // Stage is advanced before each risky step, so the log and errorMessage name the step that
        // actually threw.
        var stage = "准备下载失败"
        // Clearing apkFile keeps a stale package from being offered while a new download is in
        // progress.
        state.value = state.value.copy(
            downloading = true,
            progress = 0f,
            statusMessage = "正在下载更新…",
            apkFile = null,
        )
        try {
            if (!updateDir.isDirectory && !updateDir.mkdirs()) {
                throw IllegalStateException("无法创建更新目录，请检查手机剩余空间")
            }
            if (apkFile.isFile) {
                // Reuse an already downloaded package if it still verifies.
                if (runCatching { verifyApk(apkFile, release) }.isSuccess) {
                    state.value = state.value.copy(
                        progress = 1f,
                        statusMessage = "安装包已验签，请确认系统安装提示",
                        apkFile = apkFile,
                    )
                    // Returning here still runs the finally block, which resets downloading to
                    // false.
                    return@withLock Result.success(apkFile)
                }
                // A saved file that fails verification is removed before downloading again; if
                // removal fails, the check throws into the generic catch.
                check(apkFile.delete()) { "无法清理旧更新包" }
            }
            // Keep 1 MiB of headroom beyond the package size.
            check(updateDir.usableSpace >= release.size + 1_048_576L) {
                "手机存储空间不足，请清理后重试"
            }

            val downloadUrl = URL(release.downloadUrl)
            val allowedHost = URL("https://updates.example")
            check(with(ComposeUtils) { downloadUrl.isValidReleaseUrl(allowedHost, release.isBeta) }) {
                "更新下载地址无效"
            }
            stage = "下载更新失败"
            // The caller's context is captured so the progress callback can abort through
            // ensureActive once this coroutine is cancelled.
            val downloadContext = coroutineContext
            downloadApk(downloadUrl, partialFile, release.size, CoroutineScope(downloadContext)) { progress ->
                downloadContext.ensureActive()
                state.value = state.value.copy(progress = progress)
            }
            stage = "更新包校验失败"
            state.value = state.value.copy(
                statusMessage = "下载完成，正在校验安装包…",
            )
            verifyApk(partialFile, release)
            // Checking for cancellation after verification keeps a cancelled download from being
            // promoted to the final file.
            downloadContext.ensureActive()
            stage = "保存更新包失败"
            // The rename happens only after verifyApk succeeds, so a file under the final name has
            // always passed verification.
            check(partialFile.renameTo(apkFile)) { "无法保存更新包" }
            state.value = state.value.copy(
                downloading = false,
                progress = 1f,
                statusMessage = "安装包已验签，请确认系统安装提示",
                apkFile = apkFile,
            )
            Result.success(apkFile)
        } catch (e: CancellationException) {
            state.value = state.value.copy(
                statusMessage = "下载已中断，可点击重新下载",
            )
            throw e
        } catch (e: Exception) {
            Log.e(
                "BelviRiaUpdate",
                "stage=$stage sdk=${Build.VERSION.SDK_INT} " +
                    "current=1.8.0 target=${release.versionName}",
                e,
            )
            state.value = state.value.copy(
                statusMessage = errorMessage(stage, e),
                apkFile = null,
            )
            Result.failure(e)
        } finally {
            // The pending file is deleted on every path; after a successful rename it no longer
            // exists, so the delete does nothing.
            partialFile.delete()
            state.value = state.value.copy(downloading = false)
        }
    }
}
