/*
 * Names the four corner handles that WallpaperBoundView reports on a tap.
 */
package com.brareto.wallpaper.widget

enum class ClickType {
    DELETE,
    EDIT,
    ROTATION,
    MIRROR,
}
