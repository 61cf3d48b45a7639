package com.brareto.wallpaper.inter

/**
 * Null is an ordinary enum constant, so a layer typed with it is still non-null.
 */
enum class LayerType {
    Null,//无类型，用于空baseLayer
    Effects,//特效
    Material,//素材
    Foreground,//前景滤镜
    LightEffects//闪电特效,全局

}
