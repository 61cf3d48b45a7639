/*
 * Lets the user draw freehand routes by touch while check is true, and shows each route as a
 * dashed line with an arrowhead at its end and a delete icon at its start. Touches arrive through
 * moveStart, move and moveEnd in that order: the stroke in progress lives in flowPath, and
 * finished strokes are stored in pathList. After each finished stroke, and after each deletion,
 * getFlowPath samples every stored path into segment pairs and passes them to the listener. onDraw
 * and touchInDel build the icon square the same way from each path's start, so the tap area
 * matches the drawn icon.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.brareto.effectui.R
import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.SizeUtils

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@Deprecated(message = "老流动特效")
class FlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), IView {

    /**
     * While false, touches are ignored and onDraw draws nothing, but pathList is kept.
     */
    var check = false

    /**
     * Set in moveStart when the touch hit a delete icon, so move and moveEnd skip that gesture and
     * the deleting tap does not also start a new route.
     */
    private var clickDel = false

    /**
     * Copy-on-write lets touchInDel remove an item while it iterates over the list.
     */
    val pathList = CopyOnWriteArrayList<Path>()
    private var flowPath: Path? = null

    private var listener: OnEventListener? = null

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    /**
     * Rasterized on first use at the drawable's intrinsic size, then scaled into a square
     * delBmpSize wide.
     */
    private val delBmp by lazy {
        getBitmapFromVectorDrawable(context, R.mipmap.effect_ui_path_delete)
    }
    private val delBmpSize = SizeUtils.dp2px(30f)

    override fun isChecked() = check

    /**
     * 线的画笔
     */
    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F50D86")
            style = Paint.Style.STROKE
            strokeWidth = 8f
            pathEffect = DashPathEffect(floatArrayOf(20f, 5f), 0f);
        }
    }

    private val arrowPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#F50D86");
            //          如果是实心就是需要 Paint.Style.FILL
            style = Paint.Style.STROKE
            strokeWidth = 8f
            isAntiAlias = false
        }
    }

    /**
     * Replaces every route, and null empties the list; it neither invalidates nor notifies the
     * listener.
     */
    fun resetPath(paths: List<Path>?) {
        pathList.clear()
        if (paths != null) {
            pathList.addAll(paths)
        }
    }

    override fun moveStart(event: MotionEvent) {
        if (!isChecked()) return
        // When this is true, touchInDel has already removed a path and notified the listener.
        clickDel = touchInDel(event.x, event.y)
        if (clickDel) return
        flowPath = Path()
        flowPath?.moveTo(event.x, event.y)
    }

    override fun move(event: MotionEvent) {
        if (!isChecked()) return
        if (clickDel) return
        flowPath?.lineTo(event.x, event.y)
        invalidate()
    }

    override fun moveEnd(event: MotionEvent) {
        if (!isChecked()) return
        if (!clickDel) {
            // A tap with no motion measures 0 and is not stored, yet the listener is still sent
            // the current routes.
            val pathMeasure = PathMeasure(flowPath, false)
            val len = pathMeasure.length

            //            如果当前的长度小于5f 不保存到路线里面
            if (len > 5f) {
                pathList.add(flowPath!!)
            }

            val flowPath = getFlowPath()

            listener?.backRoute(route = flowPath)
        }
        flowPath = null
        invalidate()
    }

    /**
     * Scratch list that getFlowPath reuses for one path at a time.
     */
    private val points: MutableList<Point> = ArrayList()

    /**
     * Sampling step in pixels along each path.
     */
    val pointDistance = 50

    /**
     * 获取当前全部的人流路线
     */
    fun getFlowPath(): List<PointF> {
        // Each path is sampled at 0, 50, 100 and so on, plus its exact end, and consecutive
        // samples are added as flat start/end pairs. For example, a length of 120 gives samples at
        // 0, 50, 100 and 120, which makes 3 segments and 6 PointF. Coordinates are truncated to
        // whole pixels through Point.
        val pointRes: MutableList<PointF> = ArrayList()
        for (item in pathList) {
            points.clear()
            var endPoint = false
            val pathMeasure = PathMeasure(item, false)
            val len = pathMeasure.length
            for (i in 0 until (len / pointDistance).toInt() + 1) {
                val floatArray = FloatArray(2)
                val pos = pointDistance * i
                if (pos <= len) {
                    pathMeasure.getPosTan(
                        pos.toFloat(),
                        floatArray, null
                    )
                    points.add(Point(floatArray[0].toInt(), floatArray[1].toInt()))
                    // This is true only when the length is an exact multiple of 50, which keeps
                    // the end sample from being added twice.
                    if (pos.toFloat() == len) endPoint = true
                }
            }

            if (!endPoint) {
                val tangentArr = FloatArray(2)
                pathMeasure.getPosTan(len, tangentArr, null)
                points.add(Point(tangentArr[0].toInt(), tangentArr[1].toInt()))
            }
            // A path that yields a single point adds no segment.
            for (i in points.indices) {
                val point = points[i]
                if (i < points.size - 1) {
                    val point2 = points[i + 1]
                    pointRes.add(PointF(point.x.toFloat(), point.y.toFloat()))
                    pointRes.add(PointF(point2.x.toFloat(), point2.y.toFloat()))
                }
            }
        }
        return pointRes
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        if (!isChecked()) return
        for (path in pathList) {
            drawLineArrows(canvas, path)
        }

        flowPath?.let {
            drawLineArrows(canvas, it)
        }
    }

    private fun drawLineArrows(canvas: Canvas, path: Path) {
        canvas.drawPath(path, linePaint)
        if (true) {
            // The arrowhead direction runs from 10 px before the end to the end. That vector is
            // rotated both ways by atan(0.4375) and scaled to 40 px, giving the two arms.
            val arrowAngle = atan(0.4375)
            val pathMeasure = PathMeasure(path, false)
            val lineLength = pathMeasure.length
            val tangentArr_end = FloatArray(2)
            val tangentArr_start = FloatArray(2)
            pathMeasure.getPosTan(lineLength, tangentArr_end, null)
            // PathMeasure pins the distance to 0 for paths shorter than 10 px.
            pathMeasure.getPosTan(lineLength - 10, tangentArr_start, null)
            val p_start: PointF = PointF(tangentArr_start[0], tangentArr_start[1])
            val p_end: PointF = PointF(tangentArr_end[0], tangentArr_end[1])
            val x1: Float = p_start.x
            val y1: Float = p_start.y
            val x2: Float = p_end.x
            val y2: Float = p_end.y

            val arrowSize = 40.0

            val dx1: DoubleArray = rotateVec(x2 - x1, y2 - y1, +arrowAngle, arrowSize)
            val dx2: DoubleArray = rotateVec(x2 - x1, y2 - y1, -arrowAngle, arrowSize)

            // Subtracting the rotated vectors puts the arm ends behind the tip.
            val p1 = PointF((x2 - dx1[0]).toInt().toFloat(), (y2 - dx1[1]).toInt().toFloat())
            val p2 = PointF((x2 - dx2[0]).toInt().toFloat(), (y2 - dx2[1]).toInt().toFloat())
            //          画笔宽度
            //          画箭头
            arrowPaint.strokeWidth = 8f
            canvas.drawLine(p1.x, p1.y, x2, y2, arrowPaint)
            canvas.drawLine(p2.x, p2.y, x2, y2, arrowPaint)
        }
        if (true) {
            val tangentArr_start = FloatArray(2)
            val pathMeasure = PathMeasure(path, false)
            // The icon is centred on the path start; touchInDel tests the same square sampled at
            // 0.01.
            pathMeasure.getPosTan(0f, tangentArr_start, null)

            val center: PointF = PointF(tangentArr_start[0], tangentArr_start[1])
            val rectF = RectF(
                center.x - delBmpSize / 2f, center.y - delBmpSize / 2f,
                center.x + delBmpSize / 2f, center.y + delBmpSize / 2f
            )
            canvas.drawBitmap(delBmp, null, rectF, linePaint)
        }
    }

    /**
     * Rotates (px, py) by ang radians, then rescales it to length newLen. For example, (10, 0)
     * with ang 0 and newLen 40 gives (40, 0).
     */
    private fun rotateVec(px: Float, py: Float, ang: Double, newLen: Double): DoubleArray {
        val xx = (px * cos(ang) - py * sin(ang))
        val yy = (px * sin(ang) + py * cos(ang))
        val d = sqrt(xx * xx + yy * yy)
        val ux = xx / d
        val uy = yy / d
        val resx = ux * newLen
        val resy = uy * newLen
        val res = DoubleArray(2)
        res[0] = resx
        res[1] = resy
        return res
    }

    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        var drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        // Below Lollipop, the drawable is wrapped by DrawableCompat and mutated before drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable!!).mutate()
        }
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The first path whose icon square contains the touch is removed, and the listener gets the
     * recomputed routes. At most one path is removed per touch, and true tells moveStart to skip
     * the gesture.
     */
    private fun touchInDel(x: Float, y: Float): Boolean {
        for (item in pathList) {
            val pathMeasure = PathMeasure(item, false)
            val tangentArr = FloatArray(2)
            pathMeasure.getPosTan(0.01f, tangentArr, null)
            val center: PointF = PointF(tangentArr[0], tangentArr[1])
            val rectF = RectF(
                center.x - delBmpSize / 2f, center.y - delBmpSize / 2f,
                center.x + delBmpSize / 2f, center.y + delBmpSize / 2f
            )
            if (rectF.contains(x, y)) {
                pathList.remove(item)
                val flowPath = getFlowPath()
                listener?.backRoute(route = flowPath)
                return true
            }
        }
        return false
    }

    /**
     * Receives the flat list of segment pairs built by getFlowPath.
     */
    interface OnEventListener {
        fun backRoute(route: List<PointF>)
    }

}
