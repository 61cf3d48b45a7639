/*
 * Draws a grid of editable control points for a swing effect on top of a preview, and lets one
 * finger drag single points while playback is paused. The effect stores points as 0..1 fractions
 * of the element's visible bound. getViewPoint and getDrawPoint turn them into view pixels: they
 * scale by the bound's size, rotate about the bound's top-left by the element's Z angle, then
 * shift by the preview's position. A drag edits the cached pixel copy in viewPoints. On finger up,
 * viewPointToInitPointAndUpdate reverses that mapping, hands the fractions back to the effect and
 * clears the cache. While attached, the view listens to the project's renderer and time
 * controller, and it redraws on each render frame and on each play-state change.
 */
package com.brareto.engine.avu.effect.swing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.ext.copy
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.offset
import com.brareto.engine.avu.ext.pointRotateZ
import com.brareto.engine.avu.ext.pointScale
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.extens.dp
import com.brareto.engine.extens.getDp
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Implements IDrawable so the core renderer can call it around each frame; only onDrawFrame does
 * any work.
 */
class DeformSwingEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyles: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyles, defStyleRes), IDrawable<AVUCoreRender> {

    /**
     * Its x and y are added to every mapped point and subtracted again when points are converted
     * back, so edit points sit over the preview in this view's coordinates.
     */
    var previewView: View? = null

    /**
     * On a non-null effect, takes the first sub element of its parent group (the cast throws if
     * the parent is not an AVUGroupElement), stores the Z angle inverted into [0,360) and drops
     * the cached points so the next draw rebuilds them. Example: angleZ 30 gives (360-30)%360 =
     * 330; angleZ -30 gives (360+30)%360 = 30.
     */
    var effect: SwingEffect? = null
        set(value) {
            field = value
            if (value == null) return
            value.elementData?.elementParent?.let {
                contentElement = (it as AVUGroupElement).subElements.getOrNull(0)
            }
            effectEleAngleZ = (360f - (effect?.elementData?.eleRotation?.angleZ ?: 0f) % 360f) % 360f
            viewPoints.clear()
        }

    /**
     * Unregisters both listeners from the old project before swapping, and registers with the new
     * one only while attached; when detached, onAttachedToWindow does the registration instead.
     */
    var avuProject: AVUProject? = null
        set(value) {
            field?.coreRender?.unRegisterDrawListener(this)
            field?.timeController?.removePlayListener(playListener)
            field = value
            if (isAttachedToWindow) {
                avuProject?.coreRender?.registerDrawListener(this)
                avuProject?.timeController?.addPlayListener(playListener)
            }
        }
    /**
     * On any play-state change it seeks to 1 and redraws, so onDraw switches between the live
     * points and the editable grid.
     */
    private val playListener: (Boolean, Long) -> Unit = { _, _ ->
        avuProject?.timeController?.seekTo(1)
        invalidate()
    }
    /**
     * Only its offset is read, into initPicOffset, on touch down.
     */
    private var contentElement: AVUElement<*, *>? = null

    /**
     * Each flag latches true once the finger has moved at least touchSlop from the down point on
     * that axis; until one is set, moves are ignored so a tap does not nudge a point.
     */
    private var isMoveX = false
    private var isMoveY = false
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Previous pointer position, so each move applies only the delta since the last event rather
     * than since the down.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Recorded when a second finger goes down.
     */
    private var lastPointerDistance: Float = 0f
    private var lastPointerAngle: Float = 0f
    private var picAngleZChange: Float = 0f
    private var initPicOffset: AVUElementOffset? = null
    /**
     * Null until an effect is assigned.
     */
    private var effectEleAngleZ: Float? = null

    /**
     * Lazy because it needs the context; it is the platform slop distance in pixels and also
     * widens the hit area in findPoint.
     */
    private val touchSlop: Float by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    /**
     * Midpoint of the default bound in view pixels plus the preview position, recomputed on every
     * touch down.
     */
    private var centerPoint: PointF? = null
    override fun onDrawAfter(arg: AVUCoreRender) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        avuProject?.coreRender?.registerDrawListener(this)
        avuProject?.timeController?.addPlayListener(playListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avuProject?.coreRender?.unRegisterDrawListener(this)
        avuProject?.timeController?.removePlayListener(playListener)
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
    }

