/*
 * Gathers the app's file-system locations in one place. Each getter builds a folder under the
 * external cache, the internal files dir, the engine root or the shared Download folder, and
 * creates it if missing before returning it as a File or a path. Several string getters end the
 * path with "/" so callers can append file names directly. The clear functions empty a folder
 * through FileUtils.deleteAllInDir, and clearAllEditCache runs several of them in turn. The two
 * create...CachePic functions draw a solid-colour PNG into the background or paintMaskCache folder
 * and return its path.
 */
package com.brareto.wallpaper_app.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.Utils
import java.io.File
import java.util.UUID

/**
 * Nothing is cached between calls; each getter rereads Utils.getApp()'s directories and reruns
 * createOrExistsDir.
 */
object FileManager {

    /**
     * getInnerFileCacheDir's "lansong" folder lies inside this "wallpaper" folder, so it falls
     * within the scope of this clear.
     */
    fun clearCache() {
        FileUtils.deleteAllInDir(getExternalCacheModuleDir())
    }

    /**
     * The method only returns a path and creates no file. Any old file at that path is deleted
     * first, so the caller writes to a fresh file. For example, "out" and ".mp4" give
     * ".../wallpaper/out.mp4".
     */
    fun getExternalCacheFilePath(fileName: String, suffix: String): String {
        val outputPathBase = "${getExternalCacheModuleDir().absolutePath}/$fileName$suffix"
        val file = File(outputPathBase)
        if (file.exists()) {
            file.delete()
        }
        return outputPathBase
    }

    /**
     * 外部缓存路径
     */
    private fun getExternalCacheModuleDir(): File =
            File(Utils.getApp().externalCacheDir, "wallpaper").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 遮罩目录
     */
    fun getExternalMaskModuleDir(): File =
            File(Utils.getApp().externalCacheDir, "mask").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 滤镜目录
     */
    fun getExternalFilterModuleDir(): File =
            File(Utils.getApp().externalCacheDir, "filter").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 背景目录
     */
    fun getExternalBackgroundModuleDir(): File =
            File(Utils.getApp().externalCacheDir, "background").apply { FileUtils.createOrExistsDir(this) }


