/*
 * Turns an image into an engine layer. The image is shrunk and saved into the resource cache on
 * the IO dispatcher, and its pixel size is read. The engine is then asked for a picture effects
 * layer of that size, which is finished by AddLayerEffectsCallback. Only the first layer added
 * updates the ratio and loads the effect, since isFirst is cleared right after. The loading dialog
 * is closed on both the decode-failure path and the success path.
 */
package com.brareto.wallpaper

import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.MathTool

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 保存图片，获取图片大小，创建图层
 */
suspend fun WallpaperActivity.addLayerFromImage(imgFile: File, path: String, call: (ILayer) -> Unit) {
    val finalPath = FileManager.resCachePath + FileUtils.getFileName(imgFile)
    val bitmap = withContext(Dispatchers.IO) {
        saveLayerBitmap(path, finalPath)
    } ?: run {
        setLoadingDialog(false)
        return// 图片解码失败
    }
    val pWidth = bitmap.width
    val pHeight = bitmap.height
    if (viewModel.isFirst) {
        updateRatio("$pWidth:$pHeight")
        // 添加第一个Layer
        if (mEngineViewModel.originRadio.isNullOrEmpty()) {
            // For example, 1080x1920 gives gcd 120, so the stored ratio is 9:16.
            val gcd = MathTool.gcd(pWidth, pHeight)
            // Stored only when no origin ratio exists yet, with both sides divided by gcd.
            mEngineViewModel.originRadio = "${pWidth / gcd}:${pHeight / gcd}"
        }
        viewModel.isFirst = false
        wallpaperMenu?.loadAnimEffectById(effectId)
    }
    delay(100)
    mEngineViewModel.createEffectsLayer(pWidth, pHeight, finalPath, SourceType.PIC, AddLayerEffectsCallback(this, call))
    setLoadingDialog(false)
}
