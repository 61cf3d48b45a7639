/*
 * Describes one timeline track that builds its views into a ConstraintLayout and reacts to
 * selection, scrolling and center-line moves.
 */
package com.brareto.wallpaper.widget.timeline

import androidx.constraintlayout.widget.ConstraintLayout

interface ITimelineAxis {

    var timelineContainer: ITimelineContainer?

    fun initView(parent: ConstraintLayout)

    fun onAxisSelectedStateChanged(isSelected: Boolean)

    //时间轴滚动
    fun onTimelineScroll(x: Int, y: Int)
    //拖动指示线x轴改变了
    fun onCenterLineXChanged(x: Int)
}
