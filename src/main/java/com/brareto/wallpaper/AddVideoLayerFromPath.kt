/*
 * Moves a video into the resource cache and reads its width and height from the moved copy. It
 * then asks the engine for a video effects layer of that size, which is finished by
 * AddVideoLayerEffectsCallback. If the move fails, the loading dialog is closed and no layer is
 * created.
 */
package com.brareto.wallpaper

import com.brareto.engine.utils.VideoUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.utils.FileManager

import kotlinx.coroutines.delay

/**
 * 移动视频，获取视频大小，创建图层
 */
suspend fun WallpaperActivity.addVideoLayerFromPath(path: String, call : (ILayer) -> Unit) {
    val finalPath = FileManager.resCachePath + FileUtils.getFileName(path)
    if (!FileUtils.move(path, finalPath)) {
        setLoadingDialog(false)
        return
    }
    val videoInfo = VideoUtils.getVideoInfo(finalPath)
    val pWidth = videoInfo.width
    val pHeight = videoInfo.height
    delay(100)
    mEngineViewModel.createEffectsLayer(
        pWidth,
        pHeight,
        finalPath,
        SourceType.VIDEO,
        AddVideoLayerEffectsCallback(this, call)
    )
    setLoadingDialog(false)
}
