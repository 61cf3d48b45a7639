/*
 * Holds serializable placement data for moving subtitles: preview and measure canvas widths,
 * scale, centre coordinates and rotation. cloneFrom copies all six fields from another instance.
 */
package com.brareto.engine.avu.element.txtimg.style

import java.io.Serializable

/**
 * 字幕跑动参数
 */
class MoveParam : Serializable {
    /**
     * 字幕预览画布宽
     */
    var previewWidth = 1080f
        get() {
            // A zero width is replaced when read, so reads never return 0; for example, after
            // setting 0 the getter stores and returns 1080.
            if (field == 0f) {
                field = 1080f
            }
            return field
        }
    var scale = 1f

    /**
     * 字幕控件的实际中心坐标；
     */
    var centerX = 0f
    var centerY = 0f
    var rotateDegree = 0f

    /**
     * 测量画布宽，为 0 时回退到 1080
     */
    var measureCanvasWidth = 1080f
        get() {
            if (field == 0f) {
                field = 1080f
            }
            return field
        }

    fun cloneFrom(param: MoveParam) {
        previewWidth = param.previewWidth
        scale = param.scale
        centerX = param.centerX
        centerY = param.centerY
        rotateDegree = param.rotateDegree
        // The source's getters are used, so a source width of 0 arrives here as 1080.
        measureCanvasWidth = param.measureCanvasWidth
    }
}
