package com.brareto.wallpaper.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Files read through a content Uri.
 */
object FileUtil {

    /**
     * Copies the Uri's stream into fileName in the app's cache folder and returns that path, or
     * null when the stream can't be opened.
     */
    fun getPathFromInputStreamUri(context: Context?, uri: Uri?, fileName: String?): String? {
        if (context == null || uri == null) return null
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, fileName ?: uri.lastPathSegment ?: "uri_file")
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file.absolutePath
    }
}
