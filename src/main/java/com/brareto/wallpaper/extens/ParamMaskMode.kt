/*
 * Mask settings holder with an optional file path and a MaskMode, MODE_NULL by default.
 */
package com.brareto.wallpaper.extens

import com.brareto.effectui.glview.MaskMode

class ParamMaskMode {
    var file: String? = null
    var mode: MaskMode = MaskMode.MODE_NULL
}