    /**
     * postInvalidate is used because it may be called off the UI thread; invalidate would need the
     * UI thread.
     */
    override fun onDrawFrame(arg: AVUCoreRender) {
        postInvalidate()
    }

    fun resetPicElement() {
        effect?.resetPicEleSizeAndRender()
    }

    /**
     * 创建的时候，缩放一下
     */
    private fun scaleWhenCreate() {
        // Runs for a new effect only: it rescales the init points about (0.5,0.5) by default size
        // over visible size on each axis. Example: default width 200 and visible width 100 give
        // scaleX 2. Float division means a zero visible size yields Infinity or NaN factors.
        if (effect?.isNewCreate == true) {
            val angle: Float = effect?.elementData?.eleRotation?.angleZ ?: 0f
            val visibleSize = effect?.elementData?.boundPointReal?.toEleInViewBound()
            val defaultSize = effect?.elementData?.boundPoint?.toEleInViewBound()
            val fixVisibleSize = fixBound(visibleSize, angle)
            val fixDefaultSize = fixBound(defaultSize, angle)
            val visibleEleSize = calSize(fixVisibleSize)
            val viewEleSize = calSize(fixDefaultSize)
            val scaleX = viewEleSize.x / visibleEleSize.x
            val scaleY = viewEleSize.y / visibleEleSize.y
            // The flag is cleared before the update, so the rescale happens once even though
            // onDraw calls this on every frame.
            effect?.isNewCreate = false
            val points = ArrayList<ArrayList<PointF>>()
            effect?.drawInitPoints?.forEach { ele ->
                points.add(ele.pointScale(scaleX, scaleY, PointF(0.5f, 0.5f)) as ArrayList<PointF>)
            }
            effect?.updateInitPoints(points)
        }
    }

    /**
     * Points in view pixels, indexed [column][row]; touches edit it and findPoint searches it. It
     * is cleared on an effect change and after each finger up, so it is then rebuilt from the
     * effect.
     */
    private var viewPoints = ArrayList<ArrayList<PointF>>()

