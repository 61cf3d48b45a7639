/*
 * Shows a brush-preview circle on the erase screen: when the view is checked and showPaint is on,
 * onDraw paints a blurred white disc with a pink outline, centred horizontally and one third of
 * the way down. The paintSize, paintAlpha and paintRadio setters update the paints and request a
 * redraw, so the preview follows slider changes. paintSize is stored as a ratio of the screen
 * width and read back in pixels.
 */
package com.brareto.wallpaper_app.erase.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.ScreenUtils

/**
 * 在画笔擦除界面，画笔选中后会显示 paint 相关样式
 */
class PaintCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    var check: Boolean = false

    var showPaint: Boolean = false
        set(value) {
            field = value
            // Only hiding triggers a redraw here; turning it on shows the circle at the next
            // invalidate, such as one from a size, alpha or blur change.
            if (!value) invalidate()
        }

    private val paint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = paintSize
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

    // 存储的是相对屏幕宽度的比例，读取时换算成像素
    var paintSize: Float = 0.3f
        get() = screenWidth * field * 0.2f
        set(value) {
            field = value
            // With a 1080 px screen, a value of 0.3 gives 1080 × 0.3 × 0.2 = 64.8 px, so the
            // preview circle has a radius of 32.4 px.
            paint.strokeWidth = screenWidth * value * 0.2f
            invalidate()
        }
    var paintAlpha: Float = 255f
        set(value) {
            field = value
            arrowPaint.alpha = value.toInt()
            this.postInvalidate()
        }

    var paintRadio: Float = 70f
        set(value) {
            // A slider value of 70 gives a blur radius of 31, and 100 gives 1, so higher values
            // give a sharper edge.
            field = value
            //由于maskFilter 是随着比例大幅度缩小，也就是拖拽条设置100时，画笔的比例值最小，而且最小差距很大
            // 所以我要让她倒过来
            arrowPaint.maskFilter = BlurMaskFilter(101 - value, BlurMaskFilter.Blur.NORMAL)
            this.postInvalidate()
        }

    private val screenWidth: Int by lazy { ScreenUtils.getScreenWidth() }

    /**
     * onDraw draws nothing unless check is true.
     */
    override fun isChecked(): Boolean = check

    override fun move(event: MotionEvent) {
        super.move(event)
    }

    override fun moveEnd(event: MotionEvent) {
        super.moveEnd(event)
    }

    override fun moveStart(event: MotionEvent) {
        super.moveStart(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isChecked()) return
        canvas.apply {
            if (showPaint) {
                // The radius is half of paintSize, so the preview's diameter equals the brush
                // width in pixels.
                this.drawCircle(width / 2f, height / 3f, paintSize / 2f, arrowPaint)
                this.drawCircle(width / 2f, height / 3f, paintSize / 2f, circleArrowPaint)
            }
        }
    }
}
