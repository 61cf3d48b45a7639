/*
 * Makes a layer swing over time by deforming a grid of corner points. The grid is cut into a chain
 * of nodes starting from the root side. Each node is rotated by a time-delayed triangle wave and
 * attached to the end of the node before it, and the bent grid is written to the deform effect as
 * a normalized point string. setInitPointList must run first: it stores the grid, fixes the
 * normalization divisors and fills the init and result parameters. After that, each timeline
 * progress callback rebuilds the nodes from the stored grid and rewrites only the result
 * parameter.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.PointF
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.ext.expansion
import com.brareto.wallpaper.extens.copy
import com.brareto.wallpaper.extens.copyPoints
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.extens.transformPointsToString
import com.brareto.wallpaper.inter.ISwingEffect
import com.brareto.wallpaper.inter.RootDirection
import com.brareto.wallpaper.inter.SwingAxis
import com.brareto.wallpaper.inter.SwingInitDirection
import kotlin.math.abs
import kotlin.math.min

@Deprecated("旧版，已弃用")
class SwingEffectImpl(private val avuProject: AVUProject, val selectedLayer: EffectsLayerImpl) : ISwingEffect {

    /**
     * Deform effect that is attached to and removed from the layer's group; the grid reaches
     * rendering only through its generated parameters.
     */
    private val deformEffect = DynamicParameterEffect(436)
    /**
     * These references stay null until the generation callback in init assigns them, and every
     * write through them uses ?., so writes made before then are skipped.
     */
    private var resultGridPointParam: AVUEffectParam? = null
    private var initGridPointParam: AVUEffectParam? = null
    private var rowsParam: AVUEffectParam? = null
    private var colsParam: AVUEffectParam? = null
    /**
     * Divisors set by applyInitPointToParam and reused by applyResultPointToParam, so result
     * points are normalized with the same scale as the initial grid even if the viewport changes
     * later.
     */
    private var initPointTransformByWidth: Float = 0f
    private var initPointTransformByHeight: Float = 0f
    /**
     * 摆动轴
     */
    override var axis: SwingAxis = SwingAxis.Z
    /**
     * 摆动根
     */
    override var rootDirection: RootDirection = RootDirection.BOTTOM
    /**
     * 摆动节点数
     */
    override var nodeCount: Int = 3
    /**
     * 摆动幅度
     */
    override var amplitude: Int = 4
    /**
     * 开始反向摆动处的摆动幅度
     */
    override var reverseAmplitude: Int = 4
    /**
     * 一次循环时间
     */
    override var cycleTimeMs = 4000L
    /**
     * 摆动方向，点击蒙版后到第一次摆动的方向
     */
    override var swingInitDirection: SwingInitDirection = SwingInitDirection.CW
    /**
     * 摆动效果是否显示
     */
    override var isVisibility: Boolean = true

    init {
        // Matches generated parameters by name: the four grid-related ones are kept for later
        // writes, and the rest are set once to fixed values.
        deformEffect.doOnParamGenerated { params ->
            params.forEach {
                when (it.name) {
                    "resultgridlist" -> {
                        this@SwingEffectImpl.resultGridPointParam = it
                    }
                    "initgridlist" -> {
                        this@SwingEffectImpl.initGridPointParam = it
                    }
                    "col" -> {
                        this@SwingEffectImpl.colsParam = it
                    }
                    "row" -> {
                        this@SwingEffectImpl.rowsParam = it
                    }
                    //单位默认不采用
                    "model" -> {
                        it.value = "0"
                    }
                    //记得不会变，默认1
                    "islockgrid" -> {
                        it.value = "1"
                    }
                    //0采用正方形绘制，1采用三角形绘制
                    "customtri" -> {
                        it.value = "1"
                    }
                    "isdebug" -> {
                        it.value = "0"
                    }
                }
            }
        }
        // Every timeline progress change recomputes the swing pose.
        avuProject.timeController.addProgressListener(::onTimeLineChangeListener)
    }

    /**
     * The progress argument is ignored; generateEditPoint reads the controller's current time
     * instead.
     */
    private fun onTimeLineChangeListener(progress: Float) {
        generateEditPoint()
    }

    /**
     * 添加
     */
    fun setSwingToEffectsLayer() {
        selectedLayer.groupElement.addEffect(deformEffect)
    }

    /**
     * Reverses both the layer attachment and the listener registration made in init.
     */
    fun onDestroy() {
        selectedLayer.groupElement.removeEffect(deformEffect)
        avuProject.timeController.removeProgressListener(::onTimeLineChangeListener)
    }


    /**
     * Rows and columns come from the node layout, not from the input. With a vertical root each
     * node yields two rows, so a 4-row grid (3 nodes) reports 6 rows; with a horizontal root it
     * always reports 3 rows. The init parameters are written before generateEditPoint because that
     * step sets the divisors the result string uses.
     */
    override fun setInitPointList(points: ArrayList<ArrayList<PointF>>, isFromUser: Boolean) {
        LogUtils.w("swing effect setInitPointList")
        initPoints = points.copyPoints()
        nodeToPoints(generateNodesByPoints(initPoints)).also {
            drawInitPoints = it
            rowsParam?.value = it.size.toString()
            colsParam?.value = (it.getOrNull(0)?.size ?: 0).toString()
            applyInitPointToParam(it)
        }
        generateEditPoint()
    }

    /**
     * 初始化格子点阵，这里采用角点矩阵，每四个点是一个格子，所以一般来说是（row + 1，col + 1）
     */
    private var initPoints = ArrayList<ArrayList<PointF>>()
    var editPoints = ArrayList<ArrayList<PointF>>()
    var drawInitPoints = ArrayList<ArrayList<PointF>>()

    /**
     * 像素值转百分比
     */
    private fun toProgressValue(points: ArrayList<ArrayList<PointF>>): ArrayList<ArrayList<PointF>> {
        val widthScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val height =
            (avuProject.coreRender.glSurface?.viewport?.height ?: 1) * widthScale
        val width =
            (avuProject.coreRender.glSurface?.viewport?.width ?: 1) * widthScale
        points.forEach {
            it.forEach { viewPoint ->
                viewPoint.set(viewPoint.x / width,viewPoint.y / height)
            }
        }
        return points
    }

    /**
     * 应用初始参数到ep的Param中
     */
    private fun applyInitPointToParam(init: ArrayList<ArrayList<PointF>>) {
        // Example: a 1080x1920 viewport with surfaceScale 1 maps (540, 960) to (0.5, 0.5). The
        // same string goes to both init and result, so the effect shows the undeformed grid until
        // the first swing is computed.
        init.expansion().also {
            val widthScale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
            initPointTransformByWidth =
                (avuProject.coreRender.glSurface?.viewport?.width ?: 1)* widthScale
            initPointTransformByHeight =
                (avuProject.coreRender.glSurface?.viewport?.height ?: 1)* widthScale
            val result = transformPointsToString(it) { viewPoint ->
                PointF(
                    viewPoint.x / initPointTransformByWidth,
                    viewPoint.y / initPointTransformByHeight
                )
            }
            initGridPointParam?.value = result
            resultGridPointParam?.value = result
            LogUtils.w("applyInitPointToParam",result)
            avuProject.coreRender.requestRender()
        }
    }

    /**
     * 应用生成好的参数
     */
    private fun applyResultPointToParam(result: ArrayList<ArrayList<PointF>>) {
        // Depends on applyInitPointToParam having set the divisors; only the result parameter
        // changes per frame.
        val str = transformPointsToString(result.expansion()) { viewPoint ->
            PointF(
                viewPoint.x / initPointTransformByWidth,
                viewPoint.y / initPointTransformByHeight
            )
        }
        LogUtils.w("applyResultPointToParam", str)
        resultGridPointParam?.value = str
    }

    private fun generateEditPoint() {
        if (initPoints.isEmpty()) {
            return
        }
        // Nodes are rebuilt from initPoints on every call.
        val now = generateNodesByPoints(initPoints)
        // Half a cycle is one swing to one side, and phase is the quarter cycle at which that
        // swing peaks: 4000 ms gives 2000 and 1000.
        val timeDuring = cycleTimeMs / 2
        val phase = cycleTimeMs /4
        now.indices.forEach { index: Int ->
            val node = now[index]
            // Each node starts later than the one before it by (0.5 / nodeCount) * timeDuring,
            // truncated to ms. With nodeCount 3 and 2000 ms that is 333 ms per index, so at 1500
            // ms node 1 is at 1167 ms. Times before a node's start are clamped to 0.
            var progressTime = (avuProject.timeController.curTimeMs - ((0.5f / nodeCount) * timeDuring).toLong() * index)
            if (progressTime < 0) {
                progressTime = 0
            }
            // The side flips every half cycle: even half-cycles swing positive and odd ones
            // negative, and CCW inverts this.
            var offset = if (progressTime / timeDuring % 2L == 0L) 1 else -1
            if (swingInitDirection == SwingInitDirection.CCW) {
                offset *= -1
            }
            // Triangle wave over each half cycle: 0 at its start and end, 1 at phase. For example,
            // 1500 ms gives (1000 - |1500 - 1000|) / 1000 = 0.5, and 1167 ms gives 0.833.
            var rad = phase - abs(progressTime % timeDuring - phase).toFloat()
            rad /= phase
            // Nodes further from the root swing more, by 0.2 per index, capped at 3x from index
            // 10. The first half-cycle after the start uses amplitude and the other uses
            // reverseAmplitude. With amplitude 4, node 0 gets 0.5 * 4 = 2 and node 1 gets 0.833 *
            // 4.8 ≈ 4.
            var base = (1 + min(0.2f * index, 2f))
            base *= when (swingInitDirection) {
                SwingInitDirection.CW -> if (offset > 0) amplitude else reverseAmplitude
                SwingInitDirection.CCW -> if (offset > 0) reverseAmplitude else amplitude
            }
            rad *= base
            rad *= offset
            // Nodes are handled from the root outward, so each parent is already moved and rotated
            // before its child is attached to it; node 0 has no parent and keeps its place.
            when (axis) {
                SwingAxis.X -> {
                    //X轴位移，
                    now.getOrNull(index - 1)?.let { parent ->
                        val nextSide = parent.nextNodeAnchorSide
                        val anchorSide = node.anchorSide
                        // For X, instead of moving its center, the child's anchor side points take
                        // the parent's next-side coordinates index by index.
                        nextSide.forEachIndexed { sideIndex, translatePoint ->
                            anchorSide[sideIndex].x = translatePoint.x
                            anchorSide[sideIndex].y = translatePoint.y
                        }
                    }
                }
                SwingAxis.Y -> {
                    //Y轴位移，
                    now.getOrNull(index - 1)?.let { parent ->
                        node.moveCenterTo(parent.nextNodeAnchorPoint)
                    }
                }
                SwingAxis.Z -> {
                    //获取左侧节点做为基础点
                    now.getOrNull(index - 1)?.let { parent ->
                        node.moveCenterTo(parent.nextNodeAnchorPoint)
                    }
                }
            }
            // Y rotates every node about the root node's center; X and Z pass no pivot.
            if (axis == SwingAxis.Y) {
                node.rotate(axis, rad, now[0].centerPoint)
            } else {
                node.rotate(axis, rad)
            }
        }
        editPoints = nodeToPoints(now)
        applyResultPointToParam(editPoints)
    }

    /**
     * Horizontal roots give three rows, each joining every node's segment of that row in node
     * order. Vertical roots stack two rows per node, so rows shared by neighbouring nodes appear
     * twice. Order follows the node chain, so a BOTTOM or RIGHT root lists the root end first.
     */
    private fun nodeToPoints(nodes: ArrayList<SwingNode>): ArrayList<ArrayList<PointF>> {
        return if (rootDirection.isHorizontal()) {
            val row0 = ArrayList<PointF>()
            val row1 = ArrayList<PointF>()
            val row2 = ArrayList<PointF>()
            nodes.forEach {
                row0.addAll(it.getPointsByRows(0))
                row1.addAll(it.getPointsByRows(1))
                row2.addAll(it.getPointsByRows(2))
            }
            arrayListOf(row0, row1, row2)
        } else {
            val points = ArrayList<ArrayList<PointF>>()
            nodes.forEach {
                points.add(it.getPointsByRows(0))
                points.add(it.getPointsByRows(1))
            }
            points
        }
    }

    private fun generateNodesByPoints(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        return when (rootDirection) {
            RootDirection.BOTTOM -> {
                generateNodeByBottom(points)
            }
            RootDirection.TOP -> {
                generateNodeByTop(points)
            }
            RootDirection.LEFT -> {
                generateNodeByLeft(points)
            }
            RootDirection.RIGHT -> {
                generateNodeByRight(points)
            }
        }
    }

    /**
     * 生成底向的节点
     */
    private fun generateNodeByBottom(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        // Needs at least two rows of exactly three points each; otherwise it returns no nodes.
        // Node 0 is the bottom pair: with 4 rows, node 0 uses rows 2 and 3 and node 2 uses rows 0
        // and 1, upper row first.
        val nodes = ArrayList<SwingNode>()
        val row = points.size
        val col = points.getOrNull(0)?.size ?: 0

        if (row - 1 >= 1 && col == 3) {
            for (i in 0 until row - 1) {
                val nodePoints = ArrayList<PointF>()
                val layer = points.size - 1 - i
                nodePoints.addAll(points[layer - 1].copy())
                nodePoints.addAll(points[layer].copy())
                nodes.add(SwingNode(rootDirection, nodePoints))
            }
        }
        return nodes
    }

    /**
     * 生成顶部的节点
     */
    private fun generateNodeByTop(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        // Same shape rule as the bottom case, but node i uses rows i and i + 1, so node 0 sits at
        // the top.
        val nodes = ArrayList<SwingNode>()
        val row = points.size
        val col = points.getOrNull(0)?.size ?: 0
        if (row - 1 >= 1 && col == 3) {
            for (i in 0 until row - 1) {
                val nodePoints = ArrayList<PointF>()
                nodePoints.addAll(points[i].copy())
                nodePoints.addAll(points[i + 1].copy())
                nodes.add(SwingNode(rootDirection, nodePoints))
            }
        }
        return nodes
    }

    private fun generateNodeByLeft(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val nodes = ArrayList<SwingNode>()
        val row = points.size
        // Needs exactly three rows and at least two columns; col counts the gaps between columns.
        // Node j takes columns j and j + 1 from each row as new PointF objects, row by row, so 4
        // columns give 3 nodes starting at the left.
        val col = (points.getOrNull(0)?.size ?: 0) - 1

        if (row == 3 && col >= 1) {
            for (j in 0 until col) {
                val nodePoints = ArrayList<PointF>()
                for (i in 0 until row) {
                    nodePoints.add(PointF(points[i][j].x, points[i][j].y))
                    nodePoints.add(PointF(points[i][j + 1].x, points[i][j + 1].y))
                }
                nodes.add(SwingNode(rootDirection, nodePoints))
            }
        }
        return nodes
    }

    private fun generateNodeByRight(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val nodes = ArrayList<SwingNode>()
        val row = points.size
        val col = (points.getOrNull(0)?.size ?: 0) - 1

        if (row == 3 && col >= 1) {
            for (j in 0 until col) {
                val nodePoints = ArrayList<PointF>()
                // Walks the columns from the right: with 4 columns, node 0 uses columns 2 and 3
                // and node 2 uses columns 0 and 1.
                val realCol = points[0].size - 1 - j

                for (i in 0 until row) {
                    nodePoints.add(PointF(points[i][realCol - 1].x, points[i][realCol - 1].y))
                    nodePoints.add(PointF(points[i][realCol].x, points[i][realCol].y))
                }
                nodes.add(SwingNode(rootDirection, nodePoints))
            }
        }
        return nodes
    }

}
