/*
 * Turns a finger stroke into the grid points it covers. While check is on, touch events build a
 * path. When the stroke ends, the path is sampled at even spacing and drawn in a mask color into
 * an offscreen bitmap. Each pair of neighbouring samples is then paired with the indexes of grid
 * points lying on drawn pixels near that segment. With isAdd on, the pairs are appended to
 * pointsAndRoute, which grows across strokes until resetRoute. With isAdd off, the covered indexes
 * are removed from the stored routes instead. After each stroke, the whole list goes to backRoute.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.ScreenUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

@Deprecated("老流动特效带网格")
class FlowGridView : View, IView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun setListener(listener: OnEventListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean {
        return check
    }

    /**
     * 重置轨迹列表
     */
    fun resetRoute(route: List<Pair<List<PointF>, List<Int>>>?) {
        pointsAndRoute.clear()
        route?.let {
            pointsAndRoute.addAll(it)
        }
    }

    override fun moveStart(event: MotionEvent) {
        if (isChecked()) {
            currentPath.reset()
            currentPath.moveTo(event.x, event.y)
        }
    }

    override fun move(event: MotionEvent) {
        if (isChecked()) {
            currentPath.lineTo(event.x, event.y)
        }
    }

    override fun moveEnd(event: MotionEvent) {
        if (isChecked()) {
            currentPath.lineTo(event.x, event.y)
            getPoints(currentPath)
            listener?.backRoute(gridWidth, gridHeight, pointsAndRoute)
        }
    }

    /**
     * The number of samples is length / pointDistance rounded down, plus one. Example: a 120 px
     * stroke with distance 50 samples 0, 50 and 100, then adds the end at 120. A 100 px stroke
     * ends on a sample, and flag stops that end point being added twice.
     */
    private fun getPoints(path: Path) {
        points.clear()
        deletePoints.clear()
        PathMeasure(path, false).apply {
            val length = length //获取当前Path的总长度
            val len = (length / pointDistance).toInt() + 1
            val pos = FloatArray(2)
            var flag = false
            val backPaint = getPathBitmap(path, paint)
            for (i in 0 until len) {
                val distance = i * pointDistance
                if (distance <= length) {
                    getPosTan(distance.toFloat(), pos, null) // 获取当前位置的坐标以及趋势
                    points.add(Point(pos[0].toInt(), pos[1].toInt()))
                    if (distance.toFloat() == length) flag = true
                }
            }
            if (!flag) {
                getPosTan(length, pos, null)
                points.add(Point(pos[0].toInt(), pos[1].toInt()))
            }

            // In erase mode the area lookup still runs, to fill deletePoints, but its segments are
            // not stored.
            for ((index, point) in points.withIndex()) {
                if (index < points.size - 1) {
                    getPointsArea(
                        backPaint,
                        point,
                        points[index + 1]
                    ).apply {
                        if (isAdd) pointsAndRoute.add(this)
                    }
                }
            }
            // Removal runs once, after all segments are scanned. The bitmap is made again for each
            // stroke, so it is recycled here.
            checkRoute()
            backPaint.recycle()
        }
    }

    /**
     * 去掉已删除的点
     */
    private fun checkRoute() {
        // Drops erased indexes from each route and removes any route left with none.
        if (!deletePoints.isNullOrEmpty()) {
            val oldPointsAndRoute =
                CopyOnWriteArrayList<Pair<List<PointF>, List<Int>>>()
            for (it in pointsAndRoute) {
                val newPointList = it.second.filter { point ->
                    !deletePoints.contains(point)
                }.toMutableList()
                if (newPointList.isNotEmpty()) {
                    oldPointsAndRoute.add(Pair(it.first, newPointList))
                }
            }
            pointsAndRoute.clear()
            pointsAndRoute.addAll(oldPointsAndRoute)
        }
    }

    /**
     * The bitmap holds only the stroke, so a pixel in the mask color means the stroke passed
     * there.
     */
    private fun getPathBitmap(path: Path, backPaint: Paint): Bitmap {
        val bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.save()
        canvas.drawPath(path, backPaint)
        canvas.restore()
        return bitmap
    }

    private fun getPointsArea(
        backPaint: Bitmap, startPoint: Point, endPoint: Point
    ): Pair<List<PointF>, List<Int>> {
        // This is the box around both samples, widened by half the stroke width on each side and
        // truncated. Example: with a 64.8 px stroke, (100,200) and (150,210) give (67,167) to
        // (182,242). Only grid points inside the box are checked against the bitmap.
        val autoRect = Rect(
            min(
                startPoint.x - paintSize / 2,
                endPoint.x - paintSize / 2
            )
                .toInt(),
            min(
                startPoint.y - paintSize / 2,
                endPoint.y - paintSize / 2
            ).toInt(),
            max(
                startPoint.x + paintSize / 2,
                endPoint.x + paintSize / 2
            ).toInt(),
            max(
                startPoint.y + paintSize / 2,
                endPoint.y + paintSize / 2
            ).toInt()
        )
        val points = mutableListOf<Int>()
        for (gridPoint in gridPoints) {
            if (autoRect.contains(
                    gridPoint.x, gridPoint.y
                )
                && equalColor(backPaint, gridPoint.x, gridPoint.y)
            ) {
                // indexOf returns the first equal point, so a grid point equal to an earlier one
                // is reported under the earlier index.
                val pointIndex = gridPoints.indexOf(gridPoint)
                if (!isAdd && !deletePoints.contains(pointIndex)) {
                    deletePoints.add(pointIndex)
                }
                points.add(pointIndex)
            }
        }
        return Pair(
            listOf(
                PointF(startPoint.x.toFloat(), startPoint.y.toFloat()), //一条路径的起始点坐标
                PointF(endPoint.x.toFloat(), endPoint.y.toFloat())
            ), points
        )
    }

    /**
     * 是不是画笔的颜色
     */
    private fun equalColor(backPaint: Bitmap, xx: Int, yy: Int): Boolean {
        var isEqual = false
        // Only red, green and blue are compared. An exact match works because the stroke paint has
        // antialiasing off, so stroke pixels are not blended at the edges.
        if (xx < 0 || yy < 0 || xx >= backPaint.getWidth() || yy >= backPaint.getHeight()) return isEqual
        val pixel = backPaint.getPixel(xx, yy)
        if ((pixel and 0xff0000) shr 16 == (maskColorInt and 0xff0000) shr 16 //r
            && (pixel and 0x00ff00) shr 8 == (maskColorInt and 0x00ff00) shr 8 //g
            && pixel and 0x0000ff == maskColorInt and 0x0000ff //b
        ) {
            isEqual = true //该点落在画笔轨迹上
        }
        return isEqual
    }

    var check = false

    /**
     * These replace the view size only if set before the grid is first built.
     */
    var previewWidth: Int? = null
    var previewHeight: Int? = null

    var gridWidth = 10
    var gridHeight = 10
    private val gridPoints: ArrayList<Point> by lazy {
        val points = ArrayList<Point>()
        val w = if (previewWidth != null) previewWidth!!.toFloat() else width.toFloat()
        val h = if (previewHeight != null) previewHeight!!.toFloat() else height.toFloat()
        gridWidth = 10
        gridHeight = 10
        // The cell size is 10 px per 480x720 of area, truncated. Example: 1080x1920 gives 22x26
        // cells and 50 and 74 steps. The inclusive loops then make 51 columns by 75 rows, with the
        // last column clamped from 1100 to 1080.
        gridWidth = (w / 480.0 * gridWidth).toInt()
        gridHeight = (h / 720.0 * gridHeight).toInt()

        val wNum = ceil(w / gridWidth).toInt()
        val hNum = ceil(h / gridHeight).toInt()
        for (hIndex in 0..hNum) {
            for (wIndex in 0..wNum) {
                var x = wIndex * gridWidth
                if (x > w) x = w.toInt()

                var y = hIndex * gridHeight
                if (y > h) y = h.toInt()

                var point = Point(x, y)
                // Points are added row by row, so an untransformed index is row * (wNum + 1) +
                // column. A non-null transformPoint result replaces the point.
                points.add(listener?.transformPoint(PointF(point.x.toFloat(), point.y.toFloat()))?.let {
                    Point(it.x.toInt(), it.y.toInt())
                } ?: Point(point.x.toFloat().toInt(), point.y.toFloat().toInt()))
            }
        }
        points
    }

    private val currentPath: Path by lazy {
        Path()
    } //手指触摸的路径

    private var points = mutableListOf<Point>()
    private var deletePoints = java.util.concurrent.CopyOnWriteArrayList<Int>() //删除的不需要的点

    /**
     * 每段路径的起止点及其覆盖的网格点下标
     */
    val pointsAndRoute =
        java.util.concurrent.CopyOnWriteArrayList<Pair<List<PointF>, List<Int>>>()

    private var listener: OnEventListener? = null

    var pointDistance = 50 //每个点间的距离

    /**
     * False makes a stroke erase the grid indexes it covers from the stored routes instead of
     * adding segments.
     */
    var isAdd = true

    private val maskColorInt = Color.parseColor("#FFF50D86")

    //笔触大小
    var paintSize = 0.3f
        set(value) {
            field = value
            // The field is a fraction. Both the getter and the stroke width turn it into pixels as
            // screen width × value × 0.2, so 0.3 on a 1080 px screen gives 64.8 px.
            paint.strokeWidth = ScreenUtils.getScreenWidth() * value * 0.2f
        }
        get() = ScreenUtils.getScreenWidth() * field * 0.2f

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = false
            isDither = true
            alpha = 0xff
            style = Paint.Style.STROKE
            color = maskColorInt
            strokeWidth = paintSize
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    interface OnEventListener {
        fun transformPoint(point: PointF) : PointF?
        fun backRoute(gridWidth: Int, gridHeight: Int, route: List<Pair<List<PointF>, List<Int>>>)
    }
}
