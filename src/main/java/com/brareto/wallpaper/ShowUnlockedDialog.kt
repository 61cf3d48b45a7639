/*
 * Shows a fixed alert telling the user the feature is now unlocked.
 */
package com.brareto.wallpaper

fun WallpaperActivity.showUnlockedDialog() {
    showAlertDialog("提示", "感谢观看，现已解锁该功能！", "好的")
}
