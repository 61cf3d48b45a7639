/*
 * Opens the activity's resolution selection when the view is clicked.
 */
package com.brareto.wallpaper

import android.view.View

/**
 * 选择分辨率
 */
class InitViewResolutionClick(private val activity: WallpaperActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.selectResolution()
    }
}
