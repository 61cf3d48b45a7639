/*
 * Converts between milliseconds and view width in pixels, using an adjustable scale.
 */
package com.brareto.wallpaper.widget.timeline

interface ITimeMeasure {
    //每多少毫秒是一个单位大小
    val unitSize: Float

    fun timeMsToViewWidth(timeMs: Long): Int

    fun viewWidthToTimeMs(viewWidth: Int): Long

    var scale: Float
}