    /**
     * 创建预设背景纯色图
     */
    fun createBackgroundCachePic(w: Int, h: Int, color: Int = Color.WHITE): String {
        var cachePath = ""
        if (w % 10 == 0 && h % 10 == 0) {
            w / 10
            h / 10
        }
        // A random UUID name means each call adds a new file, and these files pile up until
        // clearBackgroundCache runs.
        cachePath = "${getExternalBackgroundModuleDir().absolutePath}${File.separator}${UUID.randomUUID()}.png"
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 image takes about 8.3 MB in memory.
        // createBitmap throws if w or h is 0 or less.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).run {
            drawColor(color)
        }
        ImageUtils.save(bitmap, cachePath, Bitmap.CompressFormat.PNG, true)
        return cachePath
    }

    /** 删除背景缓存目录 */
    fun clearBackgroundCache() {
        FileUtils.deleteAllInDir(getExternalBackgroundModuleDir().absolutePath)
    }

    /**
     * 创建预设遮罩纯色图
     */
    fun createMaskCachePic(w: Int, h: Int, color: Int = Color.WHITE): String {
        var cachePath = ""
        if (w % 10 == 0 && h % 10 == 0) {
            w / 10
            h / 10
        }
        // This writes to the "paintMaskCache" folder, not the "mask" folder, and no clear function
        // in this object empties that folder.
        cachePath = "${getMaskFileCacheDir()}${File.separator}${UUID.randomUUID()}.png"
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).run {
            drawColor(color)
        }
        ImageUtils.save(bitmap, cachePath, Bitmap.CompressFormat.PNG, true)
        return cachePath
    }



    /**
     * 模糊遮罩目录
     */
    fun getExternalVagueModuleDir(): File =
            File(Utils.getApp().externalCacheDir, "Vague").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 遮罩图目录
     */
    fun getMaskFileCacheDir() = File(Utils.getApp().externalCacheDir, "paintMaskCache").apply { FileUtils.createOrExistsDir(this) }.absolutePath

    /**
     * 遮罩图目录
     */
    fun getMaskFileAndroidCacheDir() = File(Utils.getApp().externalCacheDir, "paintMaskCacheAndroid").apply { FileUtils.createOrExistsDir(this) }.absolutePath

    /**
     * 遮罩图模板目录
     */
    fun getMaskFileTemplateCacheDir() = File(Utils.getApp().externalCacheDir, "paintMaskCacheTemplate").apply { FileUtils.createOrExistsDir(this) }.absolutePath

    /**
     * 获取内置特效资源本地路径
     */
    fun getInnerFileCacheDir() = File(File(Utils.getApp().externalCacheDir, "wallpaper"), "lansong").apply { FileUtils.createOrExistsDir(this) }.absolutePath

    /**
     * This folder sits in internal storage (filesDir), unlike the cache folders above, and
     * clearTempDraft empties it.
     */
    fun getTempDraftRootDir() = File(Utils.getApp().filesDir, "tempDraft").apply { FileUtils.createOrExistsDir(this) }.absolutePath + "/"

    /**
     * 获取引擎根目录
     */
    fun getAVUEngineRootDir(): String = com.brareto.engine.utils.FileManager.getAVUEngineRootDir()

    /**
     * 获取模板目录
     */
    fun getEffectSourceDir(name: String) = File(getAVUEngineRootDir() + "resource/", name).apply { FileUtils.createOrExistsDir(this) }

    /**
     * 获取着色器路径
     */
    fun getEffectDir() = File(getAVUEngineRootDir(), "shader").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 获取噪声图路径
     */
    fun getNoiseDir() = File(getAVUEngineRootDir(), "noise").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 文字文件存放路径
     */
    fun getFontStyleDir() = File(getAVUEngineRootDir(), "font").apply { FileUtils.createOrExistsDir(this) }

    /**
     * 获取 缓存目录
     */
    fun getTempCacheDir() = File(Utils.getApp().externalCacheDir, "file_cache").apply { FileUtils.createOrExistsDir(this) }


    /**
     * Crash files stay in the external cache, and no clear function here removes them.
     */
    fun getCrashDirPath(): String {
        val crashPath =File(Utils.getApp().externalCacheDir,"crash").apply {  FileUtils.createOrExistsDir(this)  }.absolutePath
        return crashPath + "/"
    }

    fun getResCachePath(): String {
        val inputPathBase = File(Utils.getApp().filesDir, "resCache").apply {  FileUtils.createOrExistsDir(this)  }.absolutePath
        return inputPathBase + "/"
    }

    /**
     * Unlike resCache, neither online cache folder has a clear function here, so clearAllEditCache
     * keeps them.
     */
    fun getOnlineResCachePath(): String {
        val inputPathBase = File(Utils.getApp().filesDir, "onlineResCache").apply {  FileUtils.createOrExistsDir(this)  }.absolutePath
        return inputPathBase + "/"
    }

    fun getOnlineShapeMaskResCachePath(): String {
        val inputPathBase = File(Utils.getApp().filesDir, "onlineShapeMaskResCache").apply {  FileUtils.createOrExistsDir(this)  }.absolutePath
        return inputPathBase + "/"
    }

    /** 删除资源缓存目录 */
    fun clearResCachePath() {
        // This builds the File directly instead of calling getResCachePath, so clearing never
        // creates the folder.
        FileUtils.deleteAllInDir(File(Utils.getApp().filesDir, "resCache"))
    }

    /**
     * 导出文件缓存
     */
    fun getExportPath(): String {
        val inputPathBase = File(Utils.getApp().filesDir, "export").apply {  FileUtils.createOrExistsDir(this)  }.absolutePath
        return inputPathBase + "/"
    }

    /** 清除导出目录 */
    fun clearExportPath() {
        // This matches the "export" folder from getExportPath.
        FileUtils.deleteAllInDir(File(Utils.getApp().filesDir, "export"))
    }

    /**
     * 清除缓存目录
     */
    fun clearFileCachePath() {
        // getTempCacheDir creates "file_cache" if it is missing, just before it is emptied.
        FileUtils.deleteAllInDir(getTempCacheDir())
    }



    // 编辑自动草稿目录
    fun clearTempDraft() {
        FileUtils.deleteAllInDir(File(Utils.getApp().filesDir, "tempDraft"))
    }

    /**
     * 清除所有缓存
     */
    fun clearAllEditCache() {
        // Clears only temp drafts, file_cache, background, resCache and export. Mask, filter,
        // online, crash and download folders are left in place.
        clearTempDraft() //清除临时草稿
        clearFileCachePath()//清除缓存目录
        clearBackgroundCache()//背景缓存目录
        clearResCachePath() //清除资源缓存
        clearExportPath() // 导出路径
        clearImportDraft()
    }

    fun getResDownloadDir(): File {
        // The folder sits in shared storage at "<storage root>/Download/WallpaperResource",
        // outside the app's private folders, so app cache clearing never reaches it. The result of
        // createOrExistsDir is ignored, so the returned File may not exist.
        val root = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/", "WallpaperResource").apply {
            FileUtils.createOrExistsDir(this)
        }
        return root
    }

    fun clearImportDraft() =  Unit
}
