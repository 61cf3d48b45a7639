package com.brareto.engine.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.Utils
import java.io.File
import java.util.UUID

/**
 * Folders of the render engine. Every getter creates its folder on access. Folders that callers
 * append a file name to end with "/"; the cache root does not, as callers add the separator.
 * Each folder is reachable both as a property and as a getter, since callers use both forms.
 */
object FileManager {

    /**
     * 引擎根目录：mcfx 的资源（assets/res 复制到此），特效的 shader 与 resource
     */
    fun getAVUEngineRootDir(): String = dir(File(Utils.getApp().filesDir, "avu_engine")) + "/"

    /**
     * 引擎缓存根目录，每次新建工程时清空
     */
    fun getCacheRootDir(): String = dir(File(Utils.getApp().cacheDir, "avu_cache"))

    val cacheRootDir: String @JvmName("cacheRootDirPath") get() = getCacheRootDir()

    fun clearEngineCacheDir() {
        FileUtils.deleteAllInDir(getCacheRootDir())
    }

    /** 草稿目录 */
    fun getDraftRootDir(): String = dir(File(Utils.getApp().filesDir, "draft")) + "/"

    /** 自动保存的临时草稿目录 */
    fun getTempDraftRootDir(): String = dir(File(Utils.getApp().filesDir, "tempDraft")) + "/"

    val tempDraftRootDir: String @JvmName("tempDraftRootDirPath") get() = getTempDraftRootDir()

    /** 导入（下载、解压）的草稿目录 */
    fun getImportDraftDir(): String = dir(File(Utils.getApp().filesDir, "importDraft")) + "/"

    /** 二维码素材包目录 */
    fun getQRFileDir(): String = dir(File(Utils.getApp().filesDir, "qrMaterial")) + "/"

    /** 特效配置（<effectType>.json），mcfx 在此读取特效描述 */
    fun getEffectJsonFileDir(): String = getAVUEngineRootDir() + dirName("shader")

    val effectJsonFileDir: String @JvmName("effectJsonFileDirPath") get() = getEffectJsonFileDir()

    /** 特效资源（<effectType>/ 目录） */
    fun getEffectSourceFileDir(): String = getAVUEngineRootDir() + dirName("resource")

    val effectSourceFileDir: String @JvmName("effectSourceFileDirPath") get() = getEffectSourceFileDir()

    /** 粒子贴图（assets/res/particles 复制到此） */
    fun getParticlesFileDir(): String = getAVUEngineRootDir() + dirName("particles")

    val particlesFileDir: String @JvmName("particlesFileDirPath") get() = getParticlesFileDir()

    /** 文字图片 */
    fun getTxtImgFileDir(): String = dir(File(getCacheRootDir(), "txtImg")) + "/"

    /** 渐变色纹理的文件名，纹理内容由 updateGLTexture 推送 */
    fun getSolidGradualPath(): String = getCacheRootDir() + "/solid_gradual.png"

    /**
     * 创建一张纯色图片，默认透明。创建元素时作为占位图使用
     */
    fun createSizePic(width: Int, height: Int, fillColor: Int = Color.TRANSPARENT): String =
        savePic(dir(File(getCacheRootDir(), "sizePic")), width, height, fillColor)

    fun createCachePic(width: Int, height: Int, fillColor: Int): String =
        savePic(dir(File(getCacheRootDir(), "cachePic")), width, height, fillColor)

    /** 画布大小的图片（画笔、涂鸦元素的底图） */
    fun createFullSizePic(width: Int, height: Int, fillColor: Int = Color.TRANSPARENT): String =
        savePic(dir(File(getCacheRootDir(), "fullSizePic")), width, height, fillColor)

    fun createMaskCachePic(width: Int, height: Int, fillColor: Int): String =
        savePic(dir(File(getCacheRootDir(), "maskPic")), width, height, fillColor)

    fun createBackgroundCachePic(width: Int, height: Int, fillColor: Int): String =
        savePic(dir(File(getCacheRootDir(), "backgroundPic")), width, height, fillColor)

    /**
     * Width and height below 1 are taken as 1, so a view that is not laid out yet still gets a
     * picture.
     */
    private fun savePic(dir: String, width: Int, height: Int, fillColor: Int): String {
        val path = dir + File.separator + UUID.randomUUID() + ".png"
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(fillColor)
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG, true)
        return path
    }

    private fun dirName(name: String): String {
        FileUtils.createOrExistsDir(getAVUEngineRootDir() + name)
        return "$name/"
    }

    private fun dir(file: File): String {
        FileUtils.createOrExistsDir(file)
        return file.absolutePath
    }
}
