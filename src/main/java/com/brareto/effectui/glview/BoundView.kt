/*
 * Draws a dashed outline through four corner points, with white corner handles, and turns touches
 * into OnEventListener callbacks instead of moving the points itself. A one-finger drag reports
 * movement. A drag that starts on a corner handle reports scaling measured against the opposite
 * corner. Two fingers report rotation and pinch scaling, and a tap reports its position relative
 * to the offset set by setLeftTop. Call setLeftTop before setBounds, because setBounds adds the
 * current offset to each point once. During a gesture, guide lines cross the view centre when the
 * box is near a right angle or near the centre.
 */
package com.brareto.effectui.glview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.SizeUtils
import kotlin.math.abs
import kotlin.math.sqrt

class BoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    /**
     * Distance in pixels a single finger must travel from its down position before the touch
     * counts as a drag rather than a tap.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }
    /**
     * Controls whether anything is drawn and whether drags end with end() rather than checkPoints;
     * setting it false also drops all four corners until setBounds is called again.
     */
    var check = false
        set(value) {
            field = value
            if (!value) {
                setBounds(null, null, null, null)
            }
        }
    /**
     * Offset added to every corner in setBounds and subtracted from the tap position sent to
     * checkPoints, so callers work in coordinates relative to it.
     */
    private val startPoint by lazy { PointF().apply { x = 0f;y = 0f } }
    /**
     * Corner under the finger at touch down, or null when the touch began away from every handle;
     * a non-null value turns single-finger drags into scaling.
     */
    private var clickCurPoint: PointF? = null
    /**
     * Corner diagonally opposite clickCurPoint; scaling distances are measured from it.
     */
    private var contactPoint: PointF? = null
    private var leftTopPoint: PointF? = null
    private var rightTopPoint: PointF? = null
    private var leftBottomPoint: PointF? = null
    private var rightBottomPoint: PointF? = null
    private val boundPath by lazy { Path() }
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Angle and distance from the previous step, so each rotate and scale callback receives only
     * the change since then.
     */
    private var oldAngle = 0f
    private var oldDis = 0f
    private var downX = 0f
    private var downY = 0f
    private var isDouble = false
    private var isMove = false
    private var downTime = 0L
    private val boundsPaint by lazy {
        Paint().apply {
            isAntiAlias = false
            isDither = true
            alpha = 255
            style = Paint.Style.STROKE
            color = Color.parseColor("#FFF50D86")
            strokeWidth = 3F
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            pathEffect = DashPathEffect(floatArrayOf(20F, 10F), 0F)
        }
    }
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = false
            isDither = true
            alpha = 255
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
        }
    }
    /**
     * Handle radius in pixels; the touch target reaches 1.5 times this on each side of a corner.
     */
    private val circleSize = SizeUtils.dp2px(8f)
    private val checkRect by lazy { RectF() }
    private var listener: OnEventListener? = null

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean {
        return check
    }

    fun setLeftTop(mLeft: Float, mTop: Float) {
        startPoint.x = mLeft
        startPoint.y = mTop
    }

    fun setBounds(pLeftTop: PointF?, pRightTop: PointF?, pLeftBottom: PointF?, pRightBottom: PointF?) {
        // A null argument sets this corner to null, because run on the null result assigns null; a
        // non-null point is shifted in place, so the caller's own PointF changes and is kept by
        // reference.
        pLeftTop?.apply { x += startPoint.x;y += startPoint.y }.run { leftTopPoint = this }
        pRightTop?.apply { x += startPoint.x;y += startPoint.y }.run { rightTopPoint = this }
        pLeftBottom?.apply { x += startPoint.x;y += startPoint.y }.run { leftBottomPoint = this }
        pRightBottom?.apply { x += startPoint.x;y += startPoint.y }.run { rightBottomPoint = this }
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the listener refuses touches the event is not consumed, so it falls through to
        // views below; with no listener, gestures are handled but reported nowhere.
        if (listener != null) {
            if (listener?.canTouch() == false) {
                return false
            }
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                downX = event.rawX
                downY = event.rawY
                isMove = false
                lastX = event.rawX
                lastY = event.rawY
                isDouble = false
                // Hit testing uses view-local coordinates, like the corners; drag tracking uses
                // raw screen coordinates.
                checkClick(event.x, event.y)
                // Seeds the scale reference with the anchor-to-corner distance: anchor (0,0),
                // corner (100,0), finger moved to (150,0) reports 150 / 100 = 1.5.
                contactPoint?.apply {
                    clickCurPoint?.apply {
                        oldDis = spacing(
                            contactPoint!!.x,
                            contactPoint!!.y,
                            clickCurPoint!!.x,
                            clickCurPoint!!.y
                        )
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the arrival of the second finger starts a two-finger gesture; a third
                // finger changes nothing here.
                if (event.pointerCount == 2) {
                    isDouble = true
                    oldDis = spacing(
                        event.x,
                        event.y,
                        event.getX(1),
                        event.getY(1)
                    )
                    oldAngle = getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 2) {
                    rotate(event)
                    doubleScale(event)
                } else if (!isDouble) {
                    if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) {
                        isMove = true
                    }
                    // Dragging away from a handle reports screen-space deltas; dragging a handle
                    // reports scaling.
                    if (clickCurPoint == null) {
                        move(event.rawX, event.rawY)
                    } else {
                        scale(event.x, event.y)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A touch that stayed within the slop, or any touch while unchecked, is a tap
                // unless two fingers were used; real drags and two-finger gestures are closed with
                // end instead.
                if (!isMove || !isChecked()) {
                    if (!isDouble) {
                        listener?.checkPoints(event.x - startPoint.x, event.y - startPoint.y)
                    } else {
                        listener?.end()
                    }
                } else {
                    listener?.end()
                }
                isDouble = false
                isMove = false
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled tap reports nothing.
                if (isMove || isDouble) {
                    listener?.end()
                }
                isDouble = false
                isMove = false
                invalidate()
            }
        }
        return true
    }

    private fun rotate(event: MotionEvent) {
        val angle = getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
        listener?.rotate(angle - oldAngle)
        oldAngle = angle
    }

    /**
     * Reports the offset since the previous event and makes the current point the new reference,
     * so the offsets add up to the total drag.
     */
    private fun move(x: Float, y: Float) {
        val offX = x - lastX
        val offY = y - lastY
        listener?.move(offX, offY)
        lastX = x
        lastY = y
    }

    /**
     * Ratio of the finger's current distance from the anchor corner to the previous distance; does
     * nothing when no handle was hit.
     */
    private fun scale(x: Float, y: Float) {
        contactPoint?.apply {
            val newDis = spacing(
                contactPoint?.x!!,
                contactPoint?.y!!,
                x, y
            )
            val scaleDiff = newDis / oldDis
            listener?.scale(scaleDiff)
            oldDis = newDis
        }
    }

    private fun doubleScale(event: MotionEvent) {
        // Pinch ratio between consecutive moves: fingers 200 apart, then 220, reports 1.1.
        val newDis = spacing(event.x, event.y, event.getX(1), event.getY(1))
        val scaleDiff = newDis / oldDis
        listener?.scale(scaleDiff)
        oldDis = newDis
    }

    /**
     * Picks the corner whose square target contains (x, y), together with its diagonal opposite.
     * Corners are tested as leftTop, leftBottom, rightBottom, rightTop, and a later hit overwrites
     * an earlier one, so rightTop wins where targets overlap. With circleSize 24, the target is a
     * 72-pixel square centred on the corner.
     */
    private fun checkClick(x: Float, y: Float): Boolean {
        // Reset first, so a touch away from every handle leaves both null.
        clickCurPoint = null
        contactPoint = null
        leftTopPoint?.let {
            checkRect.set(
                it.x - circleSize * 1.5f,
                it.y - circleSize * 1.5f,
                it.x + circleSize * 1.5f,
                it.y + circleSize * 1.5f
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = it
                contactPoint = rightBottomPoint
            }
        }
        leftBottomPoint?.let {
            checkRect.set(
                it.x - circleSize * 1.5f,
                it.y - circleSize * 1.5f,
                it.x + circleSize * 1.5f,
                it.y + circleSize * 1.5f
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = it
                contactPoint = rightTopPoint
            }
        }
        rightBottomPoint?.let {
            checkRect.set(
                it.x - circleSize * 1.5f,
                it.y - circleSize * 1.5f,
                it.x + circleSize * 1.5f,
                it.y + circleSize * 1.5f
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = it
                contactPoint = leftTopPoint
            }
        }
        rightTopPoint?.let {
            checkRect.set(
                it.x - circleSize * 1.5f,
                it.y - circleSize * 1.5f,
                it.x + circleSize * 1.5f,
                it.y + circleSize * 1.5f
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = it
                contactPoint = leftBottomPoint
            }
        }
        return clickCurPoint != null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null && isChecked()) {
            var isVertical = false
            // Two-finger guides show when the left edge from leftTop to leftBottom is within
            // AUTO_TO_RIGHT_ROTATE degrees of a multiple of 90: a rotation of 93 gives 3 and 88
            // gives 90 − 88 = 2, both under 5.
            if (isDouble) {
                leftTopPoint?.let { top ->
                    leftBottomPoint?.let { bottom ->
                        val rotation = getRotation(top.x, top.y, bottom.x, bottom.y)
                        if (abs(rotation % 90) < AUTO_TO_RIGHT_ROTATE
                             ||
                            (90 - abs(getRotation(top.x, top.y, bottom.x, bottom.y) % 90)) < AUTO_TO_RIGHT_ROTATE
                        )
                            isVertical = true
                    }
                }
            }
            // Drag guides show when the midpoint of the leftTop–rightBottom diagonal is within
            // AUTO_TO_CENTER_DISTANCE pixels of the centre on either axis: x values 100 and 290 in
            // a 400-wide view give |(390 − 400) × 0.5| = 5.
            if (isMove) {
                leftTopPoint?.let { top ->
                    rightBottomPoint?.let { bottom ->
                        if (abs((top.x + bottom.x - width) * 0.5f) < AUTO_TO_CENTER_DISTANCE
                             || abs((top.y + bottom.y - height) * 0.5f) < AUTO_TO_CENTER_DISTANCE
                        )
                            isVertical = true
                    }
                }
            }
            if (isVertical) {
                canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, boundsPaint)
                canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), boundsPaint)
            }
            // Traces leftTop, leftBottom, rightBottom, rightTop and back to leftTop, so the
            // quadrilateral closes.
            boundPath.reset()
            leftTopPoint?.let {
                boundPath.moveTo(it.x, it.y)
            }
            leftBottomPoint?.let {
                boundPath.lineTo(it.x, it.y)
            }
            rightBottomPoint?.let {
                boundPath.lineTo(it.x, it.y)
            }
            rightTopPoint?.let {
                boundPath.lineTo(it.x, it.y)
            }
            leftTopPoint?.let {
                boundPath.lineTo(it.x, it.y)
            }
            canvas.drawPath(boundPath, boundsPaint)
            // Handles appear only while the listener accepts touch, so without a listener none are
            // drawn.
            if (listener?.canTouch() == true) {
                leftTopPoint?.let {
                    canvas.drawCircle(it.x, it.y, circleSize.toFloat(), circlePaint)
                }
                leftBottomPoint?.let {
                    canvas.drawCircle(it.x, it.y, circleSize.toFloat(), circlePaint)
                }
                rightBottomPoint?.let {
                    canvas.drawCircle(it.x, it.y, circleSize.toFloat(), circlePaint)
                }
                rightTopPoint?.let {
                    canvas.drawCircle(it.x, it.y, circleSize.toFloat(), circlePaint)
                }
            }
        }
    }

    /**
     * Euclidean distance between the two points.
     */
    private fun spacing(aX: Float, aY: Float, bX: Float, bY: Float): Float {
        val x = aX - bX
        val y = aY - bY
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    // Angle in degrees of the line from the start point to the given point, clockwise from the positive X axis
    private fun getRotation(
        startPointInView_x: Float,
        startPointInView_y: Float,
        xInView: Float,
        yInView: Float
    ): Double {
        // k1 is always zero, because the numerator subtracts y from itself, so included_angle is
        // the acute angle between the line and the horizontal.
        val k1 = if (startPointInView_x == 0f) 0.0 else
            (startPointInView_y - startPointInView_y) / (startPointInView_x * 2 - startPointInView_x).toDouble()
        val k2 =
            (yInView - startPointInView_y) / (xInView - startPointInView_x).toDouble()
        val included_angle = Math.atan(abs(k1 - k2) / (1 + k1 * k2)) / Math.PI * 180
        // The branches measure clockwise from straight up, and the final −90 moves the origin to
        // the positive X axis, giving −90 (straight up or identical points) to below 270. For a
        // start at (0,0) and a point at (10,10): k2 = 1, the angle is 45, the second branch gives
        // 135, and the result is 45.
        val return_angle: Double = if (xInView > startPointInView_x && yInView < startPointInView_y) //第一象限
            90 - included_angle else if (xInView > startPointInView_x && yInView > startPointInView_y) //第二象限
            90 + included_angle else if (xInView < startPointInView_x && yInView > startPointInView_y) //第三象限
            270 - included_angle else if (xInView < startPointInView_x && yInView < startPointInView_y) //第四象限
            270 + included_angle else if (xInView == startPointInView_x && yInView < startPointInView_y) //Y轴正方向
            0.0 else if (xInView == startPointInView_x && yInView > startPointInView_y) //Y轴负方向
            180.0 else if (yInView == startPointInView_y && xInView > startPointInView_x) //X轴正方向
            90.0 else if (yInView == startPointInView_y && xInView < startPointInView_x) //X轴负方向
            270.0 else 0.0
        return return_angle - 90
    }

    /**
     * move gets screen-pixel deltas, rotate a change in degrees, and scale a ratio against the
     * previous size. canTouch gates both touch handling and handle drawing, end closes a drag or
     * two-finger gesture, and checkPoints gets a tap relative to startPoint.
     */
    interface OnEventListener {
        fun move(offX: Float, offY: Float)
        fun rotate(angle: Float)
        fun scale(scale: Float)
        fun canTouch(): Boolean
        fun end()
        fun checkPoints(x: Float, y: Float)
    }
}
