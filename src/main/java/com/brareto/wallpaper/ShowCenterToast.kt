/*
 * Shows msg as a centered toast, passing true as the flag.
 */
package com.brareto.wallpaper

fun WallpaperActivity.showCenterToastMessage(msg: String) {
    showCenterToast(msg, true)
}
