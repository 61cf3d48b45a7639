/*
 * Loads images from disk as bitmaps that are scaled down to a size limit and turned upright from
 * their EXIF orientation, and saves bitmaps as PNG files. The one-argument createSmallBitmap takes
 * its limit from calculateMaxBitmapSize. That limit is the smallest of the screen diagonal, the
 * canvas bitmap limit and the OpenGL texture limit, which is queried through a temporary EGL
 * context. The two-argument form then samples while decoding, rescales with scale, which recycles
 * the decoded bitmap it replaces, and rotates by the angle from getBitmapDegree.
 */
package com.brareto.engine.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.media.ExifInterface
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.util.Log
import android.view.WindowManager
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.Utils
import java.io.File
import java.io.IOException
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Desc: Bitmap工具类
 */
object BitmapUtils {
    /**
     * 将 bitmap 保存到本地，返回保存路径
     */
    fun bitmap2Path(bitmap: Bitmap?, isRecycle: Boolean): String {
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // to the same file; the path is returned whether or not the save succeeded.
        val outputPath = FileManager.getTxtImgFileDir() + System.currentTimeMillis() + ".png"
        ImageUtils.save(bitmap, outputPath, Bitmap.CompressFormat.PNG, isRecycle)
        return outputPath
    }

    /**
     * 根据图片路径生成缩小后的 bitmap，最长边不超过 1920
     */
    fun createSmallBitmap(picPath: String?): Bitmap? {
        val maxBitmapSize = calculateMaxBitmapSize(Utils.getApp())
        // Rounds the limit down to an even number and caps it at 1920: a limit of 2577 becomes
        // 2576, then 1920.
        return createSmallBitmap(picPath, min(maxBitmapSize / 2 * 2, 1920))
    }

    /**
     * 根据图片路径生成最长边不超过 maxWH 的 bitmap，并按 EXIF 信息旋转
     */
    fun createSmallBitmap(picPath: String?, maxWH: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass reads only the stored width and height, without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, options)
        var outWidth = options.outWidth
        var outHeight = options.outHeight

