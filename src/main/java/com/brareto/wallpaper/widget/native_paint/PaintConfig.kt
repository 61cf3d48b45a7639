/*
 * Mutable brush settings read and converted by NativeInterface.setPaintStyle.
 */
package com.brareto.wallpaper.widget.native_paint

class PaintConfig {
    var paintRadius = 30f
    var paintHardness = 1f
    var erasing = 1
    var groupElementScale = 1f
}
