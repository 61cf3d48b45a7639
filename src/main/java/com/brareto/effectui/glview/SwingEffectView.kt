/*
 * Draws a dashed, rotated rectangle between two points stored as view fractions, where y counts up
 * from the bottom, and lets the user drag it. getRect turns the fractions into pixels, and onDraw
 * reads those pixels. onDraw rotates the canvas around the start point so the rectangle runs from
 * the start point to the end point, with handles at both ends, a dot and a four-arrow cross.
 * Touches go through moveStart then move, which either drag one end or shift both ends, then tell
 * the listener. Nothing is drawn, and touches are ignored, while check is false.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

import com.brareto.effectui.glview.base.IView

class SwingEffectView: View, IView {

    /**
     * Called only from move, so the point setters below do not notify it.
     */
    private  var listener: OnEventListener? = null

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, int: Int) : this(context, set, int, 0)
    constructor(context: Context, set: AttributeSet?, int: Int, defStyleRes: Int) : super(context, set, int, defStyleRes)

    /**
     * Fractions of the view size. Assigning them directly leaves the pixel copies stale until
     * getRect runs again.
     */
    var startPointX = 0f
    var startPointY = 0f
    var endPointY = 0f
    var endPointX = 1f

    /**
     * Gates both drawing and touch handling.
     */
    var check = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Pixel copies filled by getRect, with y flipped. They are not rotated, so checkClick can
     * compare them with raw touch coordinates.
     */
    private var realStartPointX = 0f
    private var realStartPointY = 0f

    private var realEndPointX = 0f
    private var realEndPointY = 0f
    /**
     * Clockwise degrees as canvas.rotate expects them, in the range -90 to 270.
     */
    private var angle = 0f

    /**
     * Fraction along the top edge for the dot. It needs no getRect because onDraw scales it by
     * rectF.width().
     */
    var center = 0.5f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Rectangle height as a fraction of view height, so the bounds must be rebuilt.
     */
    var size = 1f
        set(value) {
            field = value
            getRect()
            invalidate()
        }

    /**
     * A null argument keeps the current value, so one axis can be changed alone.
     */
    fun setStartPoint(startX: Float?, startY: Float?) {
        startX?.let {
            this.startPointX = it
        }
        startY?.let {
            this.startPointY = it
        }
        getRect()
        invalidate()
    }

    fun setEndPoint(endX: Float?, endY: Float?) {
        endX?.let {
            this.endPointX = it
        }
        endY?.let {
            this.endPointY = it
        }
        getRect()
        invalidate()
    }

    private val rectF by lazy { RectF() }

    /**
     * Reads width and height at call time. Before layout both are 0, so every pixel value comes
     * out 0.
     */
    private fun getRect() {
        realStartPointX = startPointX * width
        // Flips y, e.g. startPointY 0.25 with height 400 gives 300.
        realStartPointY = (1 - startPointY) * height
        realEndPointX = endPointX * width
        realEndPointY = (1 - endPointY) * height
        angle = getRotation(realStartPointX, realStartPointY, realEndPointX, realEndPointY).toFloat()
        //左上&右下
        rectF.apply {
            left = 0f
            top = 0f
            // The length equals the distance between the two points, so after rotation the right
            // edge lands on the end point.
            right = hypot((realStartPointX - realEndPointX).toDouble(), (realStartPointY - realEndPointY).toDouble()).toFloat()
            // E.g. size 0.5 with height 400 gives a band 200 px tall, hanging below the
            // start-to-end line.
            bottom = size * height
        }
    }

    private val mainColor = Color.parseColor("#F50D86")
    private val whiteColor = Color.WHITE
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = mainColor
            style = Paint.Style.STROKE
            strokeWidth = 3f
            // 20 px dashes with 5 px gaps.
            pathEffect = DashPathEffect(floatArrayOf(20f, 5f), 0f)
        }
    }
    private val linePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = mainColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 3f
        }
    }
    private val drawPath by lazy { Path() }
    /**
     * Half the length of each cross arm, in px.
     */
    private val lineWidth = 20f
    /**
     * Arrowhead legs reach 1/3 of lineWidth sideways and start 1/3 back from the tip.
     */
    private val lineUnit = 1f / 3f
    /**
     * Draws in a frame where the start point is the origin and the end point lies on the positive
     * x axis.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked() && canvas != null) {
            // Rotating before translating keeps the pivot at the start point's screen position.
            canvas.rotate(angle, realStartPointX, realStartPointY)
            canvas.translate(realStartPointX, realStartPointY)
            canvas.drawRect(rectF, paint)
            // linePaint switches between pink and white below, so each shape sets its colour
            // first.
            linePaint.color = mainColor
            drawPath.reset()
            // Draws a diamond whose half-diagonal equals the touch tolerance, so the handle
            // matches the hit area. The white diamond drawn next is half that size.
            drawPath.moveTo(rectF.left - clickRange, rectF.top)
            drawPath.lineTo(rectF.left, rectF.top - clickRange)
            drawPath.lineTo(rectF.left + clickRange, rectF.top)
            drawPath.lineTo(rectF.left, rectF.top + clickRange)
            drawPath.lineTo(rectF.left - clickRange, rectF.top)
            canvas.drawPath(drawPath, linePaint)

            linePaint.color = whiteColor
            drawPath.reset()
            drawPath.moveTo(rectF.left - clickRange/2f, rectF.top)
            drawPath.lineTo(rectF.left, rectF.top - clickRange/2f)
            drawPath.lineTo(rectF.left + clickRange/2f, rectF.top)
            drawPath.lineTo(rectF.left, rectF.top + clickRange/2f)
            drawPath.lineTo(rectF.left - clickRange/2f, rectF.top)
            canvas.drawPath(drawPath, linePaint)

            linePaint.color = mainColor
            drawPath.reset()
            // The same handle pair at the end point, the top-right corner.
            drawPath.moveTo(rectF.right - clickRange, rectF.top)
            drawPath.lineTo(rectF.right, rectF.top - clickRange)
            drawPath.lineTo(rectF.right + clickRange, rectF.top)
            drawPath.lineTo(rectF.right, rectF.top + clickRange)
            drawPath.lineTo(rectF.right - clickRange, rectF.top)
            canvas.drawPath(drawPath, linePaint)

            linePaint.color = whiteColor
            drawPath.reset()
            drawPath.moveTo(rectF.right - clickRange/2f, rectF.top)
            drawPath.lineTo(rectF.right, rectF.top - clickRange/2f)
            drawPath.lineTo(rectF.right + clickRange/2f, rectF.top)
            drawPath.lineTo(rectF.right, rectF.top + clickRange/2f)
            drawPath.lineTo(rectF.right - clickRange/2f, rectF.top)
            canvas.drawPath(drawPath, linePaint)

            linePaint.color = mainColor
            // The radius is a fixed 10 px. For example, center 0.5 puts the dot at the middle of
            // the top edge.
            canvas.drawCircle(rectF.left + center * rectF.width(), rectF.top, 10f, linePaint)

            linePaint.color = mainColor
            // Centre of the band, half of size*height below the start-to-end line.
            val centerX = (rectF.right + rectF.left) * 0.5f
            val centerY = (rectF.top + rectF.bottom) * 0.5f
            canvas.drawLine(centerX - lineWidth, centerY, centerX + lineWidth, centerY, linePaint)
            canvas.drawLine(centerX, centerY - lineWidth, centerX, centerY + lineWidth, linePaint)
            // Arrowhead legs, e.g. the left tip at centerX-20 gets legs to centerX-13.33,
            // centerY±6.67.
            canvas.drawLine(centerX - lineWidth, centerY, centerX - lineWidth * (1 - lineUnit), centerY - lineWidth * lineUnit, linePaint)
            canvas.drawLine(centerX - lineWidth, centerY, centerX - lineWidth * (1 - lineUnit), centerY + lineWidth * lineUnit, linePaint)

            canvas.drawLine(centerX + lineWidth, centerY, centerX + lineWidth * (1 - lineUnit), centerY - lineWidth * lineUnit, linePaint)
            canvas.drawLine(centerX + lineWidth, centerY, centerX + lineWidth * (1 - lineUnit), centerY + lineWidth * lineUnit, linePaint)

            canvas.drawLine(centerX, centerY - lineWidth, centerX - lineWidth * lineUnit, centerY - lineWidth * (1 - lineUnit), linePaint)
            canvas.drawLine(centerX, centerY - lineWidth, centerX + lineWidth * lineUnit, centerY - lineWidth * (1 - lineUnit), linePaint)

            canvas.drawLine(centerX, centerY + lineWidth, centerX - lineWidth * lineUnit, centerY + lineWidth * (1 - lineUnit), linePaint)
            canvas.drawLine(centerX, centerY + lineWidth, centerX + lineWidth * lineUnit, centerY + lineWidth * (1 - lineUnit), linePaint)
        }
    }

    //相对中点旋转角度
    private fun getRotation(centerX: Float, centerY: Float, xInView: Float, yInView: Float): Double {
        // Uses the first pair as the pivot. The reference point is one pixel to its right, so k1
        // is 0 and tan reduces to |dy/dx|.
        val cenY = centerY
        val cenX = centerX + 1
        val k1 = (cenY.toDouble() - centerY) / (cenX.toDouble() - centerX)              //k1为水平参考线的斜率
        val k2 = (yInView - centerY) / (xInView - centerX).toDouble()            //k2为中点到触点连线的斜率
        // With k1 = 0 this gives the acute angle 0–90°. A vertical line makes k2 infinite, which
        // the equality branches below handle.
        val tan = Math.abs(k1 - k2) / (1 + k1 * k2)
        var rotation = Math.atan(tan) / Math.PI * 180f    //这一步求出来是锐角,因为arctan的取值范围是-90度到90度
        // Screen y grows downward, so "yInView < centerY" means above. E.g. dx 100, dy -100 gives
        // 45°, then 90-45, then -90, which is -45, pointing up-right.
        if (xInView > centerX && yInView < centerY) {
            rotation = 90 - rotation
        } else if (xInView > centerX && yInView > centerY) {
            rotation += 90            //如果第二次触点在第一次触点的右边并且在它的下面
        } else if (xInView < centerX && yInView > centerY) {
            rotation = 270 - rotation      //如果第二次触点在第一次触点的左边并且在它的下面
        } else if (xInView < centerX && yInView < centerY) {         //如果第二次触点在第一次触点的左边并且在它的上面
            rotation += 270
        } else if (xInView == centerX && yInView < centerY) {
            rotation = 0.0
        } else if (xInView == centerX && yInView > centerY) {
            rotation = 180.0
        } else if (yInView == centerY && xInView > centerX) {
            rotation = 90.0
        } else if (yInView == centerY && xInView < centerX) {
            rotation = 270.0
        } else {
            rotation = 0.0
        }
        // Shifts 0° from "up" to "right", to match the rectangle's x axis.
        rotation -= 90
        return rotation
    }

    private var lastX = 0f
    private var lastY = 0f

    override fun isChecked(): Boolean {
        return check
    }

    /**
     * -1 means no handle, 0 the start handle, 1 the end handle.
     */
    private var curClick = -1
    /**
     * Half side of the square hit box in px. Also the handle size in onDraw.
     */
    private var clickRange = 25
    private var clickRect: RectF = RectF()

    /**
     * Tests against unrotated pixel points. The end is tested last, so it wins when the two boxes
     * overlap.
     */
    private fun checkClick(event: MotionEvent) {
        curClick = -1
        clickRect.left = realStartPointX - clickRange
        clickRect.top = realStartPointY - clickRange
        clickRect.right = realStartPointX + clickRange
        clickRect.bottom = realStartPointY + clickRange
        if (clickRect.contains(event.x, event.y)) {
            curClick = 0
        }
        clickRect.left = realEndPointX - clickRange
        clickRect.top = realEndPointY - clickRange
        clickRect.right = realEndPointX + clickRange
        clickRect.bottom = realEndPointY + clickRange
        if (clickRect.contains(event.x, event.y)) {
            curClick = 1
        }
    }

    override fun moveStart(event: MotionEvent) {
        if (isChecked()) {
            checkClick(event)
            // Only a body drag needs a previous position, because it moves by deltas.
            if (curClick == -1) {
                lastX = event.x
                lastY = event.y
            }
        }
    }

    /**
     * Divides by width and height, so the view must be laid out first. Results are not clamped to
     * 0–1.
     */
    override fun move(event: MotionEvent) {
        if (isChecked()) {
            when (curClick) {
                0 -> {//点击起始点
                    startPointX = event.x / width
                    // E.g. touch y 100 with height 400 gives 0.75.
                    startPointY = 1-event.y / height
                    getRect()
                    listener?.startPointChange(startPointX, startPointY)
                    invalidate()
                }
                1 -> {//点击终点
                    endPointX = event.x / width
                    endPointY = 1-event.y / height
                    getRect()
                    listener?.endPointChange(endPointX, endPointY)
                    invalidate()
                }
                -1 -> {//点击了矩形内部
                    endPointX += (event.x - lastX) / width
                    startPointX += (event.x - lastX) / width

                    // Subtracted because fraction y grows upward. Moving down 40 px in a 400 px
                    // view lowers both by 0.1.
                    startPointY -= (event.y - lastY) / height
                    endPointY -= (event.y - lastY) / height

                    getRect()
                    listener?.startPointChange(startPointX, startPointY)
                    listener?.endPointChange(endPointX, endPointY)
                    invalidate()
                    // Updated each step so the next delta is incremental.
                    lastX = event.x
                    lastY = event.y
                }
            }
        }
    }

    override fun moveEnd(event: MotionEvent) {

    }

    /**
     * Receives fractions in the same bottom-up y convention.
     */
    interface OnEventListener{
        fun startPointChange(x: Float, y: Float)
        fun endPointChange(x: Float, y: Float)
    }
}