        val maxLength = outWidth.coerceAtLeast(outHeight)
        var sampleSize = 1
        options.inJustDecodeBounds = false
        var bitmap: Bitmap? = null
        // Sampling by an integer factor cuts memory while decoding: a 4000x3000 image with maxWH
        // 1920 gets sampleSize 4000 / 1920 + 1 = 3.
        if (maxLength > maxWH) {
            //需要采样
            sampleSize = maxLength / maxWH + 1
            options.inSampleSize = sampleSize
            bitmap = BitmapFactory.decodeFile(picPath, options)
        } else {
            bitmap = BitmapFactory.decodeFile(picPath, options)
        }
        // Targets are the original size divided by sampleSize and rounded down to even, so the
        // 4000x3000 example is scaled to 1332x1000 whatever size the decoder actually produced.
        outWidth /= sampleSize
        outWidth = outWidth / 2 * 2
        outHeight /= sampleSize
        outHeight = outHeight / 2 * 2
        bitmap = scale(
            bitmap,
            outWidth,
            outHeight, true
        )
        // A null here means the file could not be decoded.
        if (bitmap == null) {
            return null
        }
        val degree = getBitmapDegree(picPath)
        // 90 and 270 get a quarter turn (270 as -90) around the center, 180 gets a half turn, and
        // 0 leaves the bitmap as it is.
        if (degree % 180 == 90) {
            bitmap = ImageUtils.rotate(
                bitmap,
                if (degree == 270) -90 else 90,
                bitmap.width / 2.toFloat(),
                bitmap.height / 2.toFloat(), true
            )
        } else if (degree == 180) {
            bitmap =
                ImageUtils.rotate(bitmap, 180, bitmap.width / 2.toFloat(), bitmap.height / 2.toFloat(), true)
        }
        return bitmap
    }

    fun calculateMaxBitmapSize(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        // A 1080x2340 screen gives a diagonal of sqrt(1080² + 2340²) ≈ 2577, which the following
        // steps only lower, using each limit only when it is greater than zero.
        val screenSize =
            sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toInt()

        // A fresh Canvas reports the largest bitmap it accepts; the smaller of its width and
        // height limits is used.
        val canvas = Canvas()
        val canvasSize = min(canvas.maximumBitmapWidth, canvas.maximumBitmapHeight)

        var maxBitmapSize = screenSize
        if (canvasSize > 0) {
            maxBitmapSize = min(maxBitmapSize, canvasSize)
        }
        val openGLSize = getMaxTextureSize()
        if (openGLSize > 0) {
            maxBitmapSize = min(maxBitmapSize, openGLSize)
        }
        Log.d("BitmapLoadUtils", "maxBitmapSize: $maxBitmapSize")
        return maxBitmapSize
    }

    /**
     * 获取最大BitmapSize
     */
    fun getMaxTextureSize(): Int {
        var maxSize = 0
        // Any exception from the EGL query yields 0, which calculateMaxBitmapSize treats as no
        // limit.
        try {
            maxSize = getMaxTextureEgl14()
        } catch (e: Exception) {
            Log.d("BitmapLoadUtils", "getMaxTextureSize: ", e)
        }
        return maxSize
    }

    /**
     * 使用EGL14来获取bitmap最大数据
     */
    private fun getMaxTextureEgl14(): Int {
        //1.拿到显示设备EGLDisplay， 通过系统提供的 eglGetDisplay 函数
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        //2.1 初始化设备，默认，拿到版本号eglVersions
        val eglVersions = IntArray(2)
        // The major and minor EGL versions are written to slots 0 and 1 of the same array.
        EGL14.eglInitialize(eglDisplay, eglVersions, 0, eglVersions, 1)
        //配置数组
        val configAttr = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL, 0,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        // Asks for at most one config that can render OpenGL ES 2.0 into an off-screen pbuffer.
        val configs = arrayOfNulls<EGLConfig>(1)
        val configsNum = IntArray(1)
        //选择配置
        EGL14.eglChooseConfig(
            eglDisplay, configAttr, 0,
            configs, 0, configs.size,
            configsNum, 0
        )
        var maxSize = 0
        // With no matching config the method returns 0.
        if (configsNum[0] != 0) {
            val eglConfig = configs[0]
            //设置画布
            val surfaceAttr = intArrayOf(EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE)
            //3. 创建渲染表面 eglCreatePbufferSurface
            val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttr, 0)
            //指定渲染API版本为 OpenGL ES 2.0
            val contextAttr = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            //创建渲染上下文
            val eglContext =
                EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttr, 0)
            // glGetIntegerv needs a current context, so a 64x64 pbuffer and a context are made
            // current just for this query and are torn down afterwards.
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
            val maxSizeArry = IntArray(1)
            //获取最大纹理尺寸，最大显示尺寸会受最大纹理尺寸影响
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSizeArry, 0)
            maxSize = maxSizeArry[0]
            //设置当前上下文为不绑定状态
            EGL14.eglMakeCurrent(
                eglDisplay,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            //销毁Surface
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            //销毁渲染上下文
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            //终止EGL显示
            EGL14.eglTerminate(eglDisplay)
        }
        return maxSize
    }

    /**
     * 获取 Bitmap 的翻转角度
     * @param path
     * @return
     */
    fun getBitmapDegree(path: String?): Int {
        // Null or missing paths return 0 straight from the function. EXIF values other than the
        // three rotations, including mirrored ones, and read errors also give 0.
        val degree: Int = when {
            path == null -> {
                Log.e("BitmapUtils", "getBitmapDegree ERROR. file is null or not exist!")
                return 0
            }
            !fileExist(path) -> {
                Log.e("BitmapUtils", "getBitmapDegree ERROR. file is null or not exist!")
                return 0
            }
            else -> {
                try {
                    // 从指定路径下读取图片，并获取其EXIF信息
                    val exifInterface = ExifInterface(path)
                    // 获取图片的旋转信息
                    val orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            90
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            180
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            270
                        }
                        else -> {
                            0
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    0
                }
            }
        }
        return degree
    }

    /**
     * 判断文件或目录是否存在
     */
    fun fileExist(absolutePath: String?): Boolean {
        // Also true for directories.
        return absolutePath != null && File(absolutePath).exists()
    }

    /**
     * Scale image.
     *
     * If the output width and the output height are the same as the original ones, return the original image.
     *
     * @param src          The source of image.
     * @param newWidth     The new width.
     * @param newHeight    The new height.
     * @param recycle      True to recycle the source of image, false otherwise.
     * @return the scaled image
     */
    fun scale(src: Bitmap?, newWidth: Int, newHeight: Int, recycle: Boolean): Bitmap? {
        if (src == null) return null
        val ret = Bitmap.createScaledBitmap(src, newWidth, newHeight, true)
        // ret can be src itself when no new bitmap was made, so src is recycled only when it
        // differs from ret and is still live.
        if (recycle && ret != src && !src.isRecycled) src.recycle()
        return ret
    }
}