    /**
     * While playing, it draws the effect's live points without caching; otherwise it draws the
     * editable grid. scaleWhenCreate must run first so the mapping sees the rescaled init points.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        effect ?: return
        avuProject ?: return
        if (effect?.visible == false) return
        scaleWhenCreate()
        if (avuProject?.timeController?.isPlaying == true) {
            drawPoints(getDrawPoint(), canvas)
        } else {
            drawPoints(getViewPoint(), canvas)
        }
    }

    /**
     * Every action is consumed. While the effect is hidden or playing, edits are refused: down
     * shows a toast, and the other actions just return.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (effect?.visible != true) {
                    ToastUtils.showShort("特效被隐藏，请点击眼睛图标显示特效")
                    return true
                }
                if (avuProject?.timeController?.isPlaying == true) {
                    ToastUtils.showShort("播放状态下无法编辑摇摆特效")
                    return true
                }
                //找控制点
                val point = findPoint(event)
                // (-1,-1) means no point was in reach; then curDownPointLocation stays null, as
                // left by the last up, so later moves drag nothing.
                if (point.x != -1 && point.y != -1) {
                    curDownPointLocation = point
                }
                // The default bound in view pixels gives centerPoint; nothing happens if the
                // effect has no bound.
                effect?.elementData?.boundPoint?.toEleInViewBound()?.apply {
                    centerPoint = calCenterPoint(this).apply {
                        offset(previewView?.x ?: 0f, previewView?.y ?: 0f)
                    }
                }
                initPicOffset = contentElement?.elementData?.eleOffset
                mDownX = event.x
                mDownY = event.y
                lastX = mDownX
                lastY = mDownY
                isMoveX = false
                isMoveY = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (effect?.visible != true) return true
                if (avuProject?.timeController?.isPlaying == true) {
                    return true
                }
                // Baseline distance and angle between the first two pointers.
                lastPointerDistance = pointSpacing(event)
                lastPointerAngle = pointAngle(event).toFloat()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (effect?.visible != true) return true
                if (avuProject?.timeController?.isPlaying == true) {
                    return true
                }
                // When pointer 0 lifts, the remaining finger becomes index 0 in later events, so
                // its position is taken from index 1 now; this keeps the next move delta from
                // jumping.
                if (event.actionIndex == 0) {
                    lastX = event.getX(1)    //保存当前点1的坐标，以便下次移动时判断移动方向
                    lastY = event.getY(1)
                } else {
                    lastX = event.x         //保存当前点0的坐标，以便下次移动时判断移动方向
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (effect?.visible != true) return true
                if (avuProject?.timeController?.isPlaying == true) {
                    return true
                }
                // Writes the dragged grid back to the effect as fractions, then drops the cache so
                // the next draw rebuilds from the stored points.
                viewPointToInitPointAndUpdate()
                viewPoints.clear()
                curDownPointLocation = null
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                if (effect?.visible != true) return true
                if (avuProject?.timeController?.isPlaying == true) {
                    return true
                }
                // Only single-finger moves drag points; moves with two or more fingers change
                // nothing here.
                if (event.pointerCount <= 1) {
                    if (!isMoveX && abs(event.x - mDownX) >= touchSlop) isMoveX = true
                    if (!isMoveY && abs(event.y - mDownY) >= touchSlop) isMoveY = true
                    // The delta is taken and lastX/lastY updated before the early returns, so
                    // movement within slop is dropped rather than saved. Example: slop 8, a 5px
                    // move is discarded; a further 4px (9 in total) sets isMoveX and applies only
                    // 4.
                    val moveX = event.x - lastX
                    val moveY = event.y - lastY
                    lastX = event.x         //保存当前点0的坐标，以便下次移动时判断移动方向
                    lastY = event.y
                    val pointLocation = curDownPointLocation
                    if (!isMoveX && !isMoveY) {
                        return true
                    }
                    if (pointLocation == null) {
                        return true
                    }
                    effectEleAngleZ?.let {
                        val rotate = arrayListOf(PointF(moveX, moveY)).pointRotateZ(it)
                        val rotateX = rotate[0].x
                        val rotateY = rotate[0].y
                    }
                    // Moves the grabbed point by the raw view delta; getOrNull turns an index
                    // outside the cache into a no-op.
                    viewPoints.getOrNull(pointLocation.x)?.getOrNull(pointLocation.y)?.offset(moveX, moveY)
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Column and row in viewPoints of the point being dragged; null when no point is grabbed.
     */
    private var curDownPointLocation: Point? = null

    /**
     * Maps drawRealEditPoints to view pixels on every call. Each (x,y) becomes (x*width+left,
     * y*height+top) of the visible bound, is rotated by angleZ about that top-left, then shifted
     * by the preview position. Example: top-left (100,50), size 200x100, point (0.5,0.25) gives
     * (200,75) before rotation.
     */
    private fun getDrawPoint(): ArrayList<ArrayList<PointF>> {
        val angle: Float = effect?.elementData?.eleRotation?.angleZ ?: 0f
        val visibleSize = effect?.elementData?.boundPointReal?.toEleInViewBound()
        val fixVisibleSize = fixBound(visibleSize, angle)
        val visibleEleSize = calSize(fixVisibleSize)
        val eleX = fixVisibleSize.leftTopPoint.x
        val eleY = fixVisibleSize.leftTopPoint.y
        val points = ArrayList<ArrayList<PointF>>()
        effect?.drawRealEditPoints?.forEach { node ->
            node.copy().apply {
                forEach { point ->
                    point.toDrawPointValue(
                        eleX,
                        eleY,
                        visibleEleSize.x,
                        visibleEleSize.y
                    )
                }
            }.also {
                val rotate = it.pointRotateZ(angle, PointF(eleX, eleY)) as ArrayList<PointF>
                rotate.offset(previewView?.x ?: 0f, previewView?.y ?: 0f)
                points.add(rotate)
            }
        }
        return points
    }

