/*
 * Ensures an effect's resource files are on disk, then passes their directory to success or calls
 * failure. Bundled assets seed the cache first when a matching shader JSON is bundled but not yet
 * cached. The download URL decides the rest. An empty URL, or checkVersion returning false, ends
 * in success without a download. Effect 402 with no usable version goes to downloadNoiseZip. Any
 * other case has downloadIsSuccess fetch and unpack the zip on the IO dispatcher.
 */
package com.brareto.wallpaper.vm

import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.utils.FileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallpaperEngineViewModel.downloadIfNeedTask(
    effectId: Int,
    downloadUrl: String?,
    success: (resPath: String) -> Unit,
    failure: () -> Unit
) {
    val effectCacheDir = FileManager.effectDir
    val effectCacheSourceDir = FileManager.getEffectSourceDir(effectId.toString())
    //没有目录，先创建
    FileUtils.createOrExistsDir(effectCacheDir)
    FileUtils.createOrExistsDir(effectCacheSourceDir)

    // Errors from the asset copy are only printed, so the URL checks below still run.
    try {
        // Seeding runs only when the asset list holds "<id>.json" and the cached JSON is absent,
        // so an existing cache is not overwritten here.
        val shaderRes = "res/shader/${effectId}.json"
        val file = File(effectCacheDir, "${effectId}.json")
        //判断assets中是否存在，不存在直接走下载
        if (Utils.getApp().assets.list("res/shader/")?.find { fileName ->
                FileUtils.getFileName(fileName) == "${effectId}.json"
            }?.isNotEmpty() == true && !file.exists()
        ) {
            FileUtils.createOrExistsDir(effectCacheDir)
            FileUtils.createOrExistsDir("${FileManager.getAVUEngineRootDir()}/resource/${effectId}")
            ResourceUtils.copyFileFromAssets(shaderRes, file.absolutePath)
            ResourceUtils.copyFileFromAssets(
                "res/resource/${effectId}",
                effectCacheSourceDir.absolutePath
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //1. 下载地址为空，直接返回根目录，不需要下载
    if (downloadUrl.isNullOrEmpty()) {
        success(effectCacheSourceDir.absolutePath)
        return
    }
    //2. 解析出fileName
    var urlFileName: String? = downloadUrl.substringAfterLast("/")
    // substringAfterLast returns the whole string when there is no "/", so equality means the URL
    // has no file segment.
    if (urlFileName == downloadUrl) {
        urlFileName = null
    }
    // For example, "fx_v3.zip" gives "fx_v3", then "v3", then 3. "fx.zip" gives "x", which is not
    // a number, so the version is -1.
    val urlFileVersion =
        urlFileName?.substringBefore(".")?.substringAfterLast("_")?.substring(1)?.toIntOrNull()
            ?: -1
    //3. 无版本号的402资源，单独下载处理
    if (urlFileVersion <= 0) {
        if (effectId == 402) {
            downloadNoiseZip(effectId, downloadUrl, failure, success)
            return
        }
    }
    //4. 版本管理 -- 没有新版本直接返回根目录，不需要下载
    if (!checkVersion(effectId, effectCacheDir, urlFileVersion)) {
        success(effectCacheSourceDir.absolutePath)
        return
    }
    //5.下载最新zip，并解压
    val downloadFile = File(effectCacheDir, urlFileName ?: "downloadFile.zip")
    val isSuccess = withContext(Dispatchers.IO) {
        downloadIsSuccess(
            downloadFile,
            downloadUrl,
            effectId,
            urlFileVersion,
            effectCacheDir,
            effectCacheSourceDir
        )
    }
    if (isSuccess) {
        success(effectCacheSourceDir.absolutePath)
    } else {
        failure()
    }
}
