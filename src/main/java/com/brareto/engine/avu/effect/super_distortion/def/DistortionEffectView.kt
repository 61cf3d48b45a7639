/*
 * Draws an editable grid of control points for a distortion effect over a preview and turns touch
 * gestures into changes to that grid. The effect stores points normalized to its element bound.
 * The mapping methods scale them by the bound's edge lengths, rotate them by the element's Z angle
 * about the left-top corner, and shift them by the previewView position. The inverse runs the same
 * steps backwards before writing points to the effect. viewPoints is the shared view-space cache:
 * findPoint rebuilds it on each ACTION_DOWN, the move and rotate methods change it in place, and
 * edit mode writes it back on every move, while other modes write it back on release. The view
 * invalidates itself on render frames and on play events from the project's time controller.
 */
package com.brareto.engine.avu.effect.super_distortion.def

import android.annotation.SuppressLint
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
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.ext.copy
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.offset
import com.brareto.engine.avu.ext.pointRotateZ
import com.brareto.engine.avu.ext.pointScale
import com.brareto.engine.avu.ext.scale
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.extens.getDp
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The view is also a draw listener (IDrawable) of the project's core render, so each rendered
 * frame triggers a redraw of this overlay.
 */
@SuppressLint("ClickableViewAccessibility")
class DistortionEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes), IDrawable<AVUCoreRender> {

    /**
     * 播放监听
     */
    private val playListener: (Boolean, Long) -> Unit = { b: Boolean, l: Long ->
        invalidate()
    }

    /**
     * The draw listener is registered here only when the view is already attached; otherwise
     * onAttachedToWindow registers it. The play listener is added on every assignment and on attach,
     * and removed in onDetachedFromWindow.
     */
    var avuProject: AVUProject? = null
        set(value) {
            // Listeners are removed from the previous project only when a different instance is
            // assigned, so frames and play events from the old project stop driving this view.
            if (field !== value) {
                field?.coreRender?.unRegisterDrawListener(this)
                field?.timeController?.removePlayListener(playListener)
            }
            field = value
            if (isAttachedToWindow) {
                value?.coreRender?.registerDrawListener(this)
            }
            value?.timeController?.addPlayListener(playListener)
        }

    /**
     * While this is null, onDraw draws nothing, and ACTION_DOWN only shows the hidden-effect toast
     * because visible is read through it.
     */
    var effect: DistortionEffect? = null

    /**
     * 绘制监听
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is the other half of the setter's rule: a project assigned while detached gets its
        // draw listener here.
        avuProject?.coreRender?.registerDrawListener(this)
        avuProject?.timeController?.addPlayListener(playListener)
    }

    override fun onDetachedFromWindow() {
        // Both listeners are removed so that a detached view receives no frame or play callbacks.
        super.onDetachedFromWindow()
        avuProject?.coreRender?.unRegisterDrawListener(this)
        avuProject?.timeController?.removePlayListener(playListener)
    }

    override fun onDrawFrame(arg: AVUCoreRender) {
        // postInvalidate may be called from any thread, so this works whichever thread the render
        // calls back on.
        postInvalidate()
    }

    override fun onDrawBefore(arg: AVUCoreRender) {

    }

    override fun onDrawAfter(arg: AVUCoreRender) {

    }

    fun resetPicElement() {

    }

    /**
     * 新建特效时，按实际边界与显示边界的比例缩放初始点
     */
    private fun scaleWhenCreate() {
        // Runs only while isNewCreate is set. The next getDrawPoint or getViewPoint call in the
        // same onDraw clears the flag, so this rescale happens once per new effect. Example: a
        // shown bound 200 wide and a real bound 400 wide give scaleX 0.5, so each init point moves
        // halfway toward the normalized centre (0.5, 0.5).
        effect?.apply {
            if (isNewCreate) {
                val rotZ = this.elementData?.eleRotation?.angleZ ?: 0f

                val boundPointReal = this.elementData?.boundPointReal?.toEleInViewBound()
                val boundPoint = this.elementData?.boundPoint?.toEleInViewBound()
                val relatePositionPoint = fixBound(boundPointReal, rotZ)
                val positionPoint = fixBound(boundPoint, rotZ)

                val realBoundSize = calSize(relatePositionPoint)
                val boundSize = calSize(positionPoint)
                val scaleX = boundSize.x / realBoundSize.x
                val scaleY = boundSize.y / realBoundSize.y
                val dstPoints = arrayListOf<ArrayList<PointF>>()
                this.drawInitPoints?.forEach {
                    dstPoints.add(
                        it.pointScale(
                            scaleX, scaleY, PointF(0.5f,0.5f)
                        ) as ArrayList<PointF>
                    )
                }
                updateInitPoints(dstPoints)
            }
        }
    }

    /**
     * scaleWhenCreate must run before the point lookup, because both lookups clear isNewCreate.
     * Edit mode draws points freshly mapped from the result points. Other modes draw the cached
     * init-point mapping.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        effect?.apply {
            if (!visible) {
                return
            }
            avuProject ?: return
            scaleWhenCreate()
            if (isEditMode) {
                drawPoints(getDrawPoint(), canvas)
            } else {
                drawPoints(getViewPoint(), canvas)
            }
        }
    }

    /**
     * 清空状态
     */
    fun resetStats() {
        // Clearing viewPoints makes the next getViewPoint or getDrawPoint rebuild the cache from
        // the effect's stored points.
        clearSelectPoints()
        viewPoints.clear()
        resetCenterPoint()
        invalidate()
    }

