/*
 * Turns an image file into a colored mask PNG: it decodes the file, fits it centered into the
 * target size, flips it vertically, recolors it into a mask, optionally blurs it, and writes it to
 * the given path. The three flags on the object are shared state: convertOnlineCropToMask sets
 * them, and switchBlackNWhiteColor reads them, so calling switchBlackNWhiteColor directly uses
 * whatever the last conversion left behind. generateRandomPhotoName supplies unique PNG paths in a
 * cache folder.
 */
package com.brareto.wallpaper.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Environment

import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.utils.blur.ImageProcessor
import com.brareto.wallpaper.utils.blur.RenderEffectImageProcessor
import com.brareto.wallpaper.utils.blur.RenderScriptImageProcessor
import com.brareto.wallpaper.widget.matting.StringUtils

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID

object BitmapUtils {

    /**
     * These flags are set by convertOnlineCropToMask and read only by switchBlackNWhiteColor, and
     * every caller of this object shares them.
     */
    var reverse = false
    var isBlackWhite = false
    var isNeedBlur = false

    /**
     * 在线抠图：将原图缩放到mask宽高，并且将rgb设置为指定颜色即可
     * */
    fun convertOnlineCropToMask(
        path: String,
        destPath: String,
        scale: Float,
        width: Int,
        height: Int,
        isReverse: Boolean,
        isBlackWhite: Boolean,
        isNeedBlur: Boolean
    ): String {
        // These must be stored before switchBlackNWhiteColor runs, because it reads the fields
        // rather than taking parameters.
        reverse = isReverse
        this.isBlackWhite = isBlackWhite
        this.isNeedBlur = isNeedBlur
        // 照片全路径
        val fileName = path
        val file = File(fileName)
        if (!file.exists() || !file.isFile) {
            ToastUtils.showLong("没有文件权限")
        }
        // A file that cannot be decoded returns an empty string, the same value a failed save
        // returns.
        val bitmap = BitmapFactory.decodeFile(fileName) ?: return ""
        // resize 到目标宽高，等比缩放后居中
        val resizeBitmap = resizeBitmap(bitmap, width, height)
        // Each step returns a new bitmap, and saveBitmapToCache recycles the last one whether or
        // not the write succeeds.
        val flipBitmap = flipBitmap(resizeBitmap)
        val switchBitmap = switchBlackNWhiteColor(flipBitmap)
        return saveBitmapToCache(switchBitmap, destPath)
    }

    /**
     * 将原图等比缩放并居中绘制到目标宽高
     * */
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        // 获取原图宽高
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height

