/*
 * Sets a trimmed audio clip on the engine view model, passing the trim range, volume, name and
 * both paths through unchanged.
 */
package com.brareto.wallpaper

internal suspend fun WallpaperMainMenu.cutMusic(
    trimStart: Long,
    trimEnd: Long,
    volume: Float,
    audioName: String?,
    originAudioPath: String?,
    cutAudioPath: String?,
) {
    mEngineViewModel.setAudio(
        trimStart,
        trimEnd,
        volume,
        audioName,
        originAudioPath,
        cutAudioPath
    )
}
