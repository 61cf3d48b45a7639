/*
 * Resolves, creates and empties the app's cache and working folders. Most folders live under the
 * app's external cache directory, while drafts, resource caches and exports live under its
 * internal files directory. Each getter rebuilds its path and creates the folder on every access,
 * so callers always receive a folder that exists. Some getters return a String ending in "/",
 * others a File or a bare path, so callers must join names to match. The clear functions empty
 * folders but keep them; clearAllEditCache runs six of them in a row.
 */
package com.brareto.wallpaper.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import java.io.File
import java.util.UUID

object FileManager {

    /**
     * 清理缓存文件
     */
    fun clearCache() {
        // Deletes only plain files directly inside the wallpaper folder. Subfolders, such as the
        // lansong folder behind innerFileCacheDir, keep their contents.
        val wallpaperPath: File = getExternalCacheModuleDir()
        wallpaperPath.listFiles()?.filter { it.isFile }?.forEach { it.delete() }
    }


    /**
     * 获取缓存文件路径，已存在的同名文件会被删除
     *
     * @param fileName 文件名（不含后缀）
     * @param suffix 后缀，E.g. ".jpg"
     * @return 文件路径
     */
    fun getExternalCacheFilePath(fileName: String, suffix: String): String {
        // Deleting a stale file up front lets a writer such as an FFmpeg run start fresh under a
        // reused name. The file itself is not created here.
        val sb = StringBuffer()
        val dirPath = getExternalCacheModuleDir().absolutePath
        sb.append(dirPath)
        sb.append("/")
        sb.append(fileName)
        sb.append(suffix)
        val pathStr = sb.toString()
        val file = File(pathStr)
        if (file.exists()) {
            file.delete()
        }
        return pathStr
    }



    /**
     * 获取外部缓存文件目录
     */
    private fun getExternalCacheModuleDir(): File {
        // Resolved on every call and created if absent, so callers never create the wallpaper
        // folder themselves.
        val externalCacheDir = com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(externalCacheDir, "wallpaper")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 获取外部缓存文件目录
     */
    val externalMaskModuleDir: File
    get() {
        val externalCacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        // This folder is separate from paintMaskCache, which createMaskCachePic writes to.
        val fileCacheModuleDir = File(externalCacheDir, "mask")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }
    /**
     * 获取外部缓存文件目录
     */
    val externalFilterModuleDir: File
    get() {
        val externalCacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(externalCacheDir, "filter")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }
    /**
     * 获取外部缓存文件目录
     */
    val externalBackgroundModuleDir: File
    get() {
        val externalCacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(externalCacheDir, "background")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    fun createBackgroundCachePic(width: Int, height: Int, fillColor: Int = Color.WHITE): String {

        if (width % 10 == 0 && height % 10 == 0) {
            val widthUnit = width / 10
            val heightUnit = height / 10
        }

        // A random UUID name keeps every background picture distinct, so earlier pictures stay on
        // disk until clearBackgroundCache runs.
        val pictureCacheFilePath =
            externalBackgroundModuleDir.absolutePath + File.separator + UUID.randomUUID() + ".png"

        // Fills a width × height ARGB_8888 bitmap with one color. Example: 1080 × 1920 takes
        // 1080·1920·4 ≈ 8.3 MB in memory before it is saved as PNG.
        val bgPic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bgPic)
        canvas.drawColor(fillColor)
        ImageUtils.save(bgPic, pictureCacheFilePath, Bitmap.CompressFormat.PNG, true)

        return pictureCacheFilePath
    }

    fun clearBackgroundCache() {
        // Removes every picture that createBackgroundCachePic has produced.
        FileUtils.deleteAllInDir(externalBackgroundModuleDir.absolutePath)
    }

    /**
     * 创建一张纯色图片
     */
    fun createMaskCachePic(width: Int, height: Int, fillColor: Int = Color.WHITE): String {

        if (width % 10 == 0 && height % 10 == 0) {
            val widthUnit = width / 10
            val heightUnit = height / 10
        }

        // Mask pictures go into paintMaskCache through maskFileCacheDir, not into the mask folder
        // of externalMaskModuleDir.
        val pictureCacheFilePath =
            maskFileCacheDir + File.separator + UUID.randomUUID() + ".png"

        val bgPic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bgPic)
        canvas.drawColor(fillColor)
        ImageUtils.save(bgPic, pictureCacheFilePath, Bitmap.CompressFormat.PNG, true)

        return pictureCacheFilePath
    }

    /**
     * 获取外部缓存文件目录
     */
    val externalVagueModuleDir: File
    get() {
        val externalCacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(externalCacheDir, "Vague")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 图片遮罩缓存目录
     */
    val maskFileCacheDir: String
    get() {
        val cacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(cacheDir, "paintMaskCache")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        // The path has no trailing separator, so callers append File.separator, as
        // createMaskCachePic does.
        return fileCacheModuleDir.absolutePath
    }

    /**
     * 遮罩缓存目录
     */
    val maskFileAndroidCacheDir: String
    get() {
        val cacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(cacheDir, "paintMaskCacheAndroid")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir.absolutePath
    }
    /**
     * 模板遮罩缓存目录
     */
    val maskFileTemplateCacheDir: String
    get() {
        val cacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(cacheDir, "paintMaskCacheTemplate")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir.absolutePath
    }

    //内部例子资源文件夹
    val innerFileCacheDir: String
        get() {
            val cacheDir =
                com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
            // Nested inside the wallpaper cache folder, so clearCache, which removes only
            // top-level files, leaves it alone.
            val baseDir = File(cacheDir, "wallpaper")
            val fileCacheModuleDir = File(baseDir, "lansong")
            FileUtils.createOrExistsDir(fileCacheModuleDir)
            return fileCacheModuleDir.absolutePath
        }


    /**
     * 草稿缓存目录
     */
    val tempDraftRootDir: String

        get() {

            val importDraftDir =
                File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "tempDraft")
            FileUtils.createOrExistsDir(importDraftDir)
            // The trailing "/" lets callers append a file name directly; crash, resCache, online
            // resource and export paths follow the same rule.
            return importDraftDir.absolutePath + "/"
        }