    /**
     * Returns the cache when it has one column per init column, so a drag keeps building on it
     * across frames; otherwise it maps drawInitPoints the same way as getDrawPoint and caches the
     * result.
     */
    private fun getViewPoint(): ArrayList<ArrayList<PointF>> {
        if (viewPoints.size > 0 && viewPoints.size == (effect?.drawInitPoints?.size ?: 0)) {
            return viewPoints
        }
        val angle: Float = effect?.elementData?.eleRotation?.angleZ ?: 0f
        val visibleSize = effect?.elementData?.boundPointReal?.toEleInViewBound()
        val defaultSize = effect?.elementData?.boundPoint?.toEleInViewBound()
        val fixVisibleSize = fixBound(visibleSize, angle)
        val fixDefaultSize = fixBound(defaultSize, angle)
        val visibleEleSize = calSize(fixVisibleSize)
        val viewEleSize = calSize(fixDefaultSize)
        val eleX = fixVisibleSize.leftTopPoint.x
        val eleY = fixVisibleSize.leftTopPoint.y
        val points = ArrayList<ArrayList<PointF>>()
        effect?.drawInitPoints?.forEach { node ->
            node.copy().apply {
                forEach { point ->
                    point.toDrawPointValue(
                        eleX,
                        eleY,
                        visibleEleSize.x,
                        visibleEleSize.y
                    )
                }
            }.also {
                val rotate = it.pointRotateZ(angle, PointF(eleX, eleY)) as ArrayList<PointF>
                rotate.offset(previewView?.x ?: 0f, previewView?.y ?: 0f)
                points.add(rotate)
            }
        }
        viewPoints = points
        return points
    }

    /**
     * Reverses getViewPoint: subtract the preview position, rotate by -angle about the bound's
     * top-left, subtract the top-left, divide by the size. Rotating comes before dividing because
     * an uneven scale before rotating would skew the points. At angle 0, (200,75) from the example
     * above returns to (0.5,0.25).
     */
    private fun viewPointToInitPointAndUpdate() {
        val visibleSize = effect?.elementData?.boundPointReal?.toEleInViewBound()
        val angle: Float = effect?.elementData?.eleRotation?.angleZ ?: 0f
        val fixVisibleSize = fixBound(visibleSize, angle)
        val visibleEleSize = calSize(fixVisibleSize)
        val eleX = fixVisibleSize.leftTopPoint.x
        val eleY = fixVisibleSize.leftTopPoint.y
        val rotatedInitPoints = ArrayList<ArrayList<PointF>>()
        viewPoints.forEach { node ->
            val nodePoints = node.copy()
            nodePoints.offset(
                -(previewView?.x ?: 0f),
                -(previewView?.y ?: 0f)
            )
            val rotatePoints = nodePoints.pointRotateZ(-angle, PointF(eleX, eleY)) as ArrayList<PointF>
            rotatePoints.offset(
                -eleX,
                -eleY
            )
            rotatePoints.forEach {
                it.x /= visibleEleSize.x
                it.y /= visibleEleSize.y
            }
            rotatedInitPoints.add(rotatePoints)
        }
        printPoints(rotatedInitPoints, "updateInitPoints")
        effect?.updateInitPoints(rotatedInitPoints)
    }

    /**
     * Logs one line per column, each point as (x,y).
     */
    private fun printPoints(points: ArrayList<ArrayList<PointF>>?, logHead: String) {
        val sb = StringBuffer()
        points?.forEach {
            it.forEach {
                sb.append("(" + it.x + "," + it.y + ")")
            }
            sb.append("\n")
        }
        LogUtils.w("$logHead->printPoints:\n$sb")
    }

    // 1：判断float数值是否相等
    private fun isEqual(float1: Float, float2: Float): Boolean {
        return abs(float1 - float2) < 1
    }

    // 2:判断第一个Float是否大于第二个Float
    private fun isBiggerThan(float1: Float, float2: Float): Boolean {
        return float1 - float2 > 1
    }

