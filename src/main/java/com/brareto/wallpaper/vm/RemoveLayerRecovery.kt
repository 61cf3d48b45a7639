/*
 * Waits 100 ms, then restarts playback through the model only when recoveryPlayer is true.
 */
package com.brareto.wallpaper.vm

import kotlinx.coroutines.delay

/**
 * 移除图层后，延迟一段时间再按需恢复播放
 */
private class RemoveLayerRecovery(
    private val recoveryPlayer: Boolean,
    private val model: WallpaperEngineViewModel
) {
    suspend fun run() {
        delay(100)
        if (recoveryPlayer) {
            model.startPlay(true)
        }
    }
}
