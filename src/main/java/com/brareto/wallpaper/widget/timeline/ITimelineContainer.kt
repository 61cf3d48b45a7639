/*
 * Describes the component that owns the timeline axes, their shared time measure, the scroll
 * offsets, the center line and the selected axis. Axes are added, removed and reordered through
 * it, and selection, removal and moves are each reported through their own listener. Passing false
 * for invokeListener lets a reorder skip its move listener. The calibration ruler is also attached
 * here.
 */
package com.brareto.wallpaper.widget.timeline

import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis

interface ITimelineContainer {
    /**
     * 获取时间测量
     */
    val timeMeasure: ITimeMeasure

    /**
     * 获取轴列表
     */
    val axisList: List<BaseTimelineAxis>

    /**
     * 设置当前选中轴
     */
    var curSelectedAxis: BaseTimelineAxis?

    /**
     * 时间变化
     */
    fun onTimeChanged(timeMs: Long)

    /**
     * 横向滚动偏移量
     */
    val hScroll: Int

    /**
     * 竖向滚动偏移量
     */
    val vScroll: Int

    /**
     * 中心线X坐标
     */
    val centerLineX: Int

    /**
     *  添加轴
     */
    fun addAxis(axis: BaseTimelineAxis?)

    /**
     *  移除轴
     */
    fun removeAxis(axis: BaseTimelineAxis?)

    /**
     *  移动轴
     */
    fun moveAxisToIndex(fromIndex: Int, toIndex: Int, invokeListener: Boolean = true)

    /**
     * 设置校准器
     */
    fun setCalibration(calibration: ITimelineCalibration)

    /****************************************Listener*************************************/
    /**
     * 设置轴选中状态改变的监听
     */
    fun setOnAxisSelectChangedListener(listener: (selectedAxis: BaseTimelineAxis?) -> Unit)

    /**
     * 设置轴移除的监听
     */
    fun setOnAxisRemoveListener(listener: (removeAxis: BaseTimelineAxis) -> Unit)

    /**
     * 设置轴移动的监听
     */
    fun setOnAxisMoveListener(listener: (moveAxis: BaseTimelineAxis, fromIndex: Int, toIndex: Int) -> Unit)
}
