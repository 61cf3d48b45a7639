/*
 * Opens the activity's layer selection when the view is clicked.
 */
package com.brareto.wallpaper

import android.view.View

/**
 * 图层按钮
 */
class InitViewSelectLayerClick(private val activity: WallpaperActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.selectLayer()
    }
}
