/*
 * Downloads the noise zip into cacheDir under the URL's file name, then extracts downloadFile into
 * unzipDir, creating that directory first. True means no exception was thrown; exceptions are
 * swallowed without logging.
 */
package com.brareto.wallpaper.vm

import com.brareto.utils_standard.util.ZipUtils
import com.brareto.utils_standard.util.FileUtils
import java.io.File

/**
 * noise下载&解压
 */
internal suspend fun WallpaperEngineViewModel.downloadNoiseZipIsSuccess(
    downloadFile: File,
    downloadUrl: String,
    cacheDir: File,
    unzipDir: File
): Boolean {
    if (downloadFile.exists()) {
        FileUtils.delete(downloadFile)
    }
    return try {
        suspendDownload(downloadUrl, File(cacheDir, FileUtils.getFileName(downloadUrl)).absolutePath)
        FileUtils.createOrExistsDir(unzipDir)
        ZipUtils.unzipFile(downloadFile.absolutePath, unzipDir.absolutePath)
        true
    } catch (e: Exception) {
        false
    }
}
