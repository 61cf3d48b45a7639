/*
 * Element names used to recognize draft elements; the engine matches the same literal strings for
 * the background, AE组 and 图片组 groups.
 */
package com.brareto.wallpaper.draft.bean

class DraftEleName {
    companion object {
        const val BACKGROUND = "背景"
        const val EFFECT_MIRROR = "镜像"
        const val EFFECT_WATER = "水波纹"
        const val FOREGROUND_AE = "AE组"
        const val LAYER_PIC = "图片组"
        const val LAYER_SOUND = "音波图层"
    }
}
