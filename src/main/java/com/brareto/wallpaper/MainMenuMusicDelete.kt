/*
 * Clears the audio by giving setAudio a zero trim range, a volume of -1 and null name and paths.
 */
package com.brareto.wallpaper

internal suspend fun WallpaperMainMenu.deleteMusic() {
    mEngineViewModel.setAudio(0, 0, -1f, null, null, null)
}
