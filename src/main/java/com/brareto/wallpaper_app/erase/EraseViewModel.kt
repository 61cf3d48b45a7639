/*
 * Drives an image erase and upscale flow: it uploads local images to OSS, calls the remote inpaint
 * or picFix endpoint, downloads the result into the temp cache dir and reports a local path
 * through a callback. uploadImg and downloadFile turn callback-based transfers into suspending
 * calls, and inPaint and scale chain them in a fixed order, stopping at the first failed step.
 * Mask preparation is separate: createDefaultMaskBitmap produces an all-red canvas, and
 * replaceColors converts a painted mask into white and black before upload. saveToAlbum copies a
 * finished file into MediaStore.
 */
package com.brareto.wallpaper_app.erase

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.OssUtils
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper.bean.OssBean
import com.brareto.wallpaper_app.erase.net.eraseApi

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class EraseViewModel : BaseViewModel() {
    //页面模式
    val mode = MutableLiveData(0)

    //底下图片显示模式
    val showMode = MutableLiveData(-1)

    //编辑模式
    val editMode = MutableLiveData(0)

    /**
     * 创建默认的mask图
     */
    fun createDefaultMaskBitmap(width: Int, height: Int):Bitmap {
        // ARGB_8888 keeps an alpha channel, which replaceColors relies on to tell transparent
        // pixels from painted ones.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Every pixel is opaque red, so this bitmap as it stands has no pixel equal to 0 and
        // hasValidPixel rejects it in replaceColors.
        canvas.drawColor(Color.RED)
        return bitmap
    }

    /**
     * Runs on Dispatchers.IO, so result is invoked on a background thread for both success and
     * every failure; callers must switch threads before touching UI. On success the String is the
     * downloaded local path, otherwise a user-facing message.
     */
    fun inPaint(context: Context, oriImg: String, maskImg: String, result: (Boolean, String) -> Unit) {
        eraseApi {
            viewModelScope.launch(Dispatchers.IO) {
                val ossData = getOssToken().data
                if (ossData == null) {
                    result(false, "图片oos获取失败")
                    return@launch
                }
                val oriUrl = uploadImg(context, ossData, oriImg)
                if (oriUrl.isEmpty()) {
                    result(false, "图片上传失败")
                    return@launch
                }
                // A second token is requested for the mask upload rather than reusing ossData.
                val maskOssData = getOssToken().data
                if (maskOssData == null) {
                    result(false, "mask图oos获取失败")
                    return@launch
                }
                val maskUrl = uploadImg(context, maskOssData, maskImg)
                if (maskUrl.isEmpty()) {
                    result(false, "mask图上传失败")
                    return@launch
                }
                // getOssToken, inPaint and picFix are called inside the eraseApi block; this
                // inPaint takes two URLs and is not a recursive call to this method.
                val inPaintData = inPaint(oriUrl, maskUrl).data
                if (inPaintData == null) {
                    result(false, "消除失败1:接口返回数据错误")
                    return@launch
                }
                val resultImg = inPaintData.image
                if (resultImg.isNullOrEmpty()) {
                    result(false, "消除失败2:${inPaintData.state}")
                    return@launch
                }
                // The original image's extension is passed on so a downloaded file without one
                // gets the same suffix.
                val suffix = FileUtils.getFileExtension(oriImg)
                val path = downloadFile(resultImg, suffix)
                if (path.isNullOrEmpty()) {
                    result(false, "下载文件出错，请重试")
                    return@launch
                }
                result(true, path)
            }
        }
    }

    /**
     * Same upload, process and download chain as inPaint but with a single image and no mask;
     * result is likewise called from the IO dispatcher.
     */
    fun scale(context: Context, oriImg: String,  result: (Boolean, String) -> Unit) {
        eraseApi {
            viewModelScope.launch(Dispatchers.IO) {
                val ossData = getOssToken().data
                if (ossData == null) {
                    result(false, "图片oos获取失败")
                    return@launch
                }
                val oriUrl = uploadImg(context, ossData, oriImg)
                if (oriUrl.isEmpty()) {
                    result(false, "图片上传失败")
                    return@launch
                }
                // The local file is decoded only to read its size; if decoding returns null the
                // factor stays "1".
                val bitmap = ImageUtils.getBitmap(oriImg)
                var scale = "1"
                if (bitmap != null) {
                    // The longer side picks the factor: 800x600 gives 800, which is under 1000, so
                    // "2"; 400x300 gives "4"; 1200x900 keeps "1".
                    val maxSize = Math.max(bitmap.width, bitmap.height)
                    if (maxSize < 500) {
                        scale = "4"
                    } else if (maxSize < 1000) {
                        scale = "2"
                    }
                    // Recycled right away because only the dimensions were needed.
                    bitmap.recycle()
                }
                val inScaleData = picFix(imageUrl = oriUrl, scale_factor = scale).data
                if (inScaleData == null) {
                    result(false, "图片修复失败:接口返回数据错误")
                    return@launch
                }
                val resultImg = inScaleData.image
                if (resultImg.isNullOrEmpty()) {
                    result(false, "图片修复失败2:${inScaleData.state}")
                    return@launch
                }
                val suffix = FileUtils.getFileExtension(oriImg)
                val path = downloadFile(resultImg, suffix)
                if (path.isNullOrEmpty()) {
                    result(false, "下载文件出错，请重试")
                    return@launch
                }
                result(true, path)
            }
        }
    }

    /**
     * 下载图片到本地
     */
    suspend fun downloadFile(resultUrl: String, fileExtension:String): String? {
        val dir = FileManager.tempCacheDir.absolutePath
        var filePath = ""
        // Suspends until one of the download callbacks resumes the continuation; filePath is
        // written inside the callback and read after resumption.
        val isSuccess = suspendCoroutine { continuation ->
            val download = DownloadRequest.downloadToDir(resultUrl, dir)
            download.callback = object : TransmitCallback {
                override fun onProgress(transmittedBytes: Long, totalBytes: Long) {}
                override fun onSuccess(downloadRequest: DownloadRequest?) {
                    val file = downloadRequest?.downloadFile
                    // A success with no file still resumes with true; the empty-path check below
                    // turns it into a null return.
                    filePath = file?.absolutePath ?: ""
                    if (filePath.isNotEmpty()) {
                        val path = filePath
                        val finalSuffix = FileUtils.getFileExtension(path)
                        // 下载的文件没有后缀时补上原图的后缀
                        if (finalSuffix.isEmpty()) {
                            // Example: a download saved as "abc" with fileExtension "png" is
                            // renamed to "abc.png" and filePath becomes ".../abc.png".
                            FileUtils.rename(path, "${FileUtils.getFileName(path)}.$fileExtension")
                            filePath = "$path.$fileExtension"
                        }
                    }
                    LogUtils.w("下载完成：$filePath")
                    continuation.resume(true)
                }

                override fun onError(e: Exception?) {
                    LogUtils.w("下载失败：${e?.message}")
                    continuation.resume(false)
                }
            }
            DownloadManager.getInstance().startDownload(download)
        }
        if (!isSuccess) {
            // Toasts are launched on viewModelScope, whose default dispatcher is the main thread,
            // because this function may run on IO.
            viewModelScope.launch {
                ToastUtils.showShort("图片下载失败，请重试")
            }
            return null
        }
        if (filePath.isEmpty()) {
            viewModelScope.launch {
                ToastUtils.showShort("本地图片不存在，请重试")
            }
            return null
        }
        LogUtils.w("下载完成2：$filePath")
        return filePath
    }

    /**
     * 上传图片到oss
     * @return 图片地址，上传失败时为空
     */
     suspend fun uploadImg(context: Context, ossBean: OssBean, imgPath: String): String {
        // Returns the public object URL on success or an empty string on failure; callers test
        // isEmpty rather than catching errors.
        return withContext(Dispatchers.IO) {
            val ossUtils = OssUtils(
                context,
                ossBean.accessKeyId,
                ossBean.accessKeySecret,
                ossBean.endpoint,
                ossBean.securityToken
            )
            var uploadState = 0
            var imgUrl = ""
            // 取已注册的provider，没有时按注册的实现类创建并初始化
            val provider: WallpaperAppProvider? = synchronized(ProviderManager) {
                var instance = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                if (instance == null) {
                    val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                    if (providerClass != null) {
                        instance = try {
                            val created = providerClass.newInstance() as WallpaperAppProvider
                            // The instance is registered before init runs; if init or construction
                            // throws a generic Exception the entry is removed again, while
                            // InstantiationException and IllegalAccessException just yield null.
                            ProviderManager.providers[WallpaperAppProvider::class.java] = created
                            created.init(application.applicationContext)
                            created
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                            null
                        }
                    }
                }
                instance
            }
            // With no registered implementation the upload fails with an exception instead of
            // returning an empty URL.
            provider ?: throw NullPointerException("not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider")
            val uid = provider.getUserInfo()?.id
            // Name is the millisecond timestamp, a four-digit number from 1000 to 9999 and the
            // user id; e.g. random 0.5 gives (4.5 + 1) * 1000 = 5500. A null user yields the text
            // "null" after the underscore.
            val fileName = "${System.currentTimeMillis()}${((Math.random() * 9 + 1) * 1000).toInt()}_$uid"
            ossUtils.uploadFile(
                ossBean.bucketName,
                "mask_erase/$fileName",
                imgPath,
                object : OssUtils.OnUploadListener {
                    override fun onUploadProgress(
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long
                    ) {
                    }

                    override fun onUploadSuccess(path: String) {
                        imgUrl =
                            "http://${ossBean.bucketName}.${ossBean.endpoint.substring(7)}/mask_erase/$fileName"
                        uploadState = 1
                    }

                    override fun onUploadFail(msg: String) {
                        uploadState = -1
                    }
                }
            )
            // The listener runs on the main thread, so this loop yields until uploadState leaves 0
            // (set after the url): 1 on success, -1 on failure. If neither callback ever fires, the coroutine never
            // finishes.
            while (uploadState == 0) {
                yield()
            }
            imgUrl
        }
    }

    /**
     * call receives 1 or 0; a missing top activity returns without calling it, and an empty or
     * unknown suffix or a non-image, audio or video MIME type throws IllegalArgumentException.
     */
    fun saveToAlbum(orgFilePath: String, call: (Int) -> Unit){
        val context = ActivityStack.topActivity?.applicationContext ?: return
        val fileName = FileUtils.getFileName(orgFilePath)
        val fileSuffix = FileUtils.getFileExtension(orgFilePath)
        val contentUri: Uri
        if (TextUtils.isEmpty(fileSuffix)) {
            throw IllegalArgumentException("没有后缀的文件请使用完整的copyPrivateToPublic方法")
        }
        // Example: "result.png" maps to "image/png" and goes to the Images collection; "clip.mp4"
        // maps to a video type and the Video collection.
        val mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileSuffix)
            ?: throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        if (mineType.startsWith("image")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (mineType.startsWith("audio")) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else if (mineType.startsWith("video")) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        }
        if (TextUtils.isEmpty(orgFilePath) || TextUtils.isEmpty(fileName)) {
            return
        }

        var isSuccess = false
        // 开始复制
        val contentValues = ContentValues()
        // The Images column constants are used for audio and video entries too.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.TITLE, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mineType)
        val contentResolver = context.contentResolver
        // insert can return null; then no stream is opened, fos stays null and isSuccess ends
        // false.
        val copyPath = contentResolver.insert(contentUri, contentValues) // 返回复制后的文件路径
        var fis: FileInputStream? = null
        var fos: OutputStream? = null
        try {
            fis = FileInputStream(File(orgFilePath))
            fos = if (copyPath != null) contentResolver.openOutputStream(copyPath) else null
            if (fos != null) {
                // Copies in 4096-byte chunks until read returns -1 at end of file.
                val buffer = ByteArray(4096)
                var len: Int
                while (fis.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
            }
            isSuccess = fos != null
        } catch (e: IOException) {
            // 复制失败
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                // 忽略关闭时的异常
            }
        }
        // call gets 1 on success and 0 when no output stream was opened or copying threw an IOException.
        if (isSuccess) {
            call(1)
        } else {
            call(0)
        }
    }

    /**
     * Scans column by column and returns true at the first pixel equal to 0, meaning fully
     * transparent black, so a mask with any untouched transparent area passes.
     */
    private fun hasValidPixel(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = bitmap.getPixel(x, y)
                if (pixel == 0) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * 图片处理
     * 1.将纯透明的区域修改为白色
     * 2.将红色的区域修改为黑色
     * 3.其他区域不变
     */
    fun replaceColors(bmp: Bitmap, call:(Boolean, Bitmap?, msg:String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A full bitmap scan happens here before any work, so a fully painted or fully red
            // mask is rejected with a message.
            if (!hasValidPixel(bmp)) {
                call(false, null,"涂抹区域无效，请重新涂抹")
                return@launch
            }
            // Works on a mutable copy; the caller's bitmap is left unchanged.
            val bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
            val width = bitmap.width
            val height = bitmap.height
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val pixel = bitmap.getPixel(x, y)

                    val alpha = Color.alpha(pixel)
                    val red = Color.red(pixel)
                    val green = Color.green(pixel)
                    val blue = Color.blue(pixel)

                    // Only alpha exactly 0 becomes white; partly transparent pixels fall through
                    // to the red test.
                    if (alpha == 0) { // 纯透明
                        bitmap.setPixel(x, y, Color.WHITE)
                    } else if (red > 200 && green < 100 && blue < 100) { // 红色区域
                        bitmap.setPixel(x, y, Color.BLACK)
                    }
                }
            }
            viewModelScope.launch(Dispatchers.Main) {
                call(true, bitmap, "")
            }
        }
    }

}
