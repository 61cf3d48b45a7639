/*
 * Draws an editing frame around a selected item and turns touches on it into move, scale, rotate
 * and handle-tap callbacks. The caller places the four corners with setLeftTop and setBounds, and
 * onDraw outlines them with a handle icon on each corner. layerTouchEvent follows one gesture from
 * ACTION_DOWN to ACTION_UP or ACTION_CANCEL. It keeps its state across events in fields: down and
 * last positions, isMove, isDouble, oldDis, oldAngle and the pressed handle. It sends per-event
 * deltas to OnEventListener, whose canTouch and hideBound gate both input and drawing.
 */
package com.brareto.wallpaper.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.effectui.glview.base.IView
import com.brareto.engine.avu.ext.offset
import com.brareto.engine.avu.ext.pointRotateZ
import com.brareto.engine.avu.ext.pointScale
import com.brareto.engine.avu.ext.offset
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import kotlin.math.sqrt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Pixel tolerance for the centre guide lines. While dragging, onDraw shows an axis's guide when
 * the frame's midpoint is closer than this to the view's midpoint on that axis.
 */
val AUTO_TO_CENTER_DISTANCE = 10
val AUTO_TO_RIGHT_ROTATE = 2.5

class WallpaperBoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    /**
     * Callback surface for the host. move, scale and rotate receive values relative to the
     * previous event, not totals: raw pixel offsets, a scale factor and an angle change in
     * degrees. canTouch is queried on every touch event and on every draw. hideBound suppresses
     * all transforms and all drawing.
     */
    interface OnEventListener {
        fun start() /*触摸起始*/
        fun move(offX: Float, offY: Float) /*移动*/
        fun scale(scale: Float) /*缩放*/
        fun rotate(angle: Float) /*旋转*/
        fun clickPoint(clickType: ClickType) /*点击*/
        fun checkPoints(x: Float, y: Float) /*点击选中编辑*/
        fun canTouch(): Boolean /*能否触摸*/
        fun hideBound(): Boolean /*隐藏操作点*/
        fun end() /*触摸结束 手指抬起*/
    }

    /**
     * When null, touches still pass the canTouch check and update the gesture state, but no
     * callback is delivered.
     */
    private var listener: OnEventListener? = null

    /*触摸事件*/
    private var downX = 0f
    private var downY = 0f
    /**
     * lastX/lastY hold the previous raw screen position; move subtracts them to report each step's
     * offset and then replaces them. downX/downY stay at the ACTION_DOWN position for the
     * touch-slop test.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downTime = 0L

    /**
     * Set once the finger travels more than touchSlop from the down point. On ACTION_UP it decides
     * between ending a drag and treating the touch as a tap.
     */
    private var isMove = false

    /**
     * True from the second finger's ACTION_POINTER_DOWN until ACTION_UP or ACTION_CANCEL. It
     * blocks single-finger moves for the rest of the gesture, so lifting one finger does not turn
     * a pinch into a drag.
     */
    private var isDouble = false
    /**
     * In single-finger mode this is instead the distance from centerPoint to the finger. Each
     * scale step replaces it, so the listener receives increments.
     */
    private var oldDis = 0f  // 两指之间的距离
    private var oldAngle = 0f  // 线与x轴夹角

    /**
     * The handle pressed at ACTION_DOWN, as set by checkClick. It is null when the touch started
     * away from every handle.
     */
    private var clickType: ClickType? = null
    private var clickCurPoint: PointF? = null //点击的点
    /**
     * This is the corner diagonally opposite the pressed handle.
     */
    private var contactPoint: PointF? = null //触点坐标
    /**
     * Both guide flags are recomputed in every onDraw pass, so writes from outside are overwritten
     * on the next draw.
     */
    var showCenterLine_H = false
    var showCenterLine_V = false

    //配置
    var showPoint = true
        set(value) {
            // Besides hiding the icons, setting showPoint to false makes layerTouchEvent ignore
            // all input. Each display setter redraws through postInvalidate.
            field = value
            postInvalidate()
        }
    var showBound = true
        set(value) {
            // Setting showBound to false suppresses all frame drawing, while touches keep working.
            field = value
            postInvalidate()
        }
    var showEditBtn = true
        set(value) {
            field = value
            postInvalidate()
        }
    var showDeleteBtn = true
        set(value) {
            field = value
            postInvalidate()
        }
    var check: Boolean = false
        set(value) {
            // Turning check off drops the frame: every corner becomes null, so nothing is
            // hit-tested or drawn until setBounds supplies new corners.
            field = value
            if (!value) {
                points = emptyList()
                setBounds(null, null, null, null)
            }
        }

    /**
     * Only drawTips reads this flag; touch handling ignores it.
     */
    var canEdit = true

    override fun isChecked(): Boolean = check

    /**
     * This offset is added to every corner in setBounds at the time of that call. setLeftTop must
     * therefore run before setBounds; changing it later does not move corners already stored.
     */
    private val startPoint by lazy {
        PointF(0f, 0f)
    }

    /**
     * The system's minimum distance in pixels before a touch counts as a drag.
     */
    private val touchSlop: Float by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * Corners in this view's coordinates. The outline, the icons and the hit squares all use them.
     * leftTop and rightBottom also form the diagonal used for centerPoint.
     */
    private var leftTopPoint: PointF? = null
    private var leftBottomPoint: PointF? = null
    private var rightTopPoint: PointF? = null
    private var rightBottomPoint: PointF? = null

    private var points: List<PointF> = emptyList()
    /**
     * The midpoint of the leftTop–rightBottom diagonal, refreshed on each ACTION_DOWN.
     * Single-finger rotate and scaleCenter measure from it.
     */
    private var centerPoint = PointF(0f, 0f)


    private val boundPath: Path by lazy {
        Path()
    }

    private val boundsPaint: Paint by lazy {
        Paint().apply {
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
            color = Color.WHITE
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val circlePaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    /**
     * Handle radius in pixels. Hit squares reach 1.5 times this on each side, so a handle's touch
     * square is 3 × circleSize wide.
     */
    private val circleSize = SizeUtils.dp2px(8f)

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    fun setLeftTop(left: Float, top: Float) {
        startPoint.x = left
        startPoint.y = top
    }

    fun setBounds(
        leftTop: PointF?,
        rightTop: PointF?,
        leftBottom: PointF?,
        rightBottom: PointF?
    ) {
        // apply changes the caller's PointF objects in place, so passing the same instances again
        // adds startPoint a second time. A null argument clears that corner.
        leftTopPoint = leftTop?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        rightTopPoint = rightTop?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        leftBottomPoint = leftBottom?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        rightBottomPoint = rightBottom?.apply {
            x += startPoint.x
            y += startPoint.y
        }
        // MainScope dispatches to the main thread, so invalidate runs there even when setBounds is
        // called from another thread.
        MainScope().launch {
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so this view consumes every touch even when canTouch or showPoint
        // reject it.
        return layerTouchEvent(event)
    }

    // 操作事件
    private fun layerTouchEvent(event: MotionEvent): Boolean {

        // Input is ignored unless there is no listener or the listener allows touch, and showPoint
        // is on.
        if (listener == null || listener?.canTouch() == true) {
            if (showPoint) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Starts a new gesture. It resets the flags, records positions, recomputes
                        // the centre and hit-tests the handles with view-local x/y, the same space
                        // the corners are in.
                        downTime = event.eventTime
                        downX = event.rawX
                        downY = event.rawY
                        isMove = false
                        lastX = event.rawX
                        lastY = event.rawY
                        isDouble = false
                        resetCenterPoint()
                        checkClick(event.x, event.y)
                        // Runs only when a handle was hit. oldAngle becomes the angle from the
                        // centre to the handle. oldDis ends up as the centre-to-handle distance,
                        // because the second assignment replaces the first. These are the
                        // baselines for single-finger rotate and scaleCenter.
                        contactPoint?.let { start ->
                            clickCurPoint?.let { end ->
                                oldDis = spacing(start.x, start.y, end.x, end.y)
                                oldAngle = getRotation(
                                    centerPoint.x,
                                    centerPoint.y,
                                    end.x,
                                    end.y
                                ).toFloat()
                                oldDis = spacing(
                                    centerPoint.x,
                                    centerPoint.y,
                                    end.x,
                                    end.y
                                )
                            }
                        }

                        // start is sent on every ACTION_DOWN, whether or not a handle was hit.
                        listener?.start()

                    }
                    MotionEvent.ACTION_UP -> {
                        // A drag of a checked item, or any two-finger gesture, ends with end().
                        // Anything else is treated as a tap. A handle tap reports its ClickType.
                        // Any other tap passes its point minus startPoint, which puts it back in
                        // the coordinate space the corners were given in.
                        if ((isMove && isChecked()) || isDouble) {
                            listener?.end()
                        } else {
                            clickType?.let {
                                listener?.clickPoint(it)
                            } ?: run {
                                //点击
                                listener?.checkPoints(event.x - startPoint.x, event.y - startPoint.y)
                            }
                        }

                        // Resets the flags so the next gesture starts clean. Because the guides
                        // depend on isMove, they disappear at this redraw.
                        isDouble = false
                        isMove = false
                        invalidate()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // A cancel ends a drag or pinch without ever reporting a tap.
                        if (isMove || isDouble) {
                            listener?.end()
                        }
                        isDouble = false
                        isMove = false
                        invalidate()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //这是旋转
                        if (event.pointerCount == 2) {
                            rotate(event)
                            //双指缩放
                            doubleScale(event)
                        } else if (!isDouble) {
                            // 这是移动

                            //标记位移动
                            if (Math.abs(event.rawX - downX) > touchSlop
                                || Math.abs(event.rawY - downY) > touchSlop
                            ) {
                                // Example: with touchSlop 24 px and a down at raw x 100, a finger
                                // at 130 is 30 px away, more than 24, so the touch becomes a drag.
                                // Once set, the flag stays set for the whole gesture.
                                isMove = true
                            }

                            // Away from any handle, the finger drags the item. On the rotation
                            // handle, it rotates and scales around the centre at the same time.
                            // The other handles do nothing while moving and act only on ACTION_UP.
                            if (clickCurPoint == null) {
                                //移动
                                move(event.rawX, event.rawY)
                            } else {
                                if (clickType == ClickType.ROTATION) {
                                    //旋转
                                    rotate(event.x, event.y)
                                    //缩放
                                    scaleCenter(event.x, event.y)
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // Only the second finger sets the baselines; a third finger leaves them
                        // unchanged.
                        if (event.pointerCount == 2) {
                            isDouble = true
                            oldDis = spacing(event.x, event.y, event.getX(1), event.getY(1))
                            oldAngle = getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
                        }
                    }
                }
            }
        }

        return true
    }

    private fun resetCenterPoint() {
        // Missing corners count as 0. Example: leftTop (100, 200) and rightBottom (300, 400) give
        // a centre of (200, 300).
        centerPoint.x = ((leftTopPoint?.x ?: 0f) + (rightBottomPoint?.x ?: 0f)) / 2
        centerPoint.y = ((leftTopPoint?.y ?: 0f) + (rightBottomPoint?.y ?: 0f)) / 2
    }

    /*双指旋转*/
    private fun rotate(event: MotionEvent) {
        // hideBound blocks this transform, as it does in move and the scale methods. The baseline
        // is then not updated either.
        if (listener?.hideBound() == true) {
            return
        }
        val angle = getRotation(event.x, event.y, event.getX(1), event.getY(1)).toFloat()
        // Example: with oldAngle 30 and the fingers now at 45, the listener receives rotate(15).
        // When the line crosses straight up, getRotation's value moves between about 270 and -90,
        // so that step's delta is about ±360.
        listener?.rotate(angle - oldAngle)
        LogUtils.w("双指旋转:${(angle - oldAngle)}°")
        oldAngle = angle
    }

    private fun rotate(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        // This uses the same delta scheme as the two-finger version, but the angle is that of the
        // line from centerPoint to the finger.
        val angle = getRotation(centerPoint.x, centerPoint.y, x, y).toFloat()
        listener?.rotate(angle - oldAngle)
        LogUtils.w("单指旋转:${(angle - oldAngle)}°")
        oldAngle = angle
    }

    /*移动*/
    private fun move(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        // Offsets use raw screen coordinates, independent of where this view sits. Example: a last
        // position of (500, 800) and a current one of (512, 790) send move(12, -10).
        val offX = x - lastX
        val offY = y - lastY
        listener?.move(offX, offY)

        LogUtils.w("移动:(${offX},${offY})")
        lastX = x
        lastY = y
    }

    private fun scale(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }
        contactPoint?.let { start ->
            //计算缩放比例
            val newDist: Float = spacing(start.x, start.y, x, y)
            val scale = newDist / oldDis
            listener?.scale(scale)

            LogUtils.w("单指缩放:${scale}°")
            oldDis = newDist
        }
    }

    private fun scaleCenter(x: Float, y: Float) {
        if (listener?.hideBound() == true) {
            return
        }

        //计算缩放比例  与中心点做比较
        val newDist: Float = spacing(centerPoint.x, centerPoint.y, x, y)
        // The factor is incremental. Example: with oldDis 100 and the finger now 120 px from the
        // centre, the factor is 1.2, and oldDis becomes 120 so the next step is relative to this
        // one. With oldDis 0, the float division gives Infinity or NaN, which is passed on as is.
        val scale = newDist / oldDis
        listener?.scale(scale)
        LogUtils.w("素材:单指缩放:${scale}°")
        oldDis = newDist
    }

    private fun doubleScale(event: MotionEvent) {
        if (listener?.hideBound() == true) {
            return
        }

        //计算缩放比例
        val newDist: Float = spacing(event.x, event.y, event.getX(1), event.getY(1))
        // Example: fingers 200 px apart at the baseline and 150 px apart now give a scale of 0.75.
        val scale = newDist / oldDis
        listener?.scale(scale)
        LogUtils.w("双指缩放:${scale}")

        oldDis = newDist
    }

    private fun scalePoints(scale: Float) {
        points = points.pointScale(scale, scale, centerPoint)
        resolvePoints()
    }

    private fun movePoints(offX: Float, offY: Float) {
        points.offset(offX, offY)
        resolvePoints()

    }

    private fun rotationPoints(angle: Float) {
        points = points.pointRotateZ(-angle, centerPoint)
        resolvePoints()
    }

    /**
     * points are read clockwise from the top-right: index 0 is rightTop, 1 rightBottom, 2
     * leftBottom and 3 leftTop. A shorter list leaves the missing corners null.
     */
    private fun resolvePoints() {
        leftTopPoint = points.getOrNull(3)
        rightTopPoint = points.getOrNull(0)
        rightBottomPoint = points.getOrNull(1)
        leftBottomPoint = points.getOrNull(2)
        postInvalidate()
    }

    /*可点击区域是点的两侧 1.5倍区域*/
    private val checkRect by lazy { RectF() }

    /*返回是否被点击*/
    private fun checkClick(x: Float, y: Float): Boolean {
        // Clears the previous result first, so a miss leaves all three fields null.
        clickCurPoint = null
        contactPoint = null
        clickType = null

        // Corners are tested in the order leftTop, leftBottom, rightBottom, rightTop with no early
        // exit, so where hit squares overlap the last match wins. Each handle is paired with its
        // diagonal opposite as contactPoint. Example: with circleSize 24 px, a corner at (100,
        // 100) gets the square 64..136 on both axes.
        leftTopPoint?.let { pos ->
            checkRect.set(
                pos.x - circleSize * 1.5f,
                pos.y - circleSize * 1.5f,
                pos.x + circleSize * 1.5f,
                pos.y + circleSize * 1.5f,
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = pos
                contactPoint = rightBottomPoint
                clickType = ClickType.DELETE
            }
        }

        leftBottomPoint?.let { pos ->
            checkRect.set(
                pos.x - circleSize * 1.5f,
                pos.y - circleSize * 1.5f,
                pos.x + circleSize * 1.5f,
                pos.y + circleSize * 1.5f,
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = pos
                contactPoint = rightTopPoint
                clickType = ClickType.EDIT
            }
        }

        rightBottomPoint?.let { pos ->
            checkRect.set(
                pos.x - circleSize * 1.5f,
                pos.y - circleSize * 1.5f,
                pos.x + circleSize * 1.5f,
                pos.y + circleSize * 1.5f,
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = pos
                contactPoint = leftTopPoint
                clickType = ClickType.ROTATION
            }
        }

        rightTopPoint?.let { pos ->
            checkRect.set(
                pos.x - circleSize * 1.5f,
                pos.y - circleSize * 1.5f,
                pos.x + circleSize * 1.5f,
                pos.y + circleSize * 1.5f,
            )
            if (checkRect.contains(x, y)) {
                clickCurPoint = pos
                contactPoint = leftBottomPoint
                clickType = ClickType.MIRROR
            }
        }

        // ACTION_DOWN does not use this return value; it reads clickCurPoint instead.
        return clickCurPoint != null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // hideBound hides the frame, guides, icons and tip text together.
        if (listener?.hideBound() == true) {
            return
        }

        if (canvas != null && isChecked() && showBound) {

            // The guides are recomputed on each draw and shown only while dragging.
            showCenterLine_H = false
            showCenterLine_V = false
            if (isDouble) {
                leftTopPoint?.let { start ->
                    leftBottomPoint?.let { end ->
                        if (Math.abs(
                                getRotation(
                                    start.x,
                                    start.y,
                                    end.x,
                                    end.y
                                ) % 90
                            ) < AUTO_TO_RIGHT_ROTATE
                        ) {
                        } else if (Math.abs(
                                getRotation(
                                    start.x,
                                    start.y,
                                    end.x,
                                    end.y
                                ) % 90
                            ) < AUTO_TO_RIGHT_ROTATE
                        ) {
                        }
                    }
                }
            }


            if (isMove) {
                //自动移动到居中 上下长度相等 左右长度相等
                leftTopPoint?.let { start ->
                    rightBottomPoint?.let { end ->
                        if (Math.abs(((start.x + end.x - width) * 0.5f)) < AUTO_TO_CENTER_DISTANCE) {
                            //自动到垂直
                            showCenterLine_V = true
                        }
                        if (Math.abs((start.y + end.y - height) * 0.5f) < AUTO_TO_CENTER_DISTANCE) {
                            //自动到水平
                            showCenterLine_H = true
                        }
                    }
                }
            }

            //水平居中
            if (showCenterLine_H) {
                canvas.drawLine(
                    0f,
                    height * 0.5f,
                    width.toFloat(),
                    height * 0.5f,
                    boundsPaint
                )
            }

            //垂直居中
            if (showCenterLine_V) {
                canvas.drawLine(
                    width * 0.5f,
                    0f,
                    width * 0.5f,
                    height.toFloat(),
                    boundsPaint
                )
            }

            // The outline runs leftTop → leftBottom → rightBottom → rightTop → leftTop, so it
            // follows the quad even when the item is rotated.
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

            canvas.drawPath(
                boundPath,
                boundsPaint
            )

            // Icons need a non-null listener that allows touch. With no listener, the frame is
            // drawn without icons even though touches are still handled.
            if (listener?.canTouch() == true) {
                if (showPoint) {
                    drawBitmap(canvas)
                }
            }

            // Called only when the frame itself is drawn, so the tip appears only for a checked
            // item.
            drawTips(canvas)
        }
    }

    private val tipsTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            textSize = SizeUtils.sp2px(20f).toFloat()
            isAntiAlias = true
        }
    }
    private val tips = "当前特效不支持移动、缩放、旋转"

    private fun drawTips(canvas: Canvas) {
        if (!canEdit) {
            // The text is centred horizontally, and 200 is its baseline in pixels from the top of
            // the view.
            val textWidth = tipsTextPaint.measureText(tips)
            canvas.drawText(
                tips,
                width / 2 - textWidth / 2,
                200f,
                tipsTextPaint
            )
        }
    }

    private fun drawPoint(canvas: Canvas) {
        leftTopPoint?.let {
            canvas.drawCircle(
                it.x,
                it.y,
                circleSize.toFloat(),
                circlePaint
            )
        }

        leftBottomPoint?.let {
            canvas.drawCircle(
                it.x,
                it.y,
                circleSize.toFloat(),
                circlePaint
            )
        }

        rightBottomPoint?.let {
            canvas.drawCircle(
                it.x,
                it.y,
                circleSize.toFloat(),
                circlePaint
            )
        }

        rightTopPoint?.let {
            canvas.drawCircle(
                it.x,
                it.y,
                circleSize.toFloat(),
                circlePaint
            )
        }
    }

    private fun drawBitmap(canvas: Canvas) {
        // Delete and edit icons can be turned off, while the rotation and mirror icons are always
        // drawn. Each icon is centred on its corner, matching the hit squares in checkClick.
        if (showDeleteBtn) {
            leftTopPoint?.let {
                getBitmapByResId(R.drawable.wallpaper_icon_material_delete)?.let { bitmap ->
                    canvas.drawBitmap(
                        bitmap,
                        it.x - bitmap.width / 2,
                        it.y - bitmap.height / 2,
                        bitmapPaint
                    )
                }

            }
        }

        if (showEditBtn) {
            leftBottomPoint?.let {
                getBitmapByResId(R.drawable.wallpaper_icon_material_edit)?.let { bitmap ->
                    canvas.drawBitmap(
                        bitmap,
                        it.x - bitmap.width / 2,
                        it.y - bitmap.height / 2,
                        bitmapPaint
                    )
                }

            }
        }

        rightBottomPoint?.let {
            getBitmapByResId(R.drawable.wallpaper_icon_material_rotation)?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    it.x - bitmap.width / 2,
                    it.y - bitmap.height / 2,
                    bitmapPaint
                )
            }
        }

        rightTopPoint?.let {
            getBitmapByResId(R.drawable.wallpaper_icon_material_mirror)?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    it.x - bitmap.width / 2,
                    it.y - bitmap.height / 2,
                    bitmapPaint
                )
            }
        }
    }


    /**
     * Returns the straight-line distance between the two points.
     */
    private fun spacing(startX: Float, startY: Float, endX: Float, endY: Float): Float {
        val x = startX - endX
        val y = startY - endY
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }


    /**
     * Returns the clockwise angle in degrees, measured from the +x axis in screen coordinates
     * where y grows downward, of the line from (centerX, centerY) to the second point. Results lie
     * in [-90, 270). Since y is always 0, k1 is 0 and k reduces to atan(|b / a|) in degrees.
     * Example: a = 1, b = 1 gives k = 45, and the fourth-quadrant branch gives 135, minus 90 = 45.
     * Straight right gives 0, down 90, left 180 and up -90; identical points also give -90.
     */
    private fun getRotation(
        centerX: Float,
        centerY: Float,
        xInView: Float,
        yInView: Float
    ): Double {
        val x: Double = (2 * centerX - centerX).toDouble()
        val y: Double = (centerY - centerY).toDouble()
        val a: Double = (xInView - centerX).toDouble()
        val b: Double = (yInView - centerY).toDouble()
        val k1: Double = if (x == 0.0) 0.0 else (y / x) // 中心与初始点的斜率
        val k2: Double = b / a // 中心与触摸点的斜率
        val k: Double =
            Math.atan(Math.abs(k1 - k2) / (1 + k1 * k2)) / Math.PI * 180 // 两直线的夹角
        var returnValue = 0.0
        if (a > 0 && b < 0) { // 第一象限
            returnValue = 90 - k
        } else if (a > 0 && b > 0) { // 第四象限
            returnValue = 90 + k
        } else if (a < 0 && b > 0) { // 第三象限
            returnValue = 270 - k
        } else if (a < 0 && b < 0) { // 第二象限
            returnValue = 270 + k
        } else if (a == 0.0 && b < 0) { // 第一象限与y轴的交点
            returnValue = 0.0
        } else if (a > 0 && b == 0.0) { // 第四象限与x轴的交点
            returnValue = 90.0
        } else if (a == 0.0 && b > 0) { // 第三象限与y轴的交点
            returnValue = 180.0
        } else if (a < 0 && b == 0.0) { // 第二象限与x轴的交点
            returnValue = 270.0
        }

        returnValue = returnValue - 90
        return returnValue
    }

    /**
     * Decoded icons keyed by resource id, kept for the view's lifetime. A failed decode is not
     * cached and is retried on the next draw.
     */
    private val bitmaps = mutableMapOf<Int, Bitmap>()
    private fun getBitmapByResId(resId: Int): Bitmap? {
        val bitmap = bitmaps[resId]
        return if (bitmap != null) {
            bitmap
        } else {
            // 解码后缓存，避免每次绘制都重新解码
            BitmapFactory.decodeResource(resources, resId)?.also { bitmaps[resId] = it }
        }
    }

}
