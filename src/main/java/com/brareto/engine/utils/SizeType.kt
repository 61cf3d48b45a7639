package com.brareto.engine.utils

import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.base.render.Viewport

object SizeType {

    /**
     * Size of the canvas picture that pen and paint elements draw on: the viewport trimmed to the
     * canvas ratio (a custom ratio keeps the viewport). For example, a 1080x2400 viewport at 9:16
     * gives 1080x1920.
     */
    @JvmStatic
    fun getSizeWH(ratio: AVUCanvasConfig.AspectRatio, viewport: Viewport): IntArray {
        val width = viewport.width
        val height = viewport.height
        if (ratio == AVUCanvasConfig.AspectRatio.RATIO_CUSTOMIZE || width <= 0 || height <= 0) {
            return intArrayOf(width, height)
        }
        return if (width / ratio.ratioValue <= height) {
            intArrayOf(width, (width / ratio.ratioValue).toInt())
        } else {
            intArrayOf((height * ratio.ratioValue).toInt(), height)
        }
    }
}
