/*
 * Builds watermarked copies of a video and copies finished files into the shared media store. Each
 * mark is a pair of a position code and a drawable resource id. getPicLayoutInfos reads the
 * video's size, writes each resource to a PNG in the external cache, then scales and places it.
 * addWaterMarkByFfmpeg passes the layouts to FfmpegTools and reports the output path to a lambda
 * or a TaskCallback. saveToAlbum picks the media collection from the file's MIME type and streams
 * the file into a new entry. Every method here takes its Context from ActivityStack.topActivity.
 */
package com.brareto.wallpaper_app.export

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper_app.common.tools.L
import com.brareto.wallpaper_app.export.api.MovieGeneratorProgressCallback
import com.brareto.wallpaper_app.export.api.TaskCallback
import com.brareto.wallpaper_app.export.bean.PicLayoutInfo
import com.brareto.wallpaper_app.export.utils.FfmpegTools
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object EditorUtils {

    /**
     * Divisor of the video width for corner marks: on a 1080-wide video a mark is drawn 216 pixels
     * wide.
     */
    val waterPrintScale = 5

    fun addWaterMark(
        marks: List<List<Int>>,
        url: String,
        call: (String?) -> Unit
    ) {
        val picLayoutInfo = getPicLayoutInfos(marks, url)
        addWaterMarkByFfmpeg(url, picLayoutInfo, call)
    }

    fun addWaterMark(
        marks: List<List<Int>>,
        url: String,
        call: TaskCallback
    ) {
        val picLayoutInfo = getPicLayoutInfos(marks, url)
        addWaterMarkByFfmpeg(url, picLayoutInfo, call)
    }

    private fun addWaterMarkByFfmpeg(
        url: String,
        picLayoutInfo: ArrayList<PicLayoutInfo>,
        call: (String?) -> Unit
    ) {
        // Drops the last four characters, a four-character extension such as ".mp4", so
        // "/v/clip.mp4" renders to "/v/clip-compress.mp4". A path shorter than four characters
        // makes substring throw.
        val pathStem = url.substring(0, url.length - 4)
        val outFile = "${pathStem}-compress.mp4"
        FfmpegTools.addPicInVideo(ActivityStack.topActivity,
            url,
            picLayoutInfo,
            outFile,
            0f,
            object : MovieGeneratorProgressCallback() {
                override fun onBegin() {
                    L.d("合成开始")
                }

                override fun onProgress(progress: Float) {
                    L.d("合成中:$progress")
                }

                override fun onFinish(file: File?, duration: Float) {
                    call(outFile)
                }

                override fun onFail(errorCode: Int) {
                    // The error code is dropped; the caller only sees null.
                    call(null)
                }
            }
        )
    }

    private fun addWaterMarkByFfmpeg(
        url: String,
        picLayoutInfo: ArrayList<PicLayoutInfo>,
        call: TaskCallback
    ) {
        val pathStem = url.substring(0, url.length - 4)
        val outFile = "${pathStem}-compress.mp4"
        FfmpegTools.addPicInVideo(ActivityStack.topActivity,
            url,
            picLayoutInfo,
            outFile,
            0f,
            object : MovieGeneratorProgressCallback() {
                override fun onBegin() {
                    L.d("合成开始")
                }

                override fun onProgress(progress: Float) {
                    L.d("合成中:$progress")
                    // Unlike the lambda overload, progress is forwarded to the caller as well as
                    // logged.
                    call.onProgress(progress)
                }

                override fun onFinish(file: File?, duration: Float) {
                    call.onFinished(outFile)
                }

                override fun onFail(errorCode: Int) {
                    call.onFailed(null)
                }
            }
        )
    }

    private fun getPicLayoutInfos(
        marks: List<List<Int>>,
        videoPath: String?
    ): ArrayList<PicLayoutInfo> {
        val videoSize = getVideoSize(videoPath)
        // When the metadata lacks a width or height, both fall back to 0, so every mark is scaled
        // and placed against a 0×0 frame.
        val width = videoSize?.first ?: 0
        val height = videoSize?.second ?: 0
        val printMarks = arrayListOf<PicLayoutInfo>()
        // Each mark is read as [position code, drawable id]. A list with fewer than two entries
        // throws, and codes other than 0 and 1 are skipped without a layout.
        marks.forEach { mark ->
            val markPath = saveResToLocal(mark[1])
            val picLayoutInfo = PicLayoutInfo(markPath)
            when (mark[0]) {
                1 -> {
                    // Integer division happens before the float conversion: 1080 / 5 = 216, and a
                    // 400×100 mark then scales to 216×54.
                    val scaleWidthTo = (width / waterPrintScale).toFloat()
                    val scaleHeightTo =
                        scaleWidthTo * picLayoutInfo.picRawHeight / picLayoutInfo.picRawWidth
                    val marginRight = 30
                    picLayoutInfo.scale(scaleWidthTo / picLayoutInfo.picRawWidth.toFloat())
                    // Places the mark in the bottom-right corner with a 30-pixel margin on both
                    // sides: on a 1080×1920 video the 216×54 mark lands at (834, 1836).
                    picLayoutInfo.offset(
                        ((width - scaleWidthTo) - marginRight).toInt(),
                        ((height - scaleHeightTo) - marginRight).toInt()
                    )
                    printMarks.add(picLayoutInfo)

                }
                0 -> {
                    // Full-width band: the mark is stretched to the video width and keeps its
                    // aspect ratio.
                    val scaleWidthTo = width.toFloat()
                    val scaleHeightTo =
                        scaleWidthTo * picLayoutInfo.picRawHeight / picLayoutInfo.picRawWidth
                    picLayoutInfo.scale(scaleWidthTo / picLayoutInfo.picRawWidth.toFloat())
                    // x is always 0 and y centres the band vertically, so a 400×100 mark on
                    // 1080×1920 becomes 1080×270 at y = (1920 − 270) / 2 = 825.
                    picLayoutInfo.offset(
                        (scaleWidthTo - scaleWidthTo).toInt(),
                        ((height - scaleHeightTo) / 2).toInt()
                    )
                    printMarks.add(picLayoutInfo)
                }
            }
        }
        return printMarks
    }

    private fun getVideoSize(videoPath: String?): Pair<Int, Int>? {
        val context = ActivityStack.topActivity?.applicationContext
        val retriever = MediaMetadataRetriever()
        try {
            // The path is parsed as a Uri, and a pair is returned only when both width and height
            // parse as integers.
            retriever.setDataSource(context, Uri.parse(videoPath))
            val width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            return if (width != null && height != null) {
                Pair(width, height)
            } else {
                null
            }
        } finally {
            // Released in finally so the retriever is freed on the return and on any thrown
            // exception.
            retriever.release()
        }
    }

    private fun saveResToLocal(id: Int): String? {
        // Returns null without a top activity or on IOException, otherwise the path of the PNG it
        // wrote.
        val activity = ActivityStack.topActivity ?: return null
        val resources = activity.resources ?: return null
        val bmp = BitmapFactory.decodeResource(resources, id)
        val cacheDir: File? = activity.externalCacheDir
        // The same resource id always maps to the same file name, so repeated calls overwrite one
        // PNG per id.
        val waterMarkPath = "${cacheDir}/temp_water_$id.png"
        val file = File(cacheDir, "/temp_water_$id.png")
        try {
            val fileOutputStream = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            Log.d("Save Bitmap", "The picture is save to your phone!")
            return waterMarkPath
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Lays out one mark stretched to the video's width and aligned to the bottom. With the width
     * equal to the video width, the x offset is 0, and on 1080×1920 a 400×100 mark is placed at
     * (0, 1650).
     */
    private fun getFullScreenPicLayoutInfo(
        logoResId: Int,
        videoInfo: FfmpegTools.FfmpegVideoInfo
    ): ArrayList<PicLayoutInfo> {
        val printMarks = arrayListOf<PicLayoutInfo>()
        val picLayoutInfo = PicLayoutInfo(logoResId)
        val scaleWidthTo = videoInfo.width.toFloat()
        val scaleHeightTo = scaleWidthTo * picLayoutInfo.picRawHeight / picLayoutInfo.picRawWidth
        val marginRight = videoInfo.width - scaleWidthTo
        val marginBottom = videoInfo.height - scaleHeightTo
        picLayoutInfo.scale(scaleWidthTo / picLayoutInfo.picRawWidth.toFloat())
        picLayoutInfo.offset(marginRight.toInt(), marginBottom.toInt())
        printMarks.add(picLayoutInfo)
        return printMarks
    }


    /**
     * The callback gets 1 on success and 0 when the media store gives no output stream or on an
     * IOException. It is never called when there is no top activity or when the path or file name
     * is empty.
     */
    fun saveToAlbum(orgFilePath: String, call: (Int) -> Unit) {
        val context: Context = ActivityStack.topActivity?.applicationContext ?: return
        val displayName: String = FileUtils.getFileName(orgFilePath)
        val fileExtension: String = FileUtils.getFileExtension(orgFilePath)
        var saveType: String? = null
        var contentUri: Uri? = null
        // An empty extension, or one MimeTypeMap cannot map, throws IllegalArgumentException
        // before anything is written; "mp4" maps to "video/mp4".
        saveType = if (TextUtils.isEmpty(fileExtension)) {
            throw IllegalArgumentException("没有后缀的文件请使用完整的copyPrivateToPublic方法")
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                ?: throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        }
        // Only image, audio and video MIME types have a target collection; any other type throws
        // below.
        if (saveType.startsWith("image")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (saveType.startsWith("audio")) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else if (saveType.startsWith("video")) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        if (contentUri == null) {
            throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        }
        if (!TextUtils.isEmpty(orgFilePath) && !TextUtils.isEmpty(displayName)) {
            //关键代码
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            values.put(MediaStore.MediaColumns.TITLE, displayName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, saveType)

            val resolver: ContentResolver = context.contentResolver

            //插入数据
            val insertUri: Uri? = resolver.insert(contentUri, values)
            var inputStream: InputStream? = null
            var os: OutputStream? = null
            var result: Boolean = try {
                inputStream = FileInputStream(File(orgFilePath))
                if (insertUri != null) {
                    os = resolver.openOutputStream(insertUri)
                }
                if (os != null) {
                    val buffer = ByteArray(1024 * 4)
                    var read = 0
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        os.write(buffer, 0, read)
                    }
                }
                // Success means only that an output stream was opened and the loop finished
                // without an IOException; an empty source still counts.
                os != null
            } catch (e: IOException) {
                false
            } finally {
                // Each stream is closed in its own try, so a failed close of one still closes the
                // other; close errors do not change the result.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    os?.close()
                } catch (e: IOException) {
                }
            }

            if (result) {
                call(1)
            } else {
                call(0)
            }
        }
    }
}
