/*
 * Kinds of source content passed when creating effects layers; UNKNOW marks an undetermined type.
 */
package com.brareto.wallpaper.inter

enum class SourceType {
    PNG_A_PNG,
    WEBP_A_WEBP,
    GIF,
    OTHER_MATERIAL,
    PIC,
    VIDEO,
    GROUP,
    TEXT,
    SHAPE,
    UNKNOW, //待确认类型
}
