package com.brareto.wallpaper.ui.dialog

/**
 * Declaration order fixes each mode's ordinal value.
 */
enum class EditType {
    PAINT,  // 画笔
    ERASER, // 橡皮
    MASK,   // 蒙版
    SMART   // 智能选择
}
