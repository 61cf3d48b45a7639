package com.brareto.wallpaper.inter

/**
 * Controls a LUT filter through its path, visibility, strength and removal.
 */
interface ILutEffect {
    /**
     * @param path lut路径
     */
    fun setPath(path: String)

    /**
     * 滤镜可见
     */
    fun setVisible(visible: Boolean)

    /**
     * 滤镜强度
     */
    fun setStrength(strength: Float)

    fun remove()
}
