/*
 * Describes the timeline ruler. It provides its own View, responds to scale changes through an
 * ITimeMeasure, and follows scrolling and center-line moves.
 */
package com.brareto.wallpaper.widget.timeline

import android.content.Context
import android.view.View

interface ITimelineCalibration {

    var timelineContainer: ITimelineContainer?

    val recentCalibrationOffset: Int

    fun getView(context: Context): View

    fun onScaleChanged(timeMeasure: ITimeMeasure)

    fun onTimelineScroll(x: Int, y: Int)
    //拖动指示线x轴改变了
    fun onCenterLineXChanged(x: Int)
}
