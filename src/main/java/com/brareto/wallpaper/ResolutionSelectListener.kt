/*
 * onSelect has an empty body, so a chosen resolution changes nothing here.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog

class ResolutionSelectListener : SelectResolutionDialog.OnResolutionListener {
    override fun onSelect(mode: AVUCanvasConfig.Resolution) {

    }
}
