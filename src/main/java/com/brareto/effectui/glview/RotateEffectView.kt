/*
 * Draws a selection overlay made of a dashed oval and a cross with arrowheads. The overlay sits at
 * a normalized center, is rotated by angle, and is drawn only while check is true. When checked,
 * touch drags move the center and report each new position to listener. centerX and centerY are
 * fractions of the view's width and height, with Y counted up from the bottom edge. The oval's
 * bounds are cached in rectF and rebuilt only when size, rate or isOval change.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brareto.effectui.glview.base.IView

class RotateEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes),IView {

    private var lastX:Float = 0f
    private var lastY:Float = 0f
    /**
     * Rotation in degrees as Canvas.rotate takes it, applied around the current center.
     */
    var angle = 0f
        set(value) {
            field = value
            invalidate()
        }

    var listener: OnEventListener? = null

    /**中心点**/
    var centerX: Float = 0.5f
    var centerY: Float = 0.5f

    /**大小**/
    var size: Float = 0.5f
        set(value) {
            field = value
            getRect()
            invalidate()
        }

    /**占比**/
    var rate: Float = 1f
        set(value) {
            field = value
            getRect()
            invalidate()
        }

    var isOval = true
        set(value) {
            field = value
            getRect()
            invalidate()
        }

    /**是否选中**/
    var check = false
        set(value) {
            field = value
            invalidate()
        }

    override fun isChecked(): Boolean {
        return check
    }

    private val rectF: RectF by lazy {
        RectF()
    }

    private val lineWidth = 20f

    /**线的范围**/
    private val lineUnit = 0.33333334f

    /**圆环**/
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F50D86")
            style = Paint.Style.STROKE
            strokeWidth = 3f
            pathEffect = DashPathEffect(floatArrayOf(20f,5f),0f)
        }
    }

    /**线**/
    private val linePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F50D86")
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
    }

    /**计算矩形区域**/
    private fun getRect() {
        // Builds a rect centered on the origin from the current height, so it stays zero-sized if
        // set before layout. Example: size 0.5, height 800, rate 2 with isOval gives a half-height
        // of 400 and a half-width of 200. When isOval is false the rate is forced to 1, giving a
        // circle.
        val rate = if (isOval) {
            rate
        } else {
            1f
        }
        rectF.apply {
            left = -size * height / (rate)
            right = size * height / (rate)
            top = -size * height
            bottom = size * height
        }
    }

    /**
     * A null argument leaves that axis unchanged; unlike dragging, listener is not notified.
     */
    fun setCenter(centerX: Float?, centerY: Float?) {
        centerX?.let {
            this.centerX = it
        }
        centerY?.let {
            this.centerY = it
        }
        invalidate()
    }

    /**
     * Must run before move so the first drag delta starts from this touch point.
     */
    override fun moveStart(event: MotionEvent) {
        if (isChecked()){
            lastX = event.x
            lastY = event.y
        }
    }

    override fun move(event: MotionEvent) {
        if (isChecked()){
            // Pixel deltas become fractions, so a 50px drag on a 1000px-wide view adds 0.05. Y is
            // subtracted because centerY grows upward while touch y grows downward.
            centerX += (event.x - lastX)/width
            centerY -= (event.y - lastY)/height
            invalidate()
            listener?.centerChange(centerX,centerY)
            // Resetting the last point makes each move apply only the delta since the previous
            // event.
            lastX = event.x
            lastY = event.y
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked()&&canvas != null) {
            // Rotates around the center, then moves the origin there, so the oval and lines below
            // are drawn about (0,0).
            canvas.rotate(angle, (centerX-0f)*width, (1f-centerY)*height)
            canvas.translate((centerX-0f)*width, (1f-centerY)*height)
            canvas.drawOval(rectF, paint)
            canvas.drawLine(-lineWidth, 0f, lineWidth, 0f, linePaint)
            canvas.drawLine(0f, -lineWidth, 0f, lineWidth, linePaint)

            // Each arrowhead runs from an arm tip toward the center. Example: from (-20,0) to
            // (-13.33,±6.67), with lineUnit as one third of lineWidth.
            canvas.drawLine(-lineWidth, 0f, -lineWidth * (1 - lineUnit), -lineWidth * lineUnit, linePaint)
            canvas.drawLine(-lineWidth, 0f, -lineWidth * (1 - lineUnit), lineWidth * lineUnit, linePaint)
            canvas.drawLine(lineWidth, 0f, lineWidth * (1 - lineUnit), -lineWidth * lineUnit, linePaint)
            canvas.drawLine(lineWidth, 0f, lineWidth * (1 - lineUnit), lineWidth * lineUnit, linePaint)

            canvas.drawLine(0f, -lineWidth, -lineWidth * lineUnit, -lineWidth * (1 - lineUnit), linePaint)
            canvas.drawLine(0f, -lineWidth, lineWidth * lineUnit, -lineWidth * (1 - lineUnit), linePaint)
            canvas.drawLine(0f, lineWidth, -lineWidth * lineUnit, lineWidth * (1 - lineUnit), linePaint)
            canvas.drawLine(0f, lineWidth, lineWidth * lineUnit, lineWidth * (1 - lineUnit), linePaint)

        }
    }

    /**
     * Receives the normalized center after every drag step.
     */
    interface OnEventListener {
        fun centerChange(centerX:Float,centerY:Float)
    }
}