    /**
     * Since && binds tighter than ||, this keeps the point with the smaller y and breaks near-ties
     * by the smaller x.
     */
    private fun findLeftTopPointInQuard1(miniyPoint: PointF, comparePoint: PointF): PointF {
        if (isBiggerThan(miniyPoint.y, comparePoint.y)
            || isEqual(comparePoint.y, miniyPoint.y)
            && isBiggerThan(miniyPoint.x, comparePoint.x)
        ) {
            return comparePoint
        } else {
            return miniyPoint
        }
    }

    /**
     * Keeps the point with the larger x and breaks near-ties by the smaller y.
     */
    private fun findLeftTopPointInQuard2(maxxPoint: PointF, comparePoint: PointF): PointF {
        if (isBiggerThan(comparePoint.x, maxxPoint.x)
            || isEqual(comparePoint.x, maxxPoint.x)
            && isBiggerThan(maxxPoint.y, comparePoint.y)
        ) {
            return comparePoint
        } else {
            return maxxPoint
        }
    }

    /**
     * Keeps the point with the larger y and breaks near-ties by the larger x.
     */
    private fun findLeftTopPointInQuard3(maxyPoint: PointF, comparePoint: PointF): PointF {
        if (isBiggerThan(comparePoint.y, maxyPoint.y) ||
            isEqual(comparePoint.y, maxyPoint.y)
            && isBiggerThan(comparePoint.x, maxyPoint.x)
        ) {
            return comparePoint
        } else {
            return maxyPoint
        }
    }

    /**
     * Keeps the point with the smaller x and breaks near-ties by the larger y.
     */
    private fun findLeftTopPointInQuard4(minixPoint: PointF, comparePoint: PointF): PointF {
        if (isBiggerThan(minixPoint.x, comparePoint.x)
            || isEqual(comparePoint.x, minixPoint.x)
            && isBiggerThan(comparePoint.y, minixPoint.y)
        ) {
            return comparePoint
        } else {
            return minixPoint
        }
    }

    /**
     * Width is the leftTop–rightTop distance and height the leftTop–leftBottom distance, so a
     * rotated bound still gives its true sides. Example: leftTop (0,0) and rightTop (30,40) give
     * width 50. A null bound gives (0,0).
     */
    private fun calSize(bound: AVUEleBound?): PointF {
        val size = PointF()
        return bound?.let {
            val x = sqrt(
                (bound.leftTopPoint.x - bound.rightTopPoint.x)
                        * (bound.leftTopPoint.x - bound.rightTopPoint.x)
                        + (bound.leftTopPoint.y - bound.rightTopPoint.y)
                        * (bound.leftTopPoint.y - bound.rightTopPoint.y)
            )
            val y = sqrt(
                (bound.leftTopPoint.x - bound.leftBottomPoint.x)
                        * (bound.leftTopPoint.x - bound.leftBottomPoint.x)
                        + (bound.leftTopPoint.y - bound.leftBottomPoint.y)
                        * (bound.leftTopPoint.y - bound.leftBottomPoint.y)
            )
            size.x = x
            size.y = y
            size
        } ?: size
    }

    /**
     * view画布上的 EleX,EleY  -> 控制点在画面上的index默认值
     */
    private fun PointF.toDrawPointValue(eleX: Float, eleY: Float, eleWidth: Float, eleHeight: Float) {
        x = (x * eleWidth) + eleX
        y = (y * eleHeight) + eleY
    }

    /**
     * 获取螃蟹根节点的位置
     */
    private fun getNodeRootPointLocation(): ArrayList<Point> {
        val points = ArrayList<Point>()
        val rootPointIndex = (effect?.nodeCount ?: 0) * 2

        when (effect?.rootDirection) {
            RootDirection.TOP -> {
                for (i in 0 until rootPointIndex - 1) {
                    points.add(Point(i, 1))
                }
            }
            RootDirection.BOTTOM -> {

                for (i in rootPointIndex - 1 downTo 1) {
                    points.add(Point(i, 1))
                }
            }
            RootDirection.LEFT -> {
                for (i in 0 until rootPointIndex - 1) {
                    points.add(Point(1, i))
                }
            }
            RootDirection.RIGHT -> {

                for (i in rootPointIndex - 1 downTo 1) {
                    points.add(Point(1, i))
                }
            }
            else -> {
            }
        }
        return points
    }


