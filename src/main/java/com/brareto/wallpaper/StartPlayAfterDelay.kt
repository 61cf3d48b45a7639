/*
 * Waits 300 ms, then calls startPlay(true).
 */
package com.brareto.wallpaper

import kotlinx.coroutines.delay

internal suspend fun WallpaperActivity.startPlayAfterDelay() {
    delay(300)
    startPlay(true)
}
