/*
 * Starts the activity's save-and-compose flow when the view is clicked.
 */
package com.brareto.wallpaper

import android.view.View

/**
 * 保存按钮
 */
class InitViewSaveClick(private val activity: WallpaperActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.saveAndCompose()
    }
}
