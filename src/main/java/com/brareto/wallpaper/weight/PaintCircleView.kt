/*
 * Shows a brush-size preview: a blurred white disc with a pink outline, centred horizontally and
 * one third of the way down the view, whose diameter follows the brush size. It draws only while
 * check and showPaint are both true. The size, alpha and blur setters update the computed size or
 * arrowPaint and then request a redraw.
 */
package com.brareto.wallpaper.weight

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.ScreenUtils

/**
 * 笔刷大小提示view
 */
class PaintCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    var check = false


    private val paint: Paint by lazy {
        Paint().also {
            it.isDither = true
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND
            it.strokeJoin = Paint.Join.ROUND
            it.strokeWidth = paintSize
        }
    }
    private val arrowPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = false
            isDither = true
            alpha = 255
            style = Paint.Style.FILL_AND_STROKE
            color = Color.parseColor("#FFFFFF")
            maskFilter = BlurMaskFilter(70f, BlurMaskFilter.Blur.NORMAL)
        }
    }
    private val circleArrowPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#F50D86")
            style = Paint.Style.STROKE
            strokeWidth = 3f
            isAntiAlias = false
        }
    }


    /**
     * 是否显示笔刷
     * 开启显示
     * 隐藏重绘
     */
    var showPaint = false
        set(value) {
            field = value
            // Only hiding triggers a redraw here. Turning it on shows the disc at the next redraw
            // that some other call requests.
            if (!value) invalidate()
        }

    private var paintSizeRatio = 0.3f

    /**
     * 笔刷大小
     */
    var paintSize: Float
        get() = screenWidth * paintSizeRatio * 0.2f
        set(value) {
            // The setter takes a ratio, but the getter returns pixels. On a 1080 px wide screen,
            // setting 0.5 gives 1080 × 0.5 × 0.2 = 108 px.
            paintSizeRatio = value
            paint.strokeWidth = screenWidth * value * 0.2f
            invalidate()
        }

    /**
     * 笔刷透明度
     * 范围 0-255
     */
    var paintAlpha = 255f
        set(value) {
            field = value
            // The value is truncated to Int. postInvalidate lets this property be set off the UI
            // thread.
            arrowPaint.alpha = value.toInt()
            postInvalidate()
        }

    /**
     * 笔刷模糊
     */
    var paintRadio = 70f
        set(value) {
            field = value
            // Higher values mean less blur. A value of 70 gives radius 31, and 100 gives radius 1.
            arrowPaint.maskFilter = BlurMaskFilter(101 - value, BlurMaskFilter.Blur.NORMAL)
            postInvalidate()
        }

    private val screenWidth: Int by lazy {
        ScreenUtils.getScreenWidth()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked() && canvas != null && showPaint) {
            // The radius is half of paintSize, so the disc's diameter equals the brush width.
            canvas.drawCircle(width / 2f, height / 3f, paintSize / 2f, arrowPaint)
            canvas.drawCircle(width / 2f, height / 3f, paintSize / 2f, circleArrowPaint)
        }
    }

    override fun isChecked(): Boolean {
        return check
    }
}