    /**
     * 视频编辑engine缓存目录
     */
    fun getAVUEngineRootDir(): String? {
        return com.brareto.engine.utils.FileManager.getAVUEngineRootDir()
    }

    //获取源资源文件包
    fun getEffectSourceDir(name: String): File {
        // The engine root is joined by plain string concatenation, so this path is right only when
        // that root ends with a separator. The engine folders below use File(parent, child)
        // instead.
        val fileCacheModuleDir = File(getAVUEngineRootDir() + "resource/", name)
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 视频编辑engine缓存目录
     */
    val effectDir: File
    get() {
        val fileCacheModuleDir = File(getAVUEngineRootDir(), "shader")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 视频编辑engine缓存目录
     */
    val noiseDir: File
    get() {
        val fileCacheModuleDir = File(getAVUEngineRootDir(), "noise")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 视频编辑engine缓存目录
     */
    val fontStyleDir: File
    get() {
        val fileCacheModuleDir = File(getAVUEngineRootDir(), "font")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    val tempCacheDir: File
    get() {
        val cacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(cacheDir, "file_cache")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

    /**
     * 崩溃信息的文件路径
     */
    fun getCrashDirPath(): String? {

        val cacheDir =
            com.brareto.utils_standard.util.Utils.getApp().externalCacheDir
        val fileCacheModuleDir = File(cacheDir, "crash")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir.absolutePath + "/"
    }


    val resCachePath: String
        get() {

            val resCacheFile =
                File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "resCache")
            FileUtils.createOrExistsDir(resCacheFile)
            return resCacheFile.absolutePath + "/"
        }

    fun getOnlineResCachePath(): String? {
        val resCacheFile =
            File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "onlineResCache")
        FileUtils.createOrExistsDir(resCacheFile)
        return resCacheFile.absolutePath + "/"
    }

    //在线的形状遮罩
    fun getOnlineShapeMaskResCachePath(): String? {
        val resCacheFile =
            File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "onlineShapeMaskResCache")
        FileUtils.createOrExistsDir(resCacheFile)
        return resCacheFile.absolutePath + "/"
    }

    /**
     * 删除缓存文件夹内的资源
     */
    fun clearResCachePath() {
        val resCacheFile =
            File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "resCache")
        // Empties only resCache; onlineResCache and onlineShapeMaskResCache are left as they are.
        FileUtils.deleteAllInDir(resCacheFile)
    }

    val exportPath: String
        /**
         * 获取导出目录
         */
        get() {
            val exportFile = File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "export")
            FileUtils.createOrExistsDir(exportFile)
            return exportFile.absolutePath + "/"
        }

    /**
     * 清理导入草稿目录
     */
    fun clearImportDraft() {
        // The import draft folder comes from the engine's FileManager, not from this object.
        FileUtils.deleteAllInDir(com.brareto.engine.utils.FileManager.getImportDraftDir())
    }

    /**
     * 删除导出目录中的文件
     */
    fun clearExportPath() {
        val exportFile = File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "export")
        FileUtils.deleteAllInDir(exportFile)
    }

    /**
     * 清理文件缓存目录
     */
    fun clearFileCachePath() {
        val resCacheFile =
            tempCacheDir
        // Only the contents of file_cache are removed; the folder stays, since tempCacheDir has
        // just created it.
        com.brareto.utils_standard.util.FileUtils.deleteAllInDir(resCacheFile)
    }

    /**
     * 删除临时草稿
     */
    fun clearTempDraft() {
        val resCacheFile =
            File(com.brareto.utils_standard.util.Utils.getApp().filesDir, "tempDraft")
        FileUtils.deleteAllInDir(resCacheFile)
    }

    /**
     * Order: temporary drafts, file_cache, background pictures, resCache, export, then import
     * drafts. The wallpaper, mask, filter, Vague and paint-mask caches are not touched.
     */
    fun clearAllEditCache() {
        clearTempDraft()
        clearFileCachePath()
        clearBackgroundCache()
        clearResCachePath()
        clearExportPath()
        clearImportDraft()
    }

    //获取下载素材的目录
    fun getResDownloadDir(): File
    {
        // Uses the shared Download folder of external storage rather than an app folder, and none
        // of the clear functions here touch it.
        val root = Environment.getExternalStorageDirectory().absolutePath + "/Download/"
        val fileCacheModuleDir = File(root, "WallpaperResource")
        FileUtils.createOrExistsDir(fileCacheModuleDir)
        return fileCacheModuleDir
    }

}
