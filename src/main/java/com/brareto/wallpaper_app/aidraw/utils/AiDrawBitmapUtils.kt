package com.brareto.wallpaper_app.aidraw.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils

/**
 * Saves an AI drawing: the bitmap is written as PNG to the given path, then copied into the
 * album (MediaStore images). Returns the album entry, or null when either step fails.
 */
object AiDrawBitmapUtils {

    fun saveBitmapToAlnum(context: Context, bitmap: Bitmap, path: String): Uri? {
        if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)) return null
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, FileUtils.getFileName(path))
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { out -> java.io.File(path).inputStream().use { it.copyTo(out) } } ?: return null
        return uri
    }
}
