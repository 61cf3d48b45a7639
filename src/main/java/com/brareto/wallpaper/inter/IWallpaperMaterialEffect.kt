/*
 * An effect that is also a layer, reporting Foreground as its type by default.
 */
package com.brareto.wallpaper.inter

interface IWallpaperMaterialEffect : IWallpaperEffect,ILayer{
    val isSupportScale: Boolean

    override val type: LayerType
        get() = LayerType.Foreground
}
