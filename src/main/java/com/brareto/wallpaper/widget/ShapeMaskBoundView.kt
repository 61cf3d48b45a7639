/*
 * A view that draws a four-corner mask outline with handle icons, and turns touches into resize,
 * round, blur, move, scale and rotate requests. Callers supply corners through setLeftTop and then
 * setBounds, and setBounds derives the edge midpoints the handles hang from. On touch-down the
 * view finds the shape center, hit-tests the handles, and stores a baseline distance and angle.
 * Later moves send ratios, deltas or 0–1 values to OnEventListener instead of changing geometry
 * itself. Drawing and hit-testing place handles with the same offsets turned by the listener's
 * angle, so the two must change together.
 */
package com.brareto.wallpaper.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Implements IView so isChecked reports the check flag; the view keeps no shape size, only the
 * screen points last passed to setBounds, and every gesture result goes out through listener.
 */
class ShapeMaskBoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    /**
     * System touch slop in pixels; a single-finger drag farther than this from the down point on
     * either axis sets isMove.
     */
    private val touchSlop: Float by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }

    /**边界点的偏移起点*/
    private val startPoint: PointF by lazy { PointF() }
    /**
     * Corner points in view coordinates after the startPoint offset is added; any may be null, and
     * drawing and hit-testing skip a missing one while resetCenterPoint counts it as (0, 0).
     */
    private var leftTopPoint: PointF? = null
    private var rightTopPoint: PointF? = null
    private var rightBottomPoint: PointF? = null
    private var leftBottomPoint: PointF? = null
    /**
     * Edge midpoints where the height, blur and width handles hang; setBounds assigns each only
     * when both of its corners are present.
     */
    private var topCenterPoint: PointF? = null
    private var bottomCenterPoint: PointF? = null
    private var rightCenterPoint: PointF? = null

    val AUTO_TO_RIGHT_ROTATE = 2.5
    val AUTO_TO_CENTER_DISTANCE = 10


    /**
     * Finger distance in pixels from a handle's anchor at which radius or blur reaches 1; it also
     * sets how far those handles slide out for a given value.
     */
    private var radiusMaxSpace = SizeUtils.dp2px(80f)
    private var blurMaxSpace = SizeUtils.dp2px(80f)

    /**中心点*/
    private var centerPoint = PointF(0f, 0f)
    /**
     * Hold the 0–1 values set by the radius and blur drags; they also push those handles outward
     * when drawn and hit-tested.
     */
    var radiusValue = 0f
    var blurValue = 0f
    private val boundPath: Path by lazy { Path() }
    private val boundsPaint: Paint by lazy { Paint() }
    private val bitmapPaint: Paint by lazy { Paint() }

    private var downX = 0f
    private var downY = 0f
    private var downTime: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Baseline for ratio gestures: center-to-handle distance for width and height drags,
     * finger-to-finger distance for pinch; each step divides by it and then overwrites it.
     */
    private var oldDis = 0f
    private val circleSize = SizeUtils.dp2px(8f)
    /**
     * Set once a second pointer lands and cleared only on down, up or cancel, so after a pinch the
     * remaining finger no longer moves or resizes anything.
     */
    private var isDouble = false

    private var isMove = false
    private var listener: OnEventListener? = null

    /**
     * Angle from the last step, so rotation reports only the change since then.
     */
    private var oldAngle = 0f
    private val checkRect: RectF by lazy { RectF() }
    /**
     * Handle centre under the finger at down, or null when the touch missed every handle and so
     * drags the whole shape.
     */
    private var clickCurPoint: PointF? = null
    /**
     * Fixed anchor for the radius and blur drags, at the spot the handle takes for a value of 0;
     * distances for those values are measured from it.
     */
    private var contactPoint: PointF? = null
    private var clickType: ShapeMaskClickType? = null


    var showCenterLine_V = false
    var showCenterLine_H = false

    var showPoint = true
        set(value) {
            field = value
            postInvalidate()
        }
    var showBound = true
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Clearing it wipes the corners, so onDraw has no outline to draw even if check is set true
     * again before the next setBounds.
     */
    var check = false
        set(value) {
            field = value
            if (!value) {
                points = emptyList()
                setBounds(null, null, null, null)
            }
        }

    /**
     * Gates the radius handle's drawing, its hit-testing and its drag handling.
     */
    var enableChangRadius = false


    /**
     * Gap in pixels between an edge midpoint or corner and its handle centre.
     */
    var btnDefaultMargin = SizeUtils.dp2px(24f).toFloat()

    private val bitmaps = LinkedHashMap<Int, Bitmap>()

    /**
     * Width, height and scale receive a ratio to the last step (1.1 means 10% larger), rotate
     * receives degrees since the last step, move a pixel delta in screen coordinates, and
     * curRealAngle supplies the shape's angle so handles line up with it.
     */
    interface OnEventListener {
        fun start()
        fun end()
        fun canTouch(): Boolean
        fun hideBound(): Boolean
        fun rotate(angle: Float)
        fun scale(scale: Float)
        fun width(value: Float)
        fun height(value: Float)
        fun radius(value: Float)  //0～1
        fun blur(value: Float)  //0～1
        fun move(offX: Float, offY: Float)
        fun curRealAngle(): Float
    }

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean {
        return check
    }

    private var points: List<PointF> = emptyList()

    /**
     * Offset added to every corner in later setBounds calls; points already stored keep their
     * values.
     */
    fun setLeftTop(left: Float, top: Float) {
        startPoint.x = left
        startPoint.y = top
    }


    /**
     * Takes points relative to startPoint and shifts the given PointF objects themselves, so a
     * caller reusing them sees the shifted values. Example: startPoint (50, 20) and leftTop (10,
     * 10) store (60, 30).
     */
    fun setBounds(
        leftTop: PointF?,
        rightTop: PointF?,
        leftBottom: PointF?,
        rightBottom: PointF?) {
        leftTop?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        leftTopPoint = leftTop

        rightTop?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        rightTopPoint = rightTop

        leftBottom?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        leftBottomPoint = leftBottom

        rightBottom?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        rightBottomPoint = rightBottom

        leftTopPoint?.let { left ->
            rightTopPoint?.let { right ->
                topCenterPoint = PointF((left.x + right.x) / 2, (left.y + right.y) / 2)
            }
        }
        rightTopPoint?.let { top ->
            rightBottomPoint?.let { bottom ->
                rightCenterPoint = PointF((bottom.x + top.x) / 2, (bottom.y + top.y) / 2)
            }
        }
        leftBottomPoint?.let { left ->
            rightBottomPoint?.let { right ->
                bottomCenterPoint = PointF((right.x + left.x) / 2, (right.y + left.y) / 2)
            }
        }

        // Invalidate runs on the main dispatcher, so setBounds can be called from another thread.
        MainScope().launch {
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return layerTouchEvent(event)
    }

    /**
     * Every branch returns true so the view keeps receiving the gesture even when touch is
     * disallowed; a null listener counts as allowing touch.
     */
    private fun layerTouchEvent(event: MotionEvent) = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            if (listener?.canTouch() != false && showPoint) {
                downTime = event.eventTime
                downX = event.rawX
                downY = event.rawY
                isMove = false
                lastX = event.rawX
                lastY = event.rawY
                isDouble = false
                // The center must be current before checkClick, since getRealPoint turns handle
                // positions about it.
                resetCenterPoint()
                checkClick(event.x, event.y)
                if (clickCurPoint != null) {
                    clickCurPoint?.apply {
                        // Baseline from center to the grabbed handle, used by the width and height
                        // drags.
                        oldAngle = getRotation(centerPoint.x, centerPoint.y, x, y).toFloat()
                        oldDis = spacing(centerPoint.x, centerPoint.y, x, y)
                    }
                }

                listener?.start()
            }
            true
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            if (listener?.canTouch() != false && showPoint) {
                listener?.end()
                isDouble = false
                isMove = false
                invalidate()
            }
            true
        }
        MotionEvent.ACTION_POINTER_DOWN -> {
            if (listener?.canTouch() != false && showPoint) {
                // Only the second finger starts a pinch; a third is ignored, and the baseline uses
                // the first two pointers in view coordinates.
                if (event.pointerCount == 2) {
                    isDouble = true
                    // 计算双指间距
                    oldDis =
                        spacing(event.x, event.y, event.getX(1), event.getY(1))
                    oldAngle =
                        getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
                }
            }
            true
        }
        MotionEvent.ACTION_MOVE -> {
            if (listener?.canTouch() != false && showPoint) {
                // Two fingers drive rotation and scale together, each against the baseline set on
                // pointer-down.
                if (event.pointerCount == 2) {
                    rotate(event)
                    doubleScale(event)
                } else {
                    if (!isDouble) {
                        if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) {
                            isMove = true
                        }
                        if (clickCurPoint == null) {
                            // No handle hit: drag the whole shape using raw screen coordinates, so
                            // the delta does not depend on where the view sits.
                            move(event.rawX, event.rawY)
                        } else {
                            if (clickType == ShapeMaskClickType.WIDTH) {
                                changeWidth(event)
                            } else if (clickType == ShapeMaskClickType.HEIGHT) {
                                changeHeight(event)
                            } else if (clickType == ShapeMaskClickType.RADIUS) {
                                if (enableChangRadius) {
                                    changeRadius(event)
                                }
                            } else if (clickType == ShapeMaskClickType.BLUR) {
                                changeBlur(event)
                            }
                        }
                    }
                }
            }
            true
        }

        else -> true
    }

    /**
     * Even-odd ray test: flips once per edge crossed by a ray from the point toward larger x;
     * horizontal edges are skipped and each edge covers y in [min, max) so a shared vertex is not
     * counted twice. Example: square (0,0),(10,0),(10,10),(0,10) and point (5,5): only the edge at
     * x 10 crosses to the right, one flip, inside. An empty list gives false.
     */
    fun isPolygonContainsPoint(mPoints: List<PointF>, point: PointF): Boolean {
        var isInside = false
        for (i in mPoints.indices) {
            //将mPoints[i]设为前一个点，mPoints[i + 1]设为后一个点
            val ik = mPoints[i]
            val jk = mPoints[(i + 1) % mPoints.size]
            if (ik.y == jk.y) {
                continue
            }
            if (
                !(point.y < min(ik.y, jk.y))
                && !(point.y >= max(ik.y, jk.y))
                && ((point.y - ik.y) *
                        (jk.x - ik.x) / (jk.y - ik.y) + ik.x) > point.x
            ) {
                isInside = !isInside
            }
        }
        return isInside
    }


    /**
     * 模糊
     */
    private fun changeBlur(event: MotionEvent) {
        // With bounds hidden no handle gesture is reported.
        if (listener?.hideBound() == true) {
            return
        }
        contactPoint?.let {

            // The polygon is the outline with the blur anchor inserted between the bottom corners;
            // while the finger stays inside it blur is 0, outside it blur grows with distance from
            // the anchor.
            val points = mutableListOf<PointF>()
            leftTopPoint?.let { points.add(it) }
            rightTopPoint?.let { points.add(it) }
            rightBottomPoint?.let { points.add(it) }
            points.add(it)
            leftBottomPoint?.let { points.add(it) }

            if (isPolygonContainsPoint(
                    points,
                    PointF(event.x, event.y)
                )
            ) {
                blurValue = 0f
            } else {
                // Example: blurMaxSpace 240 px and the finger 120 px from the anchor give 0.5; 300
                // px clamps to 1.
                blurValue = spacing(it.x, it.y, event.x, event.y) / blurMaxSpace
                if (blurValue > 1) {
                    blurValue = 1f
                }
            }
            listener?.blur(blurValue)
            LogUtils.w("单指调整模糊:${blurValue}°")
            invalidate()
        }
    }

    /**
     * 半径
     */
    private fun changeRadius(event: MotionEvent) {

        if (listener?.hideBound() == true) {
            return
        }
        contactPoint?.let {


            // The polygon swaps the top-left corner for the radius anchor outside it, so dragging
            // the handle back toward the shape drops radius to 0.
            val points = mutableListOf<PointF>()
            points.add(it)
            rightTopPoint?.let { points.add(it) }
            rightBottomPoint?.let { points.add(it) }
            leftBottomPoint?.let { points.add(it) }


            if (isPolygonContainsPoint(points, PointF(event.x, event.y))) {
                radiusValue = 0f
            } else {
                radiusValue = spacing(it.x, it.y, event.x, event.y) / radiusMaxSpace
                if (radiusValue > 1) {
                    radiusValue = 1f
                }
            }
            listener?.radius(radiusValue)
            LogUtils.w("单指调整半径:${radiusValue}°")
            invalidate()
        }
    }

    /**
     * 高
     */
    private fun changeHeight(event: MotionEvent) {

        if (listener?.hideBound() == true) {
            return
        }
        // Distance uses view coordinates from the center found at down. Example: oldDis 100 and
        // the finger now 120 from the center send 1.2; the next step compares with 120.
        val newDis = spacing(centerPoint.x, centerPoint.y, event.x, event.y)
        val fScale = newDis / oldDis
        listener?.height(fScale)
        LogUtils.w("单指缩放:${fScale}°")
        oldDis = newDis
    }

    /**
     * 宽
     */
    private fun changeWidth(event: MotionEvent) {

        if (listener?.hideBound() == true) {
            return
        }
        val newDis = spacing(centerPoint.x, centerPoint.y, event.x, event.y)
        val fScale = newDis / oldDis
        listener?.width(fScale)
        LogUtils.w("单指缩放:${fScale}°")
        oldDis = newDis
    }

    /**
     * Midpoint of the top-left to bottom-right diagonal. Example: (100, 100) and (300, 200) give
     * (200, 150).
     */
    private fun resetCenterPoint() {
        val curLeftTopPoint = leftTopPoint
        val curRightBottomPoint = rightBottomPoint
        centerPoint.x =
            ((curLeftTopPoint?.x ?: 0f) + (curRightBottomPoint?.x ?: 0f)) / 2
        centerPoint.y =
            ((curLeftTopPoint?.y ?: 0f) + (curRightBottomPoint?.y ?: 0f)) / 2
    }

    /**
     * 旋转
     */
    private fun rotate(event: MotionEvent) {

        if (listener?.hideBound() == true) {
            return
        }
        // Angle of the line from the first finger to the second, in degrees.
        val cur = getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
        listener?.rotate(cur - oldAngle)
        LogUtils.w("双指旋转:${cur - oldAngle}°")
        oldAngle = cur
    }

    private fun rotate(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        val cur = getRotation(centerPoint.x, centerPoint.y, x, y).toFloat()
        listener?.rotate(cur - oldAngle)
        LogUtils.w("单指旋转:${cur - oldAngle}°")
        oldAngle = cur
    }

    /**
     * Reports the step since the previous event, not since down.
     */
    private fun move(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        val offX = x - lastX
        val offY = y - lastY
        listener?.move(offX, offY)
        LogUtils.w("移动:(${offX},${offY})")
        lastX = x
        lastY = y
    }

    private fun scaleCenter(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        var newDis = spacing(centerPoint.x, centerPoint.y, x, y)
        val fScale = newDis / oldDis
        listener?.scale(fScale)
        LogUtils.w("素材:单指缩放:${fScale}°")
        oldDis = newDis
    }

    /**
     * 双指放大
     */
    private fun doubleScale(event: MotionEvent) {
        if (listener?.hideBound() == true) {
            return
        }
        val newDis = spacing(event.x, event.y, event.getX(1), event.getY(1))
        val fScale = newDis / oldDis
        listener?.scale(fScale)
        LogUtils.w("双指缩放:${fScale}")
        oldDis = newDis
    }

    /**
     * check有哪些位置点击了
     */
    private fun checkClick(x: Float, y: Float): Boolean {

        // Handles are tested in the order radius, height, blur, width, and each hit overwrites the
        // last, so where hit squares overlap the later handle wins.
        clickCurPoint = null
        contactPoint = null
        clickType = null

        leftTopPoint?.takeIf { enableChangRadius }?.let {
            // Slides the radius handle out along the upper-left diagonal by radiusMaxSpace ×
            // radiusValue: each axis gets that length × √2/2, plus half the margin. Example: 200
            // px and 0.5 give about −70.7 px per axis before the margin.
            val radiusMax = -radiusMaxSpace * radiusValue
            val newX = radiusMax * sqrt(2f) / 2
            val newY = radiusMax * sqrt(2f) / 2
            val cur = getRealPoint(
                it.x,
                it.y,
                newX - btnDefaultMargin / 2,
                newY - btnDefaultMargin / 2)
            val contact = getRealPoint(
                it.x,
                it.y,
                -btnDefaultMargin / 2,
                -btnDefaultMargin / 2)

            setCheckRectValue(cur)
            if (checkRect.contains(x, y)) {
                clickCurPoint = cur
                contactPoint = contact
                clickType = ShapeMaskClickType.RADIUS
            }
        }


        topCenterPoint?.let {
            val margin = -btnDefaultMargin
            val point = getRealPoint(it.x, it.y, 0f, margin)
            setCheckRectValue(point)
            if (checkRect.contains(x, y)) {
                clickCurPoint = point
                contactPoint = point
                clickType = ShapeMaskClickType.HEIGHT
            }
        }


        bottomCenterPoint?.let {
            // The blur handle sits lower by blurMaxSpace × blurValue, while its anchor stays at
            // the plain margin.
            val blur = blurValue * blurMaxSpace
            var point = getRealPoint(it.x, it.y, 0f, btnDefaultMargin + blur)
            var contact = getRealPoint(it.x, it.y, 0f, btnDefaultMargin)
            setCheckRectValue(point)
            if (checkRect.contains(x, y)) {
                clickCurPoint = point
                contactPoint = contact
                clickType = ShapeMaskClickType.BLUR
            }
        }


        rightCenterPoint?.let {
            val point = getRealPoint(it.x, it.y, btnDefaultMargin, 0f)
            setCheckRectValue(point)
            if (checkRect.contains(x, y)) {
                clickCurPoint = point
                contactPoint = point
                clickType = ShapeMaskClickType.WIDTH
            }
        }
        return clickCurPoint != null
    }

    /**
     * The hit square is 3 × circleSize wide, the same square setBmp draws the icon into.
     */
    private fun setCheckRectValue(point: PointF) {
        checkRect.set(
            point.x - circleSize * 1.5f,
            point.y - circleSize * 1.5f,
            point.x + circleSize * 1.5f,
            point.y + circleSize * 1.5f)
    }

    /**
     *
     * @return 获取偏移后的真实坐标
     */
    private fun getRealPoint(curX: Float, curY: Float, xOff: Float, yOff: Float): PointF {
        // Turns the point by the shape angle, adds the offset, and turns back; the net result is
        // the point plus the offset rotated by −curRealAngle. Example: angle 90 and offset (0, −m)
        // move the point by (−m, 0).
        val curRealAngle = listener?.curRealAngle() ?: 0f
        val c = getRotatePoint(centerPoint.x, centerPoint.y, curX, curY, curRealAngle)
        return getRotatePoint(centerPoint.x,
            centerPoint.y,
            c.x + xOff,
            c.y + yOff,
            (-curRealAngle))
    }

    override fun onDraw(canvas: Canvas?) {

        super.onDraw(canvas)

        // A hidden bound draws nothing, in line with the gesture methods that also return early.
        if (listener?.hideBound() == true) {
            return
        }

        if (canvas != null && isChecked() && showBound) {
            boundPath.reset()

            // The outline runs left-top, left-bottom, right-bottom, right-top and back; a null
            // corner is left out of the path.
            leftTopPoint?.let { boundPath.moveTo(it.x, it.y) }
            leftBottomPoint?.let { boundPath.lineTo(it.x, it.y) }
            rightBottomPoint?.let { boundPath.lineTo(it.x, it.y) }
            rightTopPoint?.let { boundPath.lineTo(it.x, it.y) }
            leftTopPoint?.let { boundPath.lineTo(it.x, it.y) }
            //最后闭合
            canvas.drawPath(boundPath, boundsPaint)
            // Handles need canTouch() to be strictly true, while touch handling also accepts a
            // null listener.
            if (listener?.canTouch() == true && showPoint) {
                drawBitmap(canvas)
            }
        }
    }

    /**
     * Rotation about the center; with y pointing down on screen a positive angle turns clockwise.
     * Example: center (0, 0), point (10, 0) and angle 90 give (0, 10), straight below.
     */
    fun getRotatePoint(
        centerX: Float, centerY: Float, pointX: Float, pointY: Float, angle: Float,
    ): PointF {
        val anglePi = angle * (Math.PI / 180)
        val dx = (pointX - centerX).toDouble()
        val dy = (pointY - centerY).toDouble()
        val x2: Double = centerX + cos(anglePi) * dx - sin(anglePi) * dy
        val y2: Double = centerY + dx * sin(anglePi) + dy * cos(anglePi)
        return PointF(x2.toFloat(), y2.toFloat())
    }


    private fun drawBitmap(canvas: Canvas) {
        // Each handle position here must match the one checkClick computes, or icons and hit
        // squares drift apart.
        resetCenterPoint()
        if (enableChangRadius) {
            leftTopPoint?.let {
                val radiusMax = -radiusMaxSpace * radiusValue
                val newX = radiusMax * sqrt(2f) / 2
                val newY = radiusMax * sqrt(2f) / 2
                val point = getRealPoint(
                    it.x,
                    it.y,
                    newX - btnDefaultMargin / 2,
                    newY - btnDefaultMargin / 2)

                setBmp(canvas, R.drawable.wallpaper_shape_mask_change_radius, point)
            }
        }

        topCenterPoint?.let {
            val point = getRealPoint(it.x, it.y, 0f, -btnDefaultMargin)
            setBmp(canvas, R.drawable.wallpaper_shape_mask_scale_height, point)
        }

        rightCenterPoint?.let {
            val point = getRealPoint(it.x, it.y, btnDefaultMargin, 0f)
            setBmp(canvas, R.drawable.wallpaper_shape_mask_scale_width, point)
        }

        bottomCenterPoint?.let {
            val blur = blurMaxSpace * blurValue

            val point = getRealPoint(it.x, it.y, 0f, blur + btnDefaultMargin)
            setBmp(canvas, R.drawable.wallpaper_shape_mask_change_blur, point)
        }
    }

    private fun setBmp(canvas: Canvas, bmp: Int, point: PointF) {
        val rect = RectF(
            point.x - circleSize * 1.5f,
            point.y - circleSize * 1.5f,
            point.x + circleSize * 1.5f,
            point.y + circleSize * 1.5f
        )
        val matrix = Matrix()
        val angle = listener?.curRealAngle() ?: 0f
        getBitmapByResId(bmp)?.apply {

            // One factor on both axes keeps the icon's aspect ratio.
            var sx = rect.width().toFloat() / this.width
            // The icon is scaled so its width fills the square, turned against curRealAngle about
            // the square's center, then moved to the square's top-left corner.
            matrix.setScale(sx, sx)
            matrix.postRotate(-angle, rect.width() / 2, rect.height() / 2)
            matrix.postTranslate(point.x - circleSize * 1.5f, point.y - circleSize * 1.5f)
            canvas.drawBitmap(this, matrix, bitmapPaint)
        }
    }


    private fun spacing(x: Float, y: Float, x1: Float, y1: Float): Float {
        val x2 = x - x1
        val y2 = y - y1
        return sqrt(x2 * x2 + y2 * y2)
    }

    /**
     * 获取线段之间的夹角,判断角度
     *
     * @return 角度
     */
    private fun getRotation(centerX: Float, centerY: Float, xInView: Float, yInView: Float): Double {
        // k1 works out to 0, so the angle is the arctangent of the absolute slope, 0 to 90
        // degrees, before the quadrant mapping.
        val k1 = if (centerX == 0f) 0.0 else (centerY - centerY).toDouble() / (2 * centerX - centerX)
        val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
        val k = abs(k1 - k2)
        val angle = atan(k / (1 + k1 * k2)) / Math.PI * 180
        // 按点所在象限换算角度
        val a2 = if (xInView > centerX && yInView < centerY) {
            90 - angle
        } else if (xInView > centerX && yInView > centerY) {
            90 + angle
        } else if (xInView < centerX && yInView > centerY) {
            270 - angle
        } else if (xInView < centerX && yInView < centerY) {
            270 + angle
        } else if (xInView == centerX && yInView > centerY) {
            180.0
        } else if (yInView == centerY && xInView > centerX) {
            90.0
        } else if (yInView == centerY && xInView < centerX) {
            270.0
        } else {
            0.0
        }
        // The result is measured clockwise from +x on screen: right 0, below 90, left 180, above
        // −90. Example: a point 10 right and 10 up has slope −1, giving 45 degrees, then 90 − 45 =
        // 45, minus 90 = −45.
        return a2 - 90
    }

    private fun getBitmapByResId(resId: Int): Bitmap? {
        return bitmaps[resId] ?: BitmapFactory.decodeResource(resources, resId)
    }


}
