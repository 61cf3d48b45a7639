/*
 * Time ruler drawn under the timeline's centre line. It reads centerLineX and the time scale from
 * the attached container, stores the latest scroll position, and redraws only when the scale
 * changes. Sixteen marks run out from the centre line, with labels 00:00 to 00:14 on even indexes
 * and dots on odd ones. recentCalibrationOffset rounds the scroll offset to the nearest 1/30 s
 * frame.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brareto.wallpaper.widget.timeline.ITimeMeasure
import com.brareto.wallpaper.widget.timeline.ITimelineCalibration
import com.brareto.wallpaper.widget.timeline.ITimelineContainer
import com.brareto.wallpaper.widget.timeline.utils.getDp

/**
 * 时间标尺
 */
class TimelineCalibrationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ITimelineCalibration {

    override var timelineContainer: ITimelineContainer? = null
    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1.getDp().toFloat()
        color = Color.parseColor(CENTER_LINE_COLOR)
    }

    // 时间画笔
    private val timeTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = Color.parseColor("#999999")
                textSize = 10.getDp().toFloat()
            }
    }

    // 刻度线画笔
    private val pointPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = Color.parseColor("#999999")
                strokeWidth = 1.getDp().toFloat()
            }
    }
    private val padding = 4.getDp().toFloat()
    private var timelineScrollX = 0
    /**
     * 获取轨道滚动至同步线的最近的时间偏移
     */
    override val recentCalibrationOffset: Int get() {
        val timeMeasure = timelineContainer?.timeMeasure
        val unitSize = timeMeasure?.unitSize ?: 0f
        // 以33ms为一个单位(1s分成30帧，一帧画面是33.333ms)，计算出滚动至同步线的最近的时间偏移
        val unitRatio = 1000f / 30 * unitSize
        // A frame is 1000/30 ms times unitSize in pixels. With a unitSize of 0.15 that is 5 px, so
        // a scroll of 12 px gives 2.4 + 0.5, which truncates to 2 and returns 10. With no
        // container, unitSize is 0 and the result comes out 0.
        return ((timelineScrollX / unitRatio + .5).toInt() * unitRatio).toInt()
    }

    override fun getView(context: Context): View {
        return this
    }

    override fun onCenterLineXChanged(x: Int) {

    }

    override fun onScaleChanged(timeMeasure: ITimeMeasure) {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the parent's measure spec. Height is fixed at 16 dp plus 4 dp of
        // padding above and below, 24 dp in all.
        setMeasuredDimension(measuredWidth, 16.getDp() + padding.toInt() * 2)
    }

    override fun onTimelineScroll(x: Int, y: Int) {
        // The offset is only stored here for recentCalibrationOffset; nothing is redrawn on
        // scroll.
        timelineScrollX = x
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val unitSize = timelineContainer?.timeMeasure?.unitSize

        // 从中线开始画0~15秒的时间刻度
        val startX = (timelineContainer?.centerLineX ?: 0).toFloat()
        drawTime(canvas, startX, (width - (timelineContainer?.centerLineX ?: 0)).toFloat() + 2 - startX)
    }

    /**
     * 画刻度数字
     */
    private fun drawTime(canvas: Canvas, startX: Float, frameSize: Float) {
        // The span is cut into 15 equal steps, so mark i sits at startX + i * frameWidth and mark
        // 15 lands at startX + frameSize. Each label is shifted left by half its measured width to
        // centre it on its mark.
        val frameWidth = frameSize / 15
        for (i in 0 until 16) {
            if (i % 2 == 0) {
                val time = when {
                    i < 10 -> "00:0$i"
                    else -> "00:$i"
                }
                canvas.drawText(time, i * frameWidth + startX - timeTextPaint.measureText(time) / 2,
                    height / 2f,timeTextPaint)
            } else {
                canvas.drawPoint(i * frameWidth + startX, height/3f, pointPaint)
            }
        }
    }

    private fun drawPoint() {
    }
}