    /**
     * 渲染偏移
     */
    private fun AVUElementOffset.offset(x: Float, y: Float): AVUElementOffset {
        LogUtils.e("init:" + System.currentTimeMillis())
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1f
        val glUnitPixel = avuProject?.coreRender?.glUnitPixel ?: 0f
        offsetX = x / surfaceScale / glUnitPixel + offsetX
        offsetY = -y / surfaceScale / glUnitPixel + offsetY
        return this
    }

    /**
     * The midpoint of the leftTop–rightBottom diagonal is the center of any parallelogram, rotated
     * or not.
     */
    private fun calCenterPoint(eleBound: AVUEleBound): PointF {
        LogUtils.w(
            "eleBound:(${eleBound.leftTopPoint.x},${eleBound.leftTopPoint.y})" +
                    "(${eleBound.rightTopPoint.x},${eleBound.rightTopPoint.y})" +
                    "(${eleBound.leftBottomPoint.x},${eleBound.leftBottomPoint.y})" +
                    "(${eleBound.rightBottomPoint.x},${eleBound.rightBottomPoint.y})" +
                    "\ncenterPoint=(${(eleBound.leftTopPoint.x + eleBound.rightBottomPoint.x) / 2},${(eleBound.leftTopPoint.y + eleBound.rightBottomPoint.y) / 2})"
        )
        return PointF(
            (eleBound.leftTopPoint.x + eleBound.rightBottomPoint.x) / 2,
            (eleBound.leftTopPoint.y + eleBound.rightBottomPoint.y) / 2
        )
    }

    //找一个在里面的点,坐标相同就停止检查,先列,在行
    private fun findPoint(
        event: MotionEvent, condition: (i: Int, j: Int) -> Boolean = { _, _ -> true }
    ): Point {
        val col = viewPoints.size
        val row = viewPoints.getOrNull(0)?.size ?: 0
        val point = Point(-1, -1)
        for (i in col - 1 downTo 0) {
            if (point.x != -1 && point.y != -1) {
                break
            }
            for (j in row - 1 downTo 0) {
                val ele = viewPoints[i][j]
                val isInX = abs(ele.x - event.x) <= (touchSlop + editPointWidth * 2)
                val isInY = abs(ele.y - event.y) <= (touchSlop + editPointWidth * 2)
                if (isInX && isInY && condition(i, j)) {
                    point.x = i
                    point.y = j
                    break
                }
            }
        }
        return point
    }

    /**
     * 计算两个手指间的距离
     */
    private fun pointSpacing(event: MotionEvent): Float {
        return if (event.pointerCount >= 2) {
            val x: Float = event.getX(0) - event.getX(1)
            val y: Float = event.getY(0) - event.getY(1)
            val sum = x * x + y * y
            sqrt(sum)
        } else {
            0f
        }
    }

    /**
     * 计算旋转角度
     */
    private fun pointAngle(event: MotionEvent): Double {
        return if (event.pointerCount == 2)
            calAngle(
                event.getX(0),
                event.getY(0),
                event.getX(1),
                event.getY(1)
            ) else 0.0
    }

    /**
     * 计算point a相比于point b的夹角
     */
    private fun calAngle(cx: Float, cy: Float, x: Float, y: Float): Double {
        val cos = getCosBy2Pt(x, y, cx, cy)
        val rad = acos(cos)
        return if (x < cx) -(rad * 180 / Math.PI) else rad * 180 / Math.PI
    }

    /**
     * 两点连线向量与(0，-1)方向夹角的余弦cosΘ
     */
    private fun getCosBy2Pt(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val a: Array<Float> = arrayOf(x1 - x2, y1 - y2)
        val b: Array<Int> = arrayOf(0, -1)
        return calCos(a, b)
    }

    /**
     * Cosine as the dot product divided by the product of the two lengths.
     */
    private fun calCos(a: Array<Float>, b: Array<Int>): Double {
        val m = a[0] * b[0] + a[1] * b[1]
        val n = sqrt(a[0] * a[0] + a[1] * a[1])
        val i = sqrt(b[0] * b[0] + b[1] * b[1].toDouble())
        return m / (n * (i))
    }

