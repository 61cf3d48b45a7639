/*
 * Closes the activity when invoked after saving.
 */
package com.brareto.wallpaper

/**
 * 保存后关闭页面
 */
class FinishOnSave(private val activity: WallpaperActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
