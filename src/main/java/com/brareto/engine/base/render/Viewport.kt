package com.brareto.engine.base.render

/**
 * The GL viewport of a [GLSurface], in pixels.
 */
class Viewport {
    var x: Int = 0
    var y: Int = 0
    var width: Int = 0
    var height: Int = 0

    /**
     * Copies this viewport's values onto [target].
     */
    fun setTo(target: Viewport) {
        target.x = x
        target.y = y
        target.width = width
        target.height = height
    }
}