    /**
     * Returns the given bound, or a new default AVUEleBound when it is null.
     */
    private fun fixBound(defaultBound: AVUEleBound?, angle: Float): AVUEleBound {
        val bound = AVUEleBound()
        return defaultBound ?: bound
    }

    /**
     * Flattens all columns with expansion and logs them on one line.
     */
    private fun printPoints(logHead: String, points: ArrayList<ArrayList<PointF>>) {
        val expansionPoints = points.expansion()
        val sb = StringBuffer()
        expansionPoints.forEach {
            sb.append("(" + it.x + "," + it.y + ")")
        }
        LogUtils.w(logHead + ":" + sb)
    }

    /**
     * Builds one path with a polyline per column and one per row, then draws dots over it so they
     * cover the line ends. The second-to-last column is skipped for a horizontal root direction,
     * otherwise the second-to-last row. Nothing is drawn when there are no columns.
     */
    private fun drawPoints(drawPoints: ArrayList<ArrayList<PointF>>, canvas: Canvas) {
        val col = drawPoints.size
        val row = drawPoints.getOrNull(0)?.size ?: return
        // The path is shared and lazily created, so it must be reset on every draw.
        pointPath.reset()
        //画列
        for (i in 0 until col) {
            //三角线可以不画线
            val isTriangle = effect?.rootDirection?.isHorizontal() == true && i == col - 2
            if (isTriangle) {
                continue
            }
            for (j in 0 until row) {
                val ele = drawPoints[i][j]
                if (j == 0) {
                    pointPath.moveTo(ele.x, ele.y)
                } else {
                    pointPath.lineTo(ele.x, ele.y)
                }
            }
        }
        //画行
        for (j in 0 until row) {
            //三角线可以不画线
            val isTriangle = effect?.rootDirection?.isHorizontal() == false && j == row - 2
            if (isTriangle) {
                continue
            }
            for (i in 0 until col) {
                val ele = drawPoints[i][j]
                if (i == 0) {
                    pointPath.moveTo(ele.x, ele.y)
                } else {
                    pointPath.lineTo(ele.x, ele.y)
                }
            }
        }

        linePaint.strokeWidth = otherLineWidth
        canvas.drawPath(pointPath, linePaint)

        val rootPoints = getNodeRootPointLocation()

        // Root cells at the four mid-edge spots (column 1 on the first or last row, row 1 on the
        // first or last column) are red. Other root cells get the second fixed color and the rest
        // are gray. Each dot then gets a white outline in a STROKE pass.
        for (i in 0 until col) {
            for (j in 0 until row) {
                val ele = drawPoints[i][j]
                editPointPaint.color =
                    if (rootPoints.contains(Point(i, j))) if (i == 1 && j == 0 || i == 1 && j == row - 1 || j == 1 && i == 0 || j == 1 && i == col - 1) {
                        Color.RED
                    } else {
                        Color.parseColor("#FFB94CFA")
                    } else {
                        editPointNormalColor
                    }
                editPointPaint.style = Paint.Style.FILL
                canvas.drawCircle(ele.x, ele.y, editPointWidth / 2, editPointPaint)
                editPointPaint.style = Paint.Style.STROKE
                editPointPaint.color = Color.WHITE
                canvas.drawCircle(ele.x, ele.y, editPointWidth / 2, editPointPaint)
            }
        }
    }

    private val linePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#80E9E9EE")
            style = Paint.Style.STROKE
            isAntiAlias = true //抗锯齿
        }
    }

    private val otherLineWidth = getDp(1)

    private val pointPath by lazy { Path() }

    private val editPointPaint: Paint by lazy {
        Paint().apply {
            color = Color.GRAY
            style = Paint.Style.FILL
            isAntiAlias = true //抗锯齿
        }
    }

    /**
     * Diameter of an edit dot; findPoint also widens its hit area by twice this.
     */
    private val editPointWidth = getDp(10)

    private val editPointNormalColor = Color.GRAY

}
