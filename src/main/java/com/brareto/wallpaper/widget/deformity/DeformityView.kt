/*
 * Draws an editing overlay for one element: a four-corner outline with square handles at its
 * corners and edge midpoints, and turns touches on it into new corner positions. The element's
 * bounds arrive after layout through onElementBoundChanged. The corners live in nodeList, which
 * netList shares as a 2×2 grid, and each edit pushes that grid to the view model. The drawn
 * outline in holdingArray is not the element's real shape but a normalized picture of it, fitted
 * into the middle half of the view and rebuilt by node2HoldingArray. Drawing and editing happen
 * only in edit mode, which follows the project's play state.
 */
package com.brareto.wallpaper.widget.deformity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.ext.fold
import com.brareto.engine.avu.ext.pointScale
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.vm.WallpaperEngineViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DeformityView : View {

    /**
     * Gets the current layout scope and the callback that should receive each new bound; does
     * nothing until setElementBoundChanged replaces it.
     */
    private var boundCallback: ((CoroutineScope, (AVUEleBound) -> Unit) -> Unit) =
        { _, _ -> }

    private val rectStrokePaint = Paint()
    private val nodePaint = Paint()

    /**
     * Element corners in this view's coordinates, clockwise: 0 top-left, 1 top-right, 2
     * bottom-right, 3 bottom-left. netList holds these same PointF objects, so writing one changes
     * the other.
     */
    private val nodeList = ArrayList<PointF>()
    /**
     * Scratch list for pinch scaling; it is refilled with nodeList's own objects, so its initial
     * PointFs are dropped on first use.
     */
    private val tempList = ArrayList<PointF>()

    //网格：第一行为顶部的两个节点，第二行为底部的两个节点
    private val netList = ArrayList<ArrayList<PointF>>()

    //View坐标
    private val holdingArray = Array(4) { PointF() }
    /**
     * Reused for edge midpoints in both drawing and hit testing, so no point is allocated per
     * frame or per touch.
     */
    private val centerPoint = PointF()

    private val path = Path()
    private val tempRect = RectF()

    //最后一次点击坐标
    private var lastPointerDistance = 0f
    /**
     * Previous position of pointer index 0; lastX2/lastY2 track the second pointer so that either
     * finger can hand over its position when the other lifts.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var lastX2 = 0f
    private var lastY2 = 0f

    //选中的节点索引，如果选中了边，存的是两个索引。
    private val selectedIndexList = ArrayList<Int>()
    /**
     * Bounds in this view's coordinates, that is, preview coordinates shifted by the preview's
     * x/y. Stays null until the first bound arrives.
     */
    private var elementBound: RectF? = null

    //保存变换的中间结果，用于某些连续型修改的中间结果。提交之后这个结果应该确认已经写入到内部状态中
    private var scaleResult: List<PointF>? = null

    //整体位移，未对齐到网格
    private var transX = 0f
    private var transY = 0f

    /**
     * Cancelled and replaced on every layout, so only the newest bound request can deliver.
     */
    private var layoutScope: CoroutineScope? = null
    /**
     * Lets repeated layouts register the progress listener only once per project.
     */
    private var progressListenerProject: AVUProject? = null

    /**
     * Set from ACTION_DOWN to ACTION_UP/CANCEL; while set, onDraw does not overwrite the corners
     * from keyframes.
     */
    private var moving = false
    private var isEditMode = true
    /**
     * Starts true, so corners are reset to the bounds only after reset() clears it.
     */
    private var isInit = true

    lateinit var viewModel: DeformityViewModel0
    private var engineViewModel: WallpaperEngineViewModel? = null
    var avuProject: AVUProject? = null

    /**
     * The play listener is registered only if avuProject is already set, which is why init assigns
     * the project first.
     */
    var previewView: View? = null
        set(value) {
            field = value
            if (avuProject != null) {
                avuProject!!.timeController.addPlayListener { playing: Boolean, _: Long ->
                    isEditMode = !playing
                    invalidate()
                }
                isEditMode = !avuProject!!.timeController.isPlaying
            }
        }

    /**
     * Hits within 20dp of the handle on each side, a 40dp square, although the drawn handle is
     * only 5dp either way.
     */
    private fun checkDownInPoint(x: Float, y: Float, point: PointF): Boolean {
        val padding = SizeUtils.dp2px(20f).toFloat()
        tempRect.set(
            point.x - padding, point.y - padding, point.x + padding, point.y + padding
        )
        return tempRect.contains(x, y)
    }

    init {
        rectStrokePaint.color = Color.WHITE
        rectStrokePaint.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        rectStrokePaint.style = Paint.Style.STROKE
        rectStrokePaint.isAntiAlias = true

        nodePaint.color = Color.parseColor("#D8D8D8")
        nodePaint.strokeWidth = SizeUtils.dp2px(1f).toFloat()

        for (i in 0 until 4) {
            nodeList.add(PointF())
            tempList.add(PointF())
        }
        // Rows are top (0,1) and bottom (3,2), which turns the clockwise nodeList into a
        // row-major, left-to-right grid.
        netList.add(arrayListOf(nodeList[0], nodeList[1]))
        netList.add(arrayListOf(nodeList[3], nodeList[2]))
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun init(avuProject: AVUProject, view: View) {
        this.avuProject = avuProject
        this.previewView = view
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (elementBound != null && isEditMode) {
            // Runs once after reset(): it puts the corners back on the bounds, clears the
            // translation and returns the outline to the rectangle from a quarter to three
            // quarters of the view. It then sends the initial points and clears keyframes.
            if (!isInit) {
                transX = 0f
                transY = 0f
                isInit = true
                nodeList[0].set(elementBound!!.left, elementBound!!.top)
                nodeList[1].set(elementBound!!.right, elementBound!!.top)
                nodeList[2].set(elementBound!!.right, elementBound!!.bottom)
                nodeList[3].set(elementBound!!.left, elementBound!!.bottom)

                holdingArray[0].set(width / 4f, height / 4f)
                holdingArray[1].set(width / 4f * 3, height / 4f)
                holdingArray[2].set(width / 4f * 3, height / 4f * 3f)
                holdingArray[3].set(width / 4f, height / 4f * 3f)

                viewModel.applyInitPoint(netList, previewView?.x ?: 0f, previewView?.y ?: 0f)
                viewModel.clearKeyFrame()
            }
            if (!moving) {
                //非操作中，应当根据当前的时间帧展示对应的提线
                val keyFrameResult =
                    viewModel.getEditPointsByKeyFrame(previewView?.x ?: 0f, previewView?.y ?: 0f)
                // The reads below assume a 2×2 result in netList order. Writing through netList
                // updates nodeList, and node2HoldingArray then reshapes the outline for the
                // current time.
                if (keyFrameResult.size != 0 && keyFrameResult[0].size != 0) {
                    netList[0][0].set(keyFrameResult[0][0])
                    netList[0][1].set(keyFrameResult[0][1])
                    netList[1][0].set(keyFrameResult[1][0])
                    netList[1][1].set(keyFrameResult[1][1])
                    node2HoldingArray()
                }
            }

            //绘制提线
            path.reset()
            holdingArray.forEachIndexed { index, pointF ->
                if (index == 0) {
                    path.moveTo(pointF.x, pointF.y)
                } else {
                    path.lineTo(pointF.x, pointF.y)
                }
            }
            path.close()
            canvas.drawPath(path, rectStrokePaint)

            //绘制节点
            val w = SizeUtils.dp2px(5f)
            val wFloat = w.toFloat()
            holdingArray.forEach {
                canvas.drawRect(
                    it.x - wFloat,
                    it.y - wFloat,
                    it.x + wFloat,
                    it.y + wFloat,
                    nodePaint
                )
            }

            //绘制中点
            holdingArray.forEachIndexed { index, pointF ->
                val pointF2 = holdingArray[(index + 1) % holdingArray.size]
                // The minimum plus half the absolute difference is the average; x values of 100
                // and 300 give 200.
                val minX = min(pointF.x, pointF2.x)
                val minY = min(pointF.y, pointF2.y)
                centerPoint.set(
                    minX + abs(pointF2.x - pointF.x) / 2, minY + abs(pointF2.y - pointF.y) / 2
                )
                canvas.drawRect(
                    centerPoint.x - wFloat,
                    centerPoint.y - wFloat,
                    centerPoint.x + wFloat,
                    centerPoint.y + wFloat,
                    nodePaint
                )
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Deferred by 100 ms. A fresh MainScope replaces the old one, and both the external
        // callback and the engine view model deliver into onElementBoundChanged. The progress
        // listener redraws on playback progress so keyframed shapes follow time.
        postDelayed({
            layoutScope?.cancel()
            val scope = MainScope()
            layoutScope = scope
            boundCallback.invoke(scope, ::onElementBoundChanged)
            engineViewModel?.getElementBound(scope, ::onElementBoundChanged)
            val project = avuProject
            if (project != null && project !== progressListenerProject) {
                progressListenerProject = project
                project.timeController.addProgressListener { invalidate() }
            }
        }, 100)
    }

    fun setElementBoundChanged(boundCallback: (CoroutineScope, (AVUEleBound) -> Unit) -> Unit) {
        this.boundCallback = boundCallback
    }

    /**
     * Redraws only when the offset rectangle differs, since RectF equality compares its four
     * edges.
     */
    private fun onElementBoundChanged(bound: AVUEleBound) {
        val rect = RectF(bound.toRectF())
        rect.offset(
            previewView?.x ?: 0f,
            previewView?.y ?: 0f,
        )
        if (rect != elementBound) {
            elementBound = rect
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // While playing, touches are consumed without effect.
        if (!isEditMode) {
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moving = true
                lastX = x
                lastY = y
                selectedIndexList.clear()
                // Corners take priority over edges, and only the first corner in reach is
                // selected.
                for (i in holdingArray.indices) {
                    if (checkDownInPoint(x, y, holdingArray[i])) {
                        selectedIndexList.add(i)
                        break
                    }
                }
                // If no corner is hit, the edge midpoints are tested instead. Edge i joins corners
                // i and i+1, with 3 wrapping to 0, and both are selected so the whole edge moves.
                // If nothing is hit, the list stays empty and a drag moves the whole shape.
                if (selectedIndexList.isEmpty()) {
                    for (i in holdingArray.indices) {
                        val pointF = holdingArray[i]
                        val pointF2 = holdingArray[(i + 1) % holdingArray.size]
                        val minX = min(pointF.x, pointF2.x)
                        val minY = min(pointF.y, pointF2.y)

                        centerPoint.set(
                            minX + abs(pointF2.x - pointF.x) / 2,
                            minY + abs(pointF2.y - pointF.y) / 2
                        )
                        if (checkDownInPoint(x, y, centerPoint)) {
                            selectedIndexList.add(i)
                            selectedIndexList.add((i + 1) % holdingArray.size)
                            break
                        }
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Fixed for the whole pinch, so each MOVE scales relative to the shape as it was
                // when the pinch started.
                lastPointerDistance = pointSpacing(event)
                // When the new finger takes index 0, the old primary shifts to index 1, so its
                // last position moves to lastX2.
                if (event.actionIndex == 0) {
                    lastX2 = lastX
                    lastY2 = lastY
                    lastX = event.x
                    lastY = event.y
                } else {
                    lastX2 = event.getX(1)
                    lastY2 = event.getY(1)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                //完成放大/缩小
                if (scaleResult != null) {
                    nodeList[0].set(scaleResult!![0])
                    nodeList[1].set(scaleResult!![1])
                    nodeList[3].set(scaleResult!![2])
                    nodeList[2].set(scaleResult!![3])
                    scaleResult = null
                }
                // Keeps lastX/lastY on the remaining finger; if index 0 lifted, the survivor's
                // position is in lastX2.
                if (event.actionIndex == 0) {
                    lastX = lastX2
                    lastY = lastY2
                } else {
                    lastX = event.x
                    lastY = event.y
                }
            }

            MotionEvent.ACTION_MOVE -> {
                when {
                    event.pointerCount == 1 -> {
                        // A drag on empty space moves all corners and adds up transX/transY. The
                        // outline stays put because node2HoldingArray subtracts this translation,
                        // so a pure move leaves its shape unchanged.
                        if (selectedIndexList.isEmpty()) {
                            transX += x - lastX
                            transY += y - lastY

                            nodeList.forEach {
                                it.x += x - lastX
                                it.y += y - lastY
                            }
                        } else {
                            // Outline handles and element corners share indices, so each selected
                            // point moves by the same pixel delta in both.
                            selectedIndexList.forEach {
                                holdingArray[it].x += x - lastX
                                holdingArray[it].y += y - lastY

                                nodeList[it].x += x - lastX
                                nodeList[it].y += y - lastY
                            }
                        }
                        viewModel.applyEditPoint(netList, previewView?.x ?: 0f, previewView?.y ?: 0f)
                    }

                    else -> {
                        // Spacing growth is measured against the preview width, or this view's
                        // width if there is no preview. Spacing from 200 to 300 px over a 1000 px
                        // preview gives a scale of 1.1.
                        val scale = 1f + (pointSpacing(event) - lastPointerDistance) / (previewView?.width
                            ?: width)
                        val centerX = (event.getX(0) + event.getX(1)) / 2
                        val centerY = (event.getY(0) + event.getY(1)) / 2
                        // nodeList stays unchanged during the pinch; each MOVE scales the same
                        // starting corners, and the result waits in scaleResult until a finger
                        // lifts.
                        tempList.clear()
                        tempList.add(nodeList[0])
                        tempList.add(nodeList[1])
                        tempList.add(nodeList[3])
                        tempList.add(nodeList[2])
                        scaleResult = tempList.pointScale(scale, scale, PointF(centerX, centerY))
                        //还原成网格
                        viewModel.applyEditPoint(
                            scaleResult!!.fold(2, 2),
                            previewView?.x ?: 0f,
                            previewView?.y ?: 0f
                        )
                        invalidate()
                        lastX2 = event.getX(1)
                        lastY2 = event.getY(1)
                    }
                }
                // x/y belong to pointer 0, so after a pinch this tracks the first finger.
                lastX = x
                lastY = y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moving = false
                // node2HoldingArray needs bounds, so the gesture ends here if none have arrived.
                elementBound ?: return false
                node2HoldingArray()
                invalidate()
            }
        }
        return true
    }

    /**
     * Callers check that elementBound is non-null. Each corner's outward distance from the bound's
     * center is measured in half-widths or half-heights, with the translation removed. With left
     * 100, right 300 and a top-left x of 50, this gives (200 − 50)/100 = 1.5. Dividing by the
     * largest value puts the farthest coordinate on the quarter line. Corners lying on the bounds
     * all give 1, which reproduces the default rectangle.
     */
    private fun node2HoldingArray() {
        //positions 0:左上 1:右上 2:右下 3:左下
        val p = Array(4) { PointF() }
        var max = 0f
        nodeList.forEachIndexed { index, pointF ->
            p[index].x = when (index) {
                0, 3 -> {
                    (elementBound!!.centerX() - pointF.x + transX) / (elementBound!!.centerX() - elementBound!!.left)
                }

                else -> {
                    (pointF.x - elementBound!!.centerX() - transX) / (elementBound!!.right - elementBound!!.centerX())
                }
            }
            p[index].y = when (index) {
                0, 1 -> {
                    (elementBound!!.centerY() - pointF.y + transY) / (elementBound!!.centerY() - elementBound!!.top)
                }

                else -> {
                    (pointF.y - elementBound!!.centerY() - transY) / (elementBound!!.bottom - elementBound!!.centerY())
                }
            }
            max = max(max, max(p[index].y, p[index].x))
        }

        //以最大的扩大倍数为基准做归一化，再映射到holding array
        for (index in 0 until 4) {
            p[index].x /= max
            p[index].y /= max
        }
        // Each value is a fraction of a quarter view, measured outward from the center: top-left
        // subtracts on both axes and bottom-right adds on both.
        holdingArray[0].x = width / 2f - width / 4f * p[0].x
        holdingArray[0].y = height / 2f - height / 4f * p[0].y
        holdingArray[1].x = width / 2f + width / 4f * p[1].x
        holdingArray[1].y = height / 2f - height / 4f * p[1].y
        holdingArray[2].x = width / 2f + width / 4f * p[2].x
        holdingArray[2].y = height / 2f + height / 4f * p[2].y
        holdingArray[3].x = width / 2f - width / 4f * p[3].x
        holdingArray[3].y = height / 2f + height / 4f * p[3].y
    }

    /**
     * Returns 0 when fewer than two pointers are down.
     */
    private fun pointSpacing(event: MotionEvent): Float {
        return if (event.pointerCount >= 2) {
            val x: Float = event.getX(0) - event.getX(1)
            val y: Float = event.getY(0) - event.getY(1)
            Math.sqrt(((x * x + y * y).toDouble())).toFloat()
        } else {
            0f
        }
    }

    fun setEngineViewModel(engineViewModel: WallpaperEngineViewModel?) {
        this.engineViewModel = engineViewModel
    }

    /**
     * Only raises the flag; the work happens in the next onDraw that has bounds and is in edit
     * mode.
     */
    fun reset() {
        isInit = false
        invalidate()
    }

    /**
     * The local corners are not touched here; only the view model is reset before the redraw.
     */
    fun resetAndAndKeyFrame() {
        viewModel.reset()
        invalidate()
    }

    /**
     * Sends the bound corners as an edit rather than as initial points, leaving transX/transY and
     * the outline as they are.
     */
    fun applyInitPointToCur() {
        if (elementBound == null) {
            return
        }
        nodeList[0].set(elementBound!!.left, elementBound!!.top)
        nodeList[1].set(elementBound!!.right, elementBound!!.top)
        nodeList[2].set(elementBound!!.right, elementBound!!.bottom)
        nodeList[3].set(elementBound!!.left, elementBound!!.bottom)

        viewModel.applyEditPoint(netList, previewView?.x ?: 0f, previewView?.y ?: 0f)
        invalidate()
    }
}
