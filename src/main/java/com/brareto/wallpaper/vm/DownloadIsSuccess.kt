/*
 * Deletes any earlier copy of the target zip, downloads it with suspendDownload and unpacks it
 * with unzipFile. It returns true only when both finish without throwing; any exception is printed
 * and yields false.
 */
package com.brareto.wallpaper.vm

import com.brareto.utils_standard.util.FileUtils
import java.io.File

internal suspend fun WallpaperEngineViewModel.downloadIsSuccess(
    downloadFile: File,
    downloadUrl: String,
    effectId: Int,
    urlFileVersion: Int,
    effectCacheDir: File,
    effectCacheSourceDir: File
): Boolean {
    //5.1 删除旧的zip
    FileUtils.delete(downloadFile)
    //5.2 下载zip，并且解压下载的资源
    return try {
        suspendDownload(downloadUrl, downloadFile.absolutePath)
        unzipFile(effectId, urlFileVersion, downloadFile, effectCacheDir, effectCacheSourceDir)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
