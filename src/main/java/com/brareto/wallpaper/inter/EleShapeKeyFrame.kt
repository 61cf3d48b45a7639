/*
 * Holds a current time in milliseconds together with element data and a callback for requesting a
 * render.
 */
package com.brareto.wallpaper.inter

import com.brareto.engine.avu.element.AVUElementData

class EleShapeKeyFrame(
    var curTimeMs: Long,
    private val eleData: AVUElementData,
    private val requestRender: () -> Unit
)
