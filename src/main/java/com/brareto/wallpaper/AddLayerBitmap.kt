/*
 * Builds a reduced bitmap from the image at path, writes it as PNG to finalPath, and returns that
 * same bitmap, or null.
 */
package com.brareto.wallpaper

import android.graphics.Bitmap

import com.brareto.engine.utils.BitmapUtils
import com.brareto.utils_standard.util.ImageUtils

fun saveLayerBitmap(path: String, finalPath: String): Bitmap? {
    val createSmallBitmap = BitmapUtils.createSmallBitmap(path)
    ImageUtils.save(createSmallBitmap, finalPath, Bitmap.CompressFormat.PNG)
    return createSmallBitmap
}
