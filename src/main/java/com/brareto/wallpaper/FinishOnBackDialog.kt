/*
 * Closes the activity when invoked as a callback.
 */
package com.brareto.wallpaper

// 退出
class FinishOnBackDialog(private val activity: WallpaperActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
