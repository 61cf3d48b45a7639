/*
 * Keeps keyframe times in milliseconds and draws one icon per time along a horizontal timeline at
 * 50 dp per second. Adding, deleting and clearing keyframes, and moving the playhead through
 * setCurrTimePoint, all call invalidate. A keyframe is highlighted only while isViewSelected is
 * true and the play time lies strictly within 200 ms of it. After each draw the listener learns
 * whether any keyframe was highlighted.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.widget.timeline.utils.getDp

class TimelineKeyFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val keyFrameSelectedBmp: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.wallpaper_timeline_icon_key_frame_selected)
    private val keyFrameBmp: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.wallpaper_timeline_icon_key_frame_unselect)

    /**
     * 记录关键帧时间点(ms)的集合
     */
    private val keyFrameList = mutableListOf<Long>()
    
    private var currPlayTime: Long = 0

    fun setCurrTimePoint(playTimeline: Long) {
        currPlayTime = playTimeline
        invalidate()
    }

    /**
     * 获取当前播放时间附近(±200ms)的关键帧时间点, 没有则返回-1
     */
    fun getCurrTimePoint(): Long {
        // If several times fall in the window, the last one in list order wins. The bounds are
        // exclusive: with play time 1000, a key at 1150 matches but one at 1200 does not.
        var time: Long = -1

        keyFrameList.forEach {
            if (currPlayTime > it - 200 && currPlayTime < it + 200) {
                time = it
            }
        }

        return time
    }

    /**
     * Uses the same ±200 ms match as getCurrTimePoint, but against the given time, and returns -1
     * when nothing matches.
     */
    fun getTimePoint(time: Long): Long {
        var timePoint: Long = -1
        keyFrameList.forEach {
            if (time > it - 200 && time < it + 200) {
                timePoint = it
            }
        }
        return timePoint
    }

    var isViewSelected = false

    /**
     * 添加关键帧
     */
    fun addKeyFrame(keyTimePoint: Long): Boolean {
        if (keyFrameList.add(keyTimePoint)) {
            invalidate()
            return true
        } else {
            ToastUtils.showShort("关键帧添加失败")
            return false
        }
    }

    fun deleteKeyFrame(index: Int) {
        // -1 is skipped, so a failed lookup can be passed straight in. Any other index outside the
        // list makes removeAt throw.
        if (index == -1) return
        keyFrameList.removeAt(index)
        invalidate()
    }

    fun deleteKeyFrameByTime(time: Long) {
        if (time == -1L) return
        keyFrameList.remove(time)
        invalidate()
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    fun getKeyInfoList(): List<Long> {
        return keyFrameList
    }

    fun clearKeyFrame() {
        keyFrameList.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var isCurFrameSelected = false

        for ((index, keyTime) in keyFrameList.withIndex()) {
            val isSelected =
                (currPlayTime > (keyTime - 200) && currPlayTime < (keyTime + 200)) && isViewSelected

            val centerX = timeMsToViewWidth(keyTime)
            val startY = (height - (if (isSelected) keyFrameSelectedBmp else keyFrameBmp).height) / 2 //bitmap居中显示
            val startX = centerX - (if (isSelected) keyFrameSelectedBmp else keyFrameBmp).width / 2 //bitmap居中显示

            //是否选中了当前关键帧
            if (!isCurFrameSelected && isSelected) {
                isCurFrameSelected = true
            }

            //绘制图标
            canvas.drawBitmap((if (isSelected) keyFrameSelectedBmp else keyFrameBmp), startX.toFloat(), startY.toFloat(), null)
        }

        // Fires on every redraw, even when the result has not changed.
        keyFrameListener?.invoke(isCurFrameSelected)
    }

    //当前关键帧是否被选中回调
    private var keyFrameListener: ((Boolean) -> Unit)? = null

    fun setKeyFrameSelectedListener(listener: ((Boolean) -> Unit)) {
        keyFrameListener = listener
    }

    /**
     * 获取到单位时长占用的view的宽度，即平均到毫秒上的尺寸，单位为像素/ms
     */
    private fun getUnitSize(): Float {
        // At density 2, 50 dp is 100 px, which gives 0.1 px per ms, so a key at 2500 ms is centred
        // at x = 250.
        return 50.getDp() / 1000.toFloat()
    }

    /**
     * 将时间轴的时间单位映射为view的宽度
     */
    private fun timeMsToViewWidth(timeMs: Long): Int {
        return (timeMs * getUnitSize()).toInt()
    }

    /**
     * 将view的宽度转换为时间轴的时间尺寸
     */
    private fun viewWidthToTimeMs(viewWidth: Int): Long {
        return (viewWidth / getUnitSize()).toLong()
    }
}