    /**
     * 清空选中状态
     */
    private fun clearSelectPoints(invalidate:Boolean = false) {
        // Both lists are cleared together, because selectedPoints is only ever derived from
        // selectedPointsIndex by reloadSelectedPoints.
        LogUtils.w("clearSelectPoints")
        selectedPointsIndex.clear()
        selectedPoints.clear()
        if(invalidate) {
            invalidate()
        }
    }

    /**
     * In edit mode, drawInitPoints is passed to updateResultPoints with true and a logging
     * callback. Other modes delegate to the effect's resetPointsByParamChanged.
     */
    fun reset() {
        effect?.apply {
            if (isEditMode) {
                drawInitPoints.isNullOrEmpty()
                updateResultPoints(drawInitPoints, true) {
                    LogUtils.w("reset------->")
                }
            } else {
                resetPointsByParamChanged()
            }
        }
    }

    /**
     * 网格线画笔
     */
    private val linePaint: Paint by lazy {
        // Only colour and style are set here. drawPoints sets strokeWidth from otherLineWidth just
        // before each draw.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#cccccc")
            style = Paint.Style.STROKE
        }
    }

    /**
     * 网格线宽度与路径
     */
    private val otherLineWidth = getDp(1)
    /**
     * One Path is reused for every frame and reset at the start of each line pass.
     */
    private val pointPath: Path by lazy { Path() }

    /**
     * 编辑点画笔
     */
    private val editPointPaint: Paint by lazy {
        // This paint is shared by the fill pass and the ring pass of every point. drawPoints sets
        // colour and style before each circle, so any new drawing code must set both too.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = getDp(1)
        }
    }
    /**
     * This width is used twice: half of it is the drawn radius, and it is added to touchSlop to
     * form the hit box in findPoint. isCenterPointTouch uses it doubled.
     */
    private val editPointWidth = getDp(16)
    private val editPointNormalColor = Color.GRAY

    /**
     * 数据部分
     */
    var isEditMode = false
    /**
     * Outside edit mode, true draws only border points and drags whole rows or columns. False lets
     * single points move freely.
     */
    var isGridPoints = true//是否是网格模式的点
    /**
     * View-space points indexed [row][column]. getViewPoint compares the row count with nodeCountY
     * and the column count with nodeCountX. The move, scale and rotate methods mutate these PointF
     * objects in place.
     */
    private var viewPoints = arrayListOf<ArrayList<PointF>>()
    /**
     * Point.x is the row index and Point.y is the column index in viewPoints. A tap in edit mode
     * toggles an entry.
     */
    private val selectedPointsIndex = arrayListOf<Point>()//选中的点的下标
    /**
     * Holds the same PointF instances as viewPoints, so moving these moves the grid. It must be
     * rebuilt whenever viewPoints is replaced.
     */
    private val selectedPoints = arrayListOf<PointF>()//选中的点（由下标转为）
    /**
     * View-space pivot for pinch scaling and rotation. It is drawn in red while any point is
     * selected.
     */
    private var centerPoint:PointF? = null
    private var effectEleAngleZ: Float? = null
    /**
     * Two taps on empty space less than 200 ms apart clear the selection.
     */
    private var lastClickTimeMs = 0L

    /**
     * The offset flags zero out an axis in moveTouchPoint, moveAllPoints and moveSelectedPoints.
     * The scale flags do the same for pinch scaling. Centre, grid and free moves do not read them.
     */
    var offsetXEnable = true
    var offsetYEnable = true
    var scaleXEnable = true
    var scaleYEnable = true
    var showLine = true
    var showPoint = true
    /**
     * The system touch slop serves two roles: it is the distance a finger must travel on an axis
     * before a gesture counts as a drag, and it pads the hit boxes.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }
    /**
     * Its x and y are added to every mapped point and subtracted before mapping back. Its width,
     * or this view's width when null, normalizes pinch distance.
     */
    var previewView : View? = null
    /**
     * Minimum gap in pixels that free-mode moves keep from the neighbouring point in the same row
     * or column.
     */
    private val pointToPointDistance = 5

    /**
     * Edit-mode points are remapped from the effect's result points on every draw. viewPoints is
     * only seeded when empty, so a draw never replaces points being edited. Edits are written back
     * on each move, so both sets stay in step.
     */
    private fun getDrawPoint(): java.util.ArrayList<ArrayList<PointF>> {
        val resultViewPoints = effectResultPointsToViewPoints()
        if (viewPoints.isEmpty()) {
            viewPoints = resultViewPoints
        }
        effect?.isNewCreate = false
        viewPoints.print("viewPoints输出")
        return resultViewPoints
    }

    /**
     * Example: left-top corner (100, 50), real bound 400×200, and normalized point (0.5, 0.25) map
     * to (300, 100). With rotZ 0 and previewView at (20, 10), the result is (320, 110). Rotation
     * is about the left-top corner, which stays fixed. The in-place mapping is applied to
     * drawPoints.copy() rather than to drawPoints itself.
     */
    private fun effectResultPointsToViewPoints(): ArrayList<ArrayList<PointF>> {
        val rotZ = effect?.elementData?.eleRotation?.angleZ ?: 0f
        val boundPointReal = effect?.elementData?.boundPointReal?.toEleInViewBound()
        val relatePositionPointReal = fixBound(boundPointReal, rotZ)

        val relatePositionPoint = calSize(relatePositionPointReal)
        val leftTopX = relatePositionPointReal.leftTopPoint.x
        val leftTopY = relatePositionPointReal.leftTopPoint.y
        val result = arrayListOf<ArrayList<PointF>>()
        effect?.drawRealEditPoints?.forEach { drawPoints ->

            val copyDrawPoints = drawPoints.copy()
            copyDrawPoints.forEach {
                it.apply {
                    toDrawPointValue(
                        this,
                        leftTopX,
                        leftTopY,
                        relatePositionPoint.x,
                        relatePositionPoint.y
                    )
                }
            }
            val pointArrayList = copyDrawPoints.pointRotateZ(rotZ, PointF(leftTopX, leftTopY)) as ArrayList<PointF>
            pointArrayList.offset(previewView?.x ?: 0f,previewView?.y ?: 0f)

            result.add(pointArrayList)
        }
        return result
    }

    /**
     * The cache is reused only when the effect is not new and its shape matches nodeCountY rows by
     * nodeCountX columns. Drags outside edit mode therefore persist here until ACTION_UP commits
     * them. Otherwise it is rebuilt from drawInitPoints with the same mapping as
     * effectResultPointsToViewPoints.
     */
    private fun getViewPoint(): java.util.ArrayList<ArrayList<PointF>> {
        val positionPointSize = viewPoints.getOrNull(0)?.size ?: 0
        val verticalPointSize = viewPoints.size
        //已有点与特效节点数一致时直接复用
        val reusePoint = effect?.run {
            !isNewCreate && viewPoints.isNotEmpty() && verticalPointSize == nodeCountY && positionPointSize == nodeCountX
        } ?: false
        if (reusePoint) {
            return viewPoints
        }
        effect?.isNewCreate = false
        val rotZ = effect?.elementData?.eleRotation?.angleZ ?: 0f

        val boundPointReal = effect?.elementData?.boundPointReal?.toEleInViewBound()
        val boundPoint = effect?.elementData?.boundPoint?.toEleInViewBound()

        val relatePositionPointReal = fixBound(boundPointReal, rotZ)
        val positionPoint = fixBound(boundPoint, rotZ)

        val relatePositionPoint = calSize(relatePositionPointReal)
        val boundSize = calSize(positionPoint)
        val leftTopX = relatePositionPointReal.leftTopPoint.x
        val leftTopY = relatePositionPointReal.leftTopPoint.y
        val result = arrayListOf<ArrayList<PointF>>()
        effect?.drawInitPoints?.forEach { drawPoints ->

            val copyDrawPoints = drawPoints.copy()
            copyDrawPoints.forEach {
                it.apply {
                    toDrawPointValue(
                        this,
                        leftTopX,
                        leftTopY,
                        relatePositionPoint.x,
                        relatePositionPoint.y
                    )
                }
            }
            val pointArrayList = copyDrawPoints.pointRotateZ(rotZ, PointF(leftTopX, leftTopY)) as ArrayList<PointF>
            pointArrayList.offset(previewView?.x ?: 0f,previewView?.y ?: 0f)

            result.add(pointArrayList)
        }

        viewPoints = result

        return result
    }

    /**
     * Inverse of the mapping, used outside edit mode on release. The previewView offset is
     * removed, the point is rotated by -rotZ about the left-top corner, the corner is subtracted,
     * and the result is divided by the bound size. Example: (320, 110) becomes (300, 100), then
     * (200, 50), then (0.5, 0.25).
     */
    private fun viewPointToInitPointAndUpdate() {
        effect?.apply {
            val result = arrayListOf<ArrayList<PointF>>()
            val boundPointReal = this.elementData?.boundPointReal?.toEleInViewBound()
            val rotZ = this.elementData?.eleRotation?.angleZ ?: 0f
            val relatePositionPointReal = fixBound(boundPointReal, rotZ)
            val relatePositionPoint = calSize(relatePositionPointReal)

            val leftTopX = relatePositionPointReal.leftTopPoint.x
            val leftTopY = relatePositionPointReal.leftTopPoint.y
            viewPoints.forEach { dstPoints ->
                val copy = dstPoints.copy()
                copy.offset(-(previewView?.x ?: 0f), -(previewView?.y ?: 0f))
                val pointArrayList = copy.pointRotateZ(-rotZ, PointF(leftTopX, leftTopY)) as ArrayList<PointF>
                pointArrayList.offset(-leftTopX, -leftTopY)
                pointArrayList.forEach { point ->
                    point.apply {
                        x /= relatePositionPoint.x
                        y /= relatePositionPoint.y
                    }
                }
                result.add(pointArrayList)
            }
            printPoints(result, "updateInitPoints")
            updateInitPoints(result)
        }
    }

    /**
     * Same inverse as viewPointToInitPointAndUpdate, but it writes result points and does nothing
     * outside edit mode. Callers can therefore call it after any change, and in edit mode the
     * effect updates on every move.
     */
    private fun viewPointToResultPointAndUpdate() {
        if (!isEditMode) {
            return
        }
        effect?.apply {
            val result = arrayListOf<ArrayList<PointF>>()

            val boundPointReal = this.elementData?.boundPointReal?.toEleInViewBound()
            val rotZ = this.elementData?.eleRotation?.angleZ ?: 0f
            val relatePositionPointReal = fixBound(boundPointReal, rotZ)
            val relatePositionPoint = calSize(relatePositionPointReal)

            val leftTopX = relatePositionPointReal.leftTopPoint.x
            val leftTopY = relatePositionPointReal.leftTopPoint.y
            viewPoints.forEach { dstPoints ->
                val copy = dstPoints.copy()
                copy.offset(-(previewView?.x ?: 0f), -(previewView?.y ?: 0f))
                val pointArrayList = copy.pointRotateZ(-rotZ, PointF(leftTopX, leftTopY)) as ArrayList<PointF>
                pointArrayList.offset(-leftTopX, -leftTopY)
                pointArrayList.forEach { point ->
                    point.apply {
                        x /= relatePositionPoint.x
                        y /= relatePositionPoint.y
                    }
                }
                result.add(pointArrayList)
            }
            printPoints(result, "updateResultPoints")
            updateResultPoints(result) {

            }
        }
    }

    /**
     * Logs one row per line. The overload taking the head first logs every point on a single line.
     */
    private fun printPoints(points: ArrayList<ArrayList<PointF>>, logHead: String) {
        val buffer = StringBuffer()
        points.forEach { dstPoints ->
            dstPoints.forEach {
                buffer.append("(${it.x},${it.y})")
            }
            buffer.append("\n")
        }
        LogUtils.w("${logHead}->printPoints:\n" + buffer)
    }

    /**
     * Always returns true, so this view keeps receiving the rest of each gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture on a hidden effect or during playback is refused with a toast.
                // Later events in that gesture return early for the same reasons.
                if(effect?.visible != true){
                    ToastUtils.showShort("特效被隐藏，请点击眼睛图标显示特效")
                    return true
                }
                if (avuProject?.timeController?.isPlaying == true) {
                    ToastUtils.showShort("播放状态下无法编辑摇摆特效")
                    return true
                }
                // findPoint also replaces viewPoints, so reloadSelectedPoints must come after it
                // to point at the new PointF objects. curDownPointLocation is only set on a hit
                // and is cleared on release.
                val findPoint = findPoint(event){ _, _ ->
                        true
                }
                if (findPoint.x != -1 && findPoint.y != -1) {
                    curDownPointLocation = findPoint
                }
                isCenterPointTouch = isCenterPointTouch(event)
                mDownX = event.x
                mDownY = event.y
                lastX = mDownX
                lastY = mDownY
                // The slop test restarts for each gesture.
                isMoveX = false
                isMoveY = false
                reloadSelectedPoints()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if(effect?.visible != true){
                    return true
                }
                if(avuProject?.timeController?.isPlaying == true){
                    return true
                }
                // Records the starting finger distance that the first two-finger move compares
                // against.
                lastPointerDistance = pointSpacing(event)
                lastPointerAngle = pointAngle(event).toFloat()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                if(effect?.visible != true){
                    return true
                }
                if(avuProject?.timeController?.isPlaying == true){
                    return true
                }
                // Tracking continues from the finger that stays down, so the next single-finger
                // move delta does not jump.
                lastX = if (event.actionIndex == 0) {
                    event.getX(1)
                } else {
                    event.getX(0)
                }
                lastY = if (event.actionIndex == 0) {
                    event.getY(1)
                } else {
                    event.getY(0)
                }

            }

            MotionEvent.ACTION_MOVE -> {
                if(effect?.visible != true){
                    return true
                }
                if(avuProject?.timeController?.isPlaying == true){
                    return true
                }
                // Pinch works only in edit mode. Example: fingers spreading from 300 to 330 px
                // over a 1080 px preview give factor ≈0.028 and scaleRate ≈1.028. Selected points,
                // or all points when none are selected, are scaled about centerPoint. Nothing
                // scales while centerPoint is null.
                if (event.pointerCount > 1) {
                    if (isEditMode) {
                        val spacing = pointSpacing(event)
                        val delta = spacing - lastPointerDistance
                        val factor = delta / (previewView?.width ?: width)
                        val scaleRate = 1 + factor

                        centerPoint?.apply {
                            if(selectedPoints.isEmpty()){
                                viewPoints.forEach {
                                    it.forEach {
                                        it.scale(if(scaleXEnable) scaleRate else 1f, if(scaleYEnable) scaleRate else 1f, this)
                                    }
                                }
                            }else{
                                selectedPoints.forEach {
                                    it.scale(if(scaleXEnable) scaleRate else 1f, if(scaleYEnable) scaleRate else 1f, this)
                                }
                            }
                        }
                        viewPointToResultPointAndUpdate()
                        // Updating the baseline makes each move apply only the change since the
                        // previous move.
                        lastPointerDistance = spacing
                        invalidate()
                    }
                } else {

                    // Each axis becomes a drag once it passes the slop and stays one for the rest
                    // of the gesture.
                    if (!isMoveX && Math.abs(event.x - mDownX) >= touchSlop) {
                        isMoveX = true
                    }

                    if (!isMoveY && Math.abs((event.y - mDownY)) >= touchSlop) {
                        isMoveY = true
                    }

                    // Deltas are measured from the previous event, not from the down position, so
                    // the move methods apply increments.
                    val moveX = event.x - lastX
                    val moveY = event.y - lastY

                    lastX = event.x
                    lastY = event.y

                    val downLocation = curDownPointLocation

                    // Priority: dragging the centre with a selection moves only the pivot, with no
                    // write-back. Otherwise selected points move, then the touched point, then, in
                    // edit mode, the whole grid. Outside edit mode a touched point uses the grid
                    // or free constraints.
                    if (isMoveX || isMoveY) {
                        if(selectedPointsIndex.isNotEmpty() && isCenterPointTouch){
                            moveCenterPoint(moveX, moveY)
                        }else{
                            if(selectedPointsIndex.isNotEmpty()){
                                moveSelectedPoints(moveX, moveY)
                            }else if(downLocation != null){
                                if(isEditMode){
                                    moveTouchPoint(downLocation, moveX, moveY)
                                }else{
                                    if(isGridPoints){
                                        moveInitPointGridMode(downLocation, moveX, moveY)
                                    }else{
                                        moveInitPointFreeMode(downLocation, moveX, moveY)
                                    }

                                }
                            }else if(isEditMode){
                                moveAllPoints(moveX, moveY)
                            }
                            viewPointToResultPointAndUpdate()
                        }
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A tap with no drag in edit mode toggles the touched point and recentres the
                // pivot. A tap on empty space is timed so a quick second tap clears the selection.
                if (!isMoveX && !isMoveY && isEditMode) {
                    curDownPointLocation?.let {
                        if(selectedPointsIndex.contains(it)){
                            selectedPointsIndex.remove(it)
                        }else{
                            selectedPointsIndex.add(it)
                        }
                        initCenterPoint()
                        invalidate()
                    }
                    if (curDownPointLocation == null) {
                        if (System.currentTimeMillis() - lastClickTimeMs < 200) {
                            clearSelectPoints(true)
                        }
                        lastClickTimeMs = System.currentTimeMillis()
                    }

                }
                // Outside edit mode, the change is committed on release. The cache is then cleared
                // so the next draw rebuilds it from the stored init points.
                if(effect?.visible == true) {
                    if(avuProject?.timeController?.isPlaying != true){
                        if (!isEditMode) {
                            viewPointToInitPointAndUpdate()
                        }
                        if(!isEditMode){
                            viewPoints.clear()
                            invalidate()
                        }
                        curDownPointLocation = null
                    }
                }
            }

            else -> {

            }
        }
        return true
    }

    /**
     * Also replaces viewPoints with points mapped from the result points in edit mode, or from the
     * init points otherwise. Scans from the last row
     * and column backwards, so where hit boxes overlap the later-drawn point wins. Returns (-1,-1)
     * when no point is within touchSlop plus editPointWidth on both axes.
     */
    private fun findPoint(event: MotionEvent,condition: (Int, Int) -> Boolean = {i: Int, j: Int -> true }): Point {
        //会改变viewPoints的值
        val points = if (isEditMode) effectResultPointsToViewPoints() else getViewPoint()
        viewPoints = points
        val pointSizeX = viewPoints.size
        val pointSizeY = viewPoints.getOrNull(0)?.size ?: 0
        val canEditPointLocation = Point(-1, -1)
        // Hit boxes are square. With touchSlop 24 px and editPointWidth 48 px, a touch within 72
        // px of a point on both axes hits it. The condition lambda lets callers reject indices,
        // while ACTION_DOWN accepts all. With no rows, or empty rows, the result stays (-1, -1).
        for (i in pointSizeX - 1 downTo 0) {
            if (canEditPointLocation.x == -1 || canEditPointLocation.y == -1) {
                for (j in pointSizeY - 1 downTo 0) {
                    //这里可能存在多个点都符合条件，选取第一个即可
                    val pointF = viewPoints[i][j]
                    val distanceX = Math.abs(pointF.x - event.x)
                    val distanceY = Math.abs(pointF.y - event.y)
                    if (distanceX <= touchSlop + editPointWidth && distanceY <= touchSlop + editPointWidth && condition.invoke(i, j)) {
                        canEditPointLocation.x = i
                        canEditPointLocation.y = j
                        break
                    }
                }
            } else {
                break
            }
        }
        return canEditPointLocation
    }

    /**
     * 判断是否点击中中心点
     */
    private fun isCenterPointTouch(event: MotionEvent):Boolean{
        // The box is wider than a point's box because it uses twice editPointWidth. It returns
        // false before any centre exists. The result is only used while a selection exists.
        val centerPoint = centerPoint ?: return false
        val distanceX: Float = abs(centerPoint.x - event.x)
        val distanceY: Float = abs(centerPoint.y - event.y)
        val isInX = distanceX <= touchSlop + editPointWidth * 2
        val isInY = distanceY <= touchSlop + editPointWidth * 2
        return isInX && isInY
    }

    /**
     * 计算两指间距
     */
    private fun pointSpacing(event: MotionEvent): Float {
        // Uses pointers 0 and 1 and ignores any others. It returns 0 with fewer than two pointers.
        if (event.pointerCount >= 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }
        return 0f
    }

    private fun pointAngle(event: MotionEvent): Double {
        // Gives a value only with exactly two pointers, and 0.0 otherwise.
        if (event.pointerCount == 2) {
            val x0 = event.getX(0)
            val y0 = event.getY(0)
            val x1 = event.getX(1)
            val y1 = event.getY(1)
            return calAngle(x0, y0, x1, y1)
        }
        return 0.0
    }

    private var isCenterPointTouch = false

    private var lastX = 0f
    private var lastY = 0f
    private var lastPointerDistance = 0f
    private var lastPointerAngle = 0f
    private var mDownX = 0f
    private var mDownY = 0f
    private var isMoveX = false
    private var isMoveY = false
    private var curDownPointLocation: Point? = null

    private fun calAngle(cx: Float, cy: Float, x: Float, y: Float): Double {
        // The angle is in degrees between the vector from (cx, cy) to (x, y) and the screen's up
        // direction (0, -1). It is negated when the point lies left of the centre. Example: a
        // point straight above gives 0, one to the right gives 90, and one to the left gives -90.
        val radian = acos(getCosBy2Pt(x, y, cx, cy))
        var angle = radian * 180 / Math.PI
        angle = if (x < cx) -angle else angle
        return angle
    }

    private fun calCos(a: Array<Float>, b: Array<Int>): Double {
        // Cosine of the angle between a and b: their dot product divided by the product of their
        // lengths.
        return (a[0] * b[0] + a[1] * b[1]) / (sqrt((a[0] * a[0] + a[1] * a[1]).toDouble()).toFloat() * sqrt(
            (b[0] * b[0] + b[1] * b[1]).toDouble()
        ))
    }

    private fun getCosBy2Pt(x0: Float, y0: Float, x1: Float, y1: Float): Double {
        val a = floatArrayOf(x0 - x1, y0 - y1)
        val b = intArrayOf(0, -1)
        return calCos(arrayOf(a[0], a[1]), arrayOf(b[0], b[1]))
    }

    private fun isEqual(value: Float, targetValue: Float): Boolean {
        // Values count as equal when less than 1 px apart. isBiggerThan likewise needs more than 1
        // px.
        return abs(value - targetValue) < 1f
    }

    private fun isBiggerThan(value: Float, targetValue: Float): Boolean {
        return value - targetValue > 1f
    }

    /**
     * Width is the length of the top edge and height the length of the left edge. A rotated bound
     * therefore still yields its unrotated size. Example: leftTop (0, 0) and rightTop (30, 40)
     * give width 50. A null bound gives (0, 0).
     */
    private fun calSize(eleBound: AVUEleBound?): PointF {
        val size = PointF(0f, 0f)
        eleBound?.apply {
            size.x =
                sqrt((leftTopPoint.x - rightTopPoint.x) * (leftTopPoint.x - rightTopPoint.x) + (leftTopPoint.y - rightTopPoint.y) * (leftTopPoint.y - rightTopPoint.y))
            size.y =
                sqrt((leftTopPoint.x - leftBottomPoint.x) * (leftTopPoint.x - leftBottomPoint.x) + (leftTopPoint.y - leftBottomPoint.y) * (leftTopPoint.y - leftBottomPoint.y))
        }
        return size
    }

    private fun toDrawPointValue(
        point: PointF, eleX: Float, eleY: Float, eleWidth: Float, eleHeight: Float
    ) {
        // Maps a normalized point onto the element rectangle in place, before any rotation or
        // preview offset.
        point.apply {
            val oriX = x
            val oriY = y
            x = eleX + oriX * eleWidth
            y = eleY + oriY * eleHeight
        }
    }

    /**
     * Converts a pixel delta into offset units by dividing by surfaceScale and glUnitPixel.
     * Example: x 20 px, surfaceScale 2 and glUnitPixel 10 add 1. The Y delta is subtracted, so a
     * downward drag lowers offsetY. The passed object is mutated and returned.
     */
    private fun offset(eleOffset: AVUElementOffset, x: Float, y: Float): AVUElementOffset {
        LogUtils.e("init:" + System.currentTimeMillis())
        val surfaceScale = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1f
        val glUnitPixel = (avuProject?.coreRender?.glUnitPixel ?: 0f)
        eleOffset.offsetX = eleOffset.offsetX + x / surfaceScale / glUnitPixel
        eleOffset.offsetY = eleOffset.offsetY - y / surfaceScale / glUnitPixel
        return eleOffset
    }

    private fun calCenterPoint(eleBound: AVUEleBound): PointF {
        LogUtils.w(
            "eleBound:" +
                    "(${eleBound.leftTopPoint.x},${eleBound.leftTopPoint.y})" +
                    "(${eleBound.rightTopPoint.x},${eleBound.rightTopPoint.y})" +
                    "(${eleBound.leftBottomPoint.x},${eleBound.leftBottomPoint.y})" +
                    "(${eleBound.rightBottomPoint.x},${eleBound.rightBottomPoint.y})\n" +
                    "centerPoint=(${(eleBound.leftTopPoint.x + eleBound.rightBottomPoint.x) / 2f}," +
                    "${(eleBound.leftTopPoint.y + eleBound.rightBottomPoint.y) / 2f})"
        )
        // The midpoint of the leftTop–rightBottom diagonal is the centre of any parallelogram, so
        // this holds for rotated bounds too.
        return PointF(
            (eleBound.leftTopPoint.x + eleBound.rightBottomPoint.x) / 2f,
            (eleBound.leftTopPoint.y + eleBound.rightBottomPoint.y) / 2f
        )
    }

    private fun fixBound(defaultBound: AVUEleBound?, angleZ: Float): AVUEleBound {
        // A null bound becomes an empty AVUEleBound, so callers can read its corners without null
        // checks.
        return defaultBound ?: AVUEleBound()
    }

    private fun printPoints(logHead: String, points: ArrayList<ArrayList<PointF>>) {
        val flatColumn = points.expansion()
        val buffer = StringBuffer()
        flatColumn.forEach {
            buffer.append("(${it.x},${it.y})")
        }
        LogUtils.w("${logHead}:${buffer}")
    }

    private fun drawPoints(points: ArrayList<ArrayList<PointF>>, canvas: Canvas) {
        val pointSizeX = points.size
        // An empty outer list returns before anything is drawn. The column count is taken from the
        // first row.
        val pointSizeY = points.getOrNull(0)?.size ?: return
        if (showLine) {
            // Each row and each column becomes its own polyline, because moveTo starts a new one
            // at index 0. The whole grid is stroked with a single drawPath.
            pointPath.reset()
            //按行连线
            for (i in 0 until pointSizeX) {
                for (j in 0 until pointSizeY) {
                    val point = points[i][j]
                    if (j == 0) {
                        pointPath.moveTo(point.x, point.y)
                    } else {
                        pointPath.lineTo(point.x, point.y)
                    }
                }
            }
            //按列连线
            for (i in 0 until pointSizeY) {
                for (j in 0 until pointSizeX) {
                    val point = points[j][i]
                    if (j == 0) {
                        pointPath.moveTo(point.x, point.y)
                    } else {
                        pointPath.lineTo(point.x, point.y)
                    }
                }
            }
            linePaint.strokeWidth = otherLineWidth
            canvas.drawPath(pointPath, linePaint)
        }
        if (showPoint) {
            //有选中点时绘制中心点
            centerPoint?.takeIf { selectedPointsIndex.isNotEmpty() }?.let {
                editPointPaint.color = Color.RED
                editPointPaint.style = Paint.Style.FILL
                canvas.drawCircle(it.x, it.y, editPointWidth / 1.5f, editPointPaint)
            }
            for (i in 0 until pointSizeX) {
                for (j in 0 until pointSizeY) {
                    val point = points[i][j]
                    //网格模式的非编辑状态下只绘制边框上的点
                    if (isEditMode || !isGridPoints || i == 0 || j == 0 || i == pointSizeX - 1 || j == pointSizeY - 1) {
                        var radius = editPointWidth / 2f
                        if (isEditMode) {
                            val isSelected = selectedPointsIndex.firstOrNull { it.y == j && it.x == i } != null
                            editPointPaint.color = if (isSelected) Color.BLUE else editPointNormalColor
                        } else {
                            val isCorner = (i == 0 && j == 0) || (i == 0 && j == pointSizeY - 1) ||
                                    (j == 0 && i == pointSizeX - 1) || (j == pointSizeY - 1 && i == pointSizeX - 1)
                            editPointPaint.color = if (isCorner) editPointNormalColor else Color.RED
                            radius = editPointWidth / 1.5f
                        }
                        // Each point gets a filled disc and then a white ring of radius
                        // editPointWidth / 2.
                        editPointPaint.style = Paint.Style.FILL
                        canvas.drawCircle(point.x, point.y, radius, editPointPaint)
                        editPointPaint.style = Paint.Style.STROKE
                        editPointPaint.color = Color.WHITE
                        canvas.drawCircle(point.x, point.y, editPointWidth / 2, editPointPaint)
                    }
                }
            }
        }
    }

    private fun moveTouchPoint(pointLocation:Point, moveX: Float, moveY: Float) {
        // An out-of-range location is ignored instead of throwing.
        viewPoints.getOrNull(pointLocation.x)?.getOrNull(pointLocation.y)?.run {
            offset(if (offsetXEnable) moveX else 0f, if (offsetYEnable) moveY else 0f)
        }
    }

    private fun moveAllPoints(moveX: Float, moveY: Float) {
        viewPoints.forEach {
            it.offset(if (offsetXEnable) moveX else 0f, if (offsetYEnable) moveY else 0f)
        }
    }

    private fun moveSelectedPoints(moveX: Float, moveY: Float) {
        // This moves the grid itself, because selectedPoints shares PointF instances with
        // viewPoints.
        selectedPoints.offset(if (offsetXEnable) moveX else 0f, if (offsetYEnable) moveY else 0f)
    }

    private fun moveCenterPoint(moveX: Float, moveY: Float) {
        // Only the pivot moves. The caller skips write-back for this case.
        centerPoint?.offset(moveX, moveY)
    }

    /**
     * Here i is the row and j the column. A non-corner point on the left or right edge moves its
     * whole row vertically, clamped between column 0 of the rows above and below. Example:
     * neighbours at y 100 and 300, and a row at 200 dragged +150, ends at 300. A non-corner point
     * on the top or bottom edge moves its whole column horizontally, clamped by row 0's
     * neighbours. Interior points and corners do not move.
     */
    private fun moveInitPointGridMode(pointLocation:Point, moveX: Float, moveY: Float) {
        val pointSizeX = effect?.nodeCountX ?: 0
        val pointSizeY = effect?.nodeCountY ?: 0
        val i = pointLocation.x
        val j = pointLocation.y
        //选中左右边框，整行上下可移动
        if ((j == 0 || j == pointSizeX - 1) && i != 0 && i != pointSizeY - 1) {
            viewPoints.getOrNull(i)?.forEach {
                it.y += moveY
                val oldPointTop = viewPoints.getOrNull(i - 1)?.getOrNull(0)
                if (oldPointTop != null) {
                    if (it.y <= oldPointTop.y) {
                        it.y = oldPointTop.y
                    }
                }
                val oldPointBottom = viewPoints.getOrNull(i + 1)?.getOrNull(0)
                if (oldPointBottom != null) {
                    if (it.y >= oldPointBottom.y) {
                        it.y = oldPointBottom.y
                    }
                }
            }
            //选中上下边框，整列左右可移动
        } else if ((i == 0 || i == pointSizeY - 1) && j != 0 && j != pointSizeX - 1) {
            val oldPointLeft = viewPoints.getOrNull(0)?.getOrNull(j - 1)?.x
            val oldPointRight = viewPoints.getOrNull(0)?.getOrNull(j + 1)?.x
            viewPoints.forEach {
                //移动过后超过左右点也要判断
                val curPoint = it.getOrNull(j)
                curPoint?.run {
                    x += moveX
                    if (oldPointLeft != null && x <= oldPointLeft) {
                        x = oldPointLeft
                    }
                    if (oldPointRight != null && x >= oldPointRight) {
                        x = oldPointRight
                    }
                }
            }
        }
    }

    /**
     * Interior points move on both axes. Left and right edge points move only vertically, and top
     * and bottom edge points only horizontally. Corners do not move. Each moved coordinate keeps
     * pointToPointDistance from its row or column neighbours. Example: left neighbour x 100 and a
     * drag to 103 clamps to 105. Neighbour values are read before the move.
     */
    private fun moveInitPointFreeMode(pointLocation:Point, moveX: Float, moveY: Float) {
        val pointSizeX = effect?.nodeCountX ?: 0
        val pointSizeY = effect?.nodeCountY ?: 0
        val i = pointLocation.x
        val j = pointLocation.y
        val oldPointLeftX = viewPoints.getOrNull(i)?.getOrNull(j - 1)?.x
        val oldPointRightX = viewPoints.getOrNull(i)?.getOrNull(j + 1)?.x
        val oldPointBottomY = viewPoints.getOrNull(i - 1)?.getOrNull(j)?.y
        val oldPointTopY = viewPoints.getOrNull(i + 1)?.getOrNull(j)?.y
        if (i != 0 && i != pointSizeY - 1) {
            if (j != 0 && j != pointSizeX - 1) {
                //内部的点
                viewPoints.getOrNull(i)?.getOrNull(j)?.run {
                    x += moveX
                    y += moveY
                    //超过左右临点也要判断
                    if (oldPointLeftX != null && x <= oldPointLeftX + pointToPointDistance) {
                        x = oldPointLeftX + pointToPointDistance
                    }
                    if (oldPointRightX != null && x >= oldPointRightX - pointToPointDistance) {
                        x = oldPointRightX - pointToPointDistance
                    }
                    //移动过后超过上下点也要判断
                    if (oldPointBottomY != null && y <= oldPointBottomY + pointToPointDistance) {
                        y = oldPointBottomY + pointToPointDistance
                    }
                    if (oldPointTopY != null && y >= oldPointTopY - pointToPointDistance) {
                        y = oldPointTopY - pointToPointDistance
                    }
                }
            } else {
                //选中左右边框，只能上下移动
                LogUtils.w("选中左右边框")
                LogUtils.w("选中左右边框->有效点")
                viewPoints.getOrNull(i)?.getOrNull(j)?.run {
                    y += moveY
                    if (oldPointBottomY != null && y <= oldPointBottomY + pointToPointDistance) {
                        y = oldPointBottomY + pointToPointDistance
                    }
                    if (oldPointTopY != null && y >= oldPointTopY - pointToPointDistance) {
                        y = oldPointTopY - pointToPointDistance
                    }
                }
            }
        } else {
            //选中上下边框，只能左右移动
            LogUtils.w("选中上下边框")
            if (j != 0 && j != pointSizeX - 1) {
                LogUtils.w("选中上下边框->有效点")
                viewPoints.getOrNull(i)?.getOrNull(j)?.run {
                    x += moveX
                    if (oldPointLeftX != null && x <= oldPointLeftX + pointToPointDistance) {
                        x = oldPointLeftX + pointToPointDistance
                    }
                    if (oldPointRightX != null && x >= oldPointRightX - pointToPointDistance) {
                        x = oldPointRightX - pointToPointDistance
                    }
                }
            }
        }
    }


    /**
     * Toggles both layers together and redraws.
     */
    fun showLineAndPoint(show: Boolean) {
        showLine = show
        showPoint = show
        invalidate()
    }

    private fun reloadSelectedPoints() {
        // Indices outside the current grid are skipped. Surviving entries reference the current
        // viewPoints objects.
        selectedPoints.clear()
        selectedPointsIndex.forEach {
            val element = viewPoints.getOrNull(it.x)?.getOrNull(it.y)
            if(element != null) {
                selectedPoints.add(element)
            }
        }
    }

    fun startRotate() {
        // Before a rotation sequence, the cache is refreshed from the result points and the
        // selection rebound to it, so rotationPoints works on the current state.
        viewPoints = effectResultPointsToViewPoints()
        reloadSelectedPoints()
    }

    fun rotationPoints(angleChange: Float) {
        // The pivot is recentred on every call, so a dragged pivot is not kept. angleChange is an
        // increment in degrees. Changes are written back, and in edit mode this updates the
        // effect.
        initCenterPoint()
        val center = centerPoint ?: return
        if (selectedPoints.isNotEmpty()){
            rotatePoints(selectedPoints, center, angleChange)
        }else{
            viewPoints.forEach {
                rotatePoints(it, center, angleChange)
            }
        }
        viewPointToResultPointAndUpdate()
        invalidate()
    }

    private fun initCenterPoint() {
        // Centre of the shown bound, moved by the previewView position into this view's
        // coordinates. centerPoint is left unchanged when no bound is available.
        effect?.elementData?.boundPoint?.toEleInViewBound()?.let {
            centerPoint = calCenterPoint(it)
            centerPoint?.offset(previewView?.x ?: 0f, previewView?.y ?: 0f)
        }
    }

    private fun resetCenterPoint() {
        // Same computation as initCenterPoint. resetStats uses it to recentre after clearing.
        effect?.elementData?.boundPoint?.toEleInViewBound()?.let {
            centerPoint = calCenterPoint(it)
            centerPoint?.offset(previewView?.x ?: 0f, previewView?.y ?: 0f)
        }
    }

    // 定义旋转函数
    private fun rotatePoints(points: ArrayList<PointF>, centerPoint:PointF, angle: Float) {
        // 角度转弧度
        val radians = Math.toRadians(angle.toDouble())
        // 计算旋转的余弦与正弦
        val cosTheta = cos(radians)
        val sinTheta = sin(radians)
        val size = points.size
        // 对每个点进行旋转
        for (i in 0 until size) {
            // Rotates each point in place about centerPoint. Since screen y grows downward, a
            // positive angle turns points clockwise on screen. Example: centre (0, 0), point (10,
            // 0) and 90° give (0, 10), which is below the centre.
            val dx = points[i].x - centerPoint.x
            val dy = points[i].y - centerPoint.y
            val newX = (dx * cosTheta - dy * sinTheta).toFloat() + centerPoint.x
            val newY = (dx * sinTheta + dy * cosTheta).toFloat() + centerPoint.y
            //赋值
            points[i].x = newX
            points[i].y = newY
        }
    }
}
