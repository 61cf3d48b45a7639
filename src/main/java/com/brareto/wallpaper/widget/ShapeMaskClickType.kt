package com.brareto.wallpaper.widget

/**
 * Selects which shape-mask property a control adjusts.
 */
enum class ShapeMaskClickType {
    RADIUS,//圆角
    HEIGHT,//高
    BLUR,//模糊
    WIDTH,//宽
}
