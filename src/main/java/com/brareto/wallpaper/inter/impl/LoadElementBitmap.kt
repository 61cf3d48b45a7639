package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.utils.BitmapUtils

/**
 * 加载元素的Bitmap
 */
internal suspend fun loadElementBitmap(element: AVUElement<*, *>) = BitmapUtils.createSmallBitmap(element.elementData.sourcePath)