        // 创建一个新的bitmap
        val output = Bitmap.createBitmap(width, height, bitmap.config)
        val canvas = Canvas(output)
        val paint = Paint()
        // 计算缩放比例
        val scaleBitmap: Bitmap
        // Only the height is too large here, so the image is fitted to the height. Example: target
        // 1080x1920 and source 1000x3000 give percent 0.64, newWidth 640 and dx (1080-640)/2 =
        // 220.
        if (width >= srcWidth && height < srcHeight) {
            // 高度超出，以高度为基准缩放
            val percent = (height.toFloat()) / srcHeight
            val newWidth = (percent * srcWidth).toInt()
            val newHeight = height
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            val dx = ((width - newWidth) / 2).toFloat()
            canvas.drawBitmap(scaleBitmap, dx, 0.toFloat(), null)
        } else if (height >= srcHeight && width < srcWidth) {
            // 宽度超出，以宽度为基准缩放
            val percent = (width.toFloat()) / srcWidth
            val newWidth = width
            val newHeight = (srcHeight * percent).toInt()
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            val dy = ((height - newHeight) / 2).toFloat()
            canvas.drawBitmap(scaleBitmap, 0.toFloat(), dy, null)
        } else {
            // 宽高都不够或者都超出，按照最长边缩放
            val newScaleWidth = (width.toFloat()) / srcWidth
            val newScaleHeight = (height.toFloat()) / srcHeight
            val minScale = Math.min(newScaleWidth, newScaleHeight)
            val newWidth = (minScale * srcWidth).toInt()
            val newHeight = (minScale * srcHeight).toInt()
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            val dx = ((width - newWidth) / 2).toFloat()
            val dy = ((height - newHeight) / 2).toFloat()
            canvas.drawBitmap(scaleBitmap, dx, dy, null)
        }
        // The scaled copy is no longer needed once it has been drawn onto output.
        if (scaleBitmap != null && !scaleBitmap.isRecycled)
            scaleBitmap.recycle()
        return output
    }

    /**
     * The input is recycled whenever a different bitmap comes back, so callers must not use src
     * afterwards. Passing false for filtering makes this a nearest-neighbour resize.
     */
    fun scale(
        src: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap {
        val dst = Bitmap.createScaledBitmap(src, newWidth, newHeight, false)
        if (dst != src && !src.isRecycled) {
            src.recycle()
        }
        return dst
    }

    /**
     * Returns the path when the PNG is written and an empty string after any exception.
     */
    private fun saveBitmapToCache(
        bitmap: Bitmap,
        path: String
    ): String {
        try {
            FileOutputStream(path).use { fileOutputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100, fileOutputStream
                )
                fileOutputStream.flush()
            }
            LogUtils.w(path)
            return path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike, so the bitmap is unusable afterwards. An empty
            // string is returned on failure.
            bitmap.recycle()
        }
        return ""
    }

    fun generateRandomPhotoFile(context: Context): File {
        return File(generateRandomPhotoName(context))
    }

    /**
     * When there is no external cache dir, it falls back to the shared Pictures folder. mkdir
     * creates only the last folder level, and a failure is only logged, so the returned path may
     * point into a missing folder.
     */
    fun generateRandomPhotoName(context: Context): String {
        var cacheFolder = context.getExternalCacheDir()
        if (cacheFolder == null) {
            cacheFolder = File(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_PICTURES,
            )
        }
        LogUtils.w("cacheFolder path = " + cacheFolder.absolutePath)
        if (!cacheFolder.exists()) {
            try {
                val result = cacheFolder.mkdir()
                LogUtils.w(" result: " + (if (result) "succeeded" else "failed"))
            } catch (e: Exception) {
                LogUtils.w("generateUri failed: $e")
            }
        }
        return StringUtils.plusString(
            UUID.randomUUID().toString().uppercase(Locale.getDefault()),
            ".png"
        ).let {
            // The result is the folder path, a separator and an upper-cased random UUID with a
            // ".png" suffix.
            StringUtils.plusString(cacheFolder.absolutePath, File.separator, it)
        }
    }

    fun switchBlackNWhiteColor(switchBitmap: Bitmap): Bitmap {
        val width = switchBitmap.width
        val height = switchBitmap.height
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // In this mode each pixel is graded by its RGB average. Pure white or fully transparent
        // pixels become transparent, and the rest take the fixed color with alpha 255-avg, so
        // darker pixels are more opaque. Example: an average of 100 gives alpha 155.
        if (isBlackWhite) {
            for (i in 0 until width) {
                for (j in 0 until height) {
                    val grey = switchBitmap.getPixel(i, j)
                    val red = Color.red(grey)
                    val green = Color.green(grey)
                    val blue = Color.blue(grey)
                    val bit = Color.alpha(grey)
                    val avg = (red + green + blue) / 3
                    if (avg == 255 || bit == 0) {
                        bitmap.setPixel(i, j, 0)
                    } else {
                        val alpha = if (1 <= avg && avg < 255) 255 - avg else 255
                        val rgb = Color.argb(alpha, 245, 13, 135)
                        bitmap.setPixel(i, j, rgb)
                    }
                }
            }
        } else {
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.parseColor("#F50D87"))
            val paint = Paint()
            // Only the source alpha counts here. DST_IN keeps the fill where the source is opaque,
            // and DST_OUT keeps it where the source is transparent, which inverts the mask.
            val mode = if (reverse) {
                PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            } else {
                PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            paint.xfermode = mode
            canvas.drawBitmap(switchBitmap, Matrix(), paint)
        }
        if (isNeedBlur) {
            // RenderEffect is used on API 31 and above unless the brand is Huawei. RenderScript is
            // used otherwise.
            val imageProcessor: ImageProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !isHuawei()) {
                RenderEffectImageProcessor()
            } else {
                RenderScriptImageProcessor(Utils.getApp().applicationContext)
            }

            imageProcessor.configureInputAndOutput(bitmap, 2)
            // The blurred result replaces bitmap, and cleanup runs only after it has been
            // returned.
            bitmap = imageProcessor.blur(5f, 0)
            imageProcessor.cleanup()
        }
        return bitmap
    }

    /**
     * 判断是不是华为设备
     */
    private fun isHuawei(): Boolean{
        val brand = Build.BRAND
        return "HUAWEI".equals(brand, ignoreCase = true)
    }

    fun flipBitmap(bitmap: Bitmap):Bitmap{
        val matrix = Matrix()
        // 创建一个垂直翻转的矩阵
        matrix.setScale(1f, -1f)
        // The matrix mirrors rows top to bottom into a new bitmap, and the input is left
        // unchanged.
        val out: Bitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, true
        )
        return out;
    }
}
