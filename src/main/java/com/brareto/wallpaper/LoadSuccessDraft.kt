/*
 * After a draft loads, refreshes layers and background and renders a first frame. Then it sets the
 * export duration when the engine has one, autosaves, hides loading and starts playback.
 */
package com.brareto.wallpaper

internal suspend fun WallpaperActivity.loadSuccessDraft() {
    viewModel.refreshLayers()
    initBackground()
    refreshPointSwingImg()
    val mAVURender = mEngineViewModel.avuProject.coreRender
    // 初次绘制纹理
    mAVURender.renderFrame()

    viewModel.isFirst = false
    mEngineViewModel.durationMs?.let {
        config.exportDurationMs = it
    }

    autoSaveDraft()
    setLoadingDialog(false)
    startPlay(true)
    viewModel.isLoading.value = false
}
