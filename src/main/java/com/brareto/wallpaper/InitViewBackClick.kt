/*
 * Sends a back-button click to the activity's back-press handling.
 */
package com.brareto.wallpaper

import android.view.View

/**
 * 返回键
 */
class InitViewBackClick(private val activity: WallpaperActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
