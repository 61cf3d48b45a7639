package com.brareto.wallpaper.utils

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtil {

    /**
     * 把 uri 的内容流写到缓存目录下的 fileName，返回文件路径；读不到时返回 null
     */
    @JvmStatic
    fun getPathFromInputStreamUri(context: Context?, uri: Uri?, fileName: String?): String? {
        if (context == null || uri == null) return null
        return try {
            val file = File(FileManager.tempCacheDir, fileName ?: uri.lastPathSegment ?: System.currentTimeMillis().toString())
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
