package com.brareto.effectui.glview

/**
 * 遮罩类型
 */
enum class MaskMode {
    /** 空遮罩 */
    MODE_NULL,

    MODE_OLD,

    /** 全黑 */
    MODE_BLACK,

    /** 全红 */
    MODE_RED,

    /** 全白 */
    MODE_WHITE,

    /** 标记方向 */
    MODE_DIRECTION
}
