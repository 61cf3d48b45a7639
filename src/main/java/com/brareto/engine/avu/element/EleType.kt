/*
 * Lists element kinds, each with a numeric id and a display name; ids are not unique, since PIC
 * and FULLPIC share 100.
 */
package com.brareto.engine.avu.element

/**
 * 元素类型
 * */
enum class EleType(val id: Int, val eleName: String) {
    PIC(100, "图片"),
    FULLPIC(100, "全屏图片"),
    GIF(101, "Gif动画"),
    VIDEO(102, "视频"),
    AUDIO(103, "音频"),
    SHAPE(104, "形状"),
    GROUP(105, "组"),
    TEXT_IMG(108, "文字"),
    PEN(109, "钢笔"),
    ADJUST(110, "调节层"),
    QR(112, "QR组"),
    PAINT(117, "画笔"),
    AWEBP(118, "WebP动画"),
    APNG(119, "APNG动画"),
    PAINTPEN(120, "钢笔")
}
