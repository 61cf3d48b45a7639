/*
 * Animates a swinging mesh: a point grid is split into a chain of SwingNode pieces, each node is
 * rotated by a time-dependent angle, and the nodes are flattened back into point rows for drawing.
 * onDrawBefore runs per frame; it rebuilds a default grid when the realInitPoints size disagrees
 * with the predicted size, then derives drawRealEditPoints from drawInitPoints. Nodes are built
 * from the root edge outward, and each is reattached to the already-rotated previous one, so
 * rotations accumulate along the chain.
 */
package com.brareto.engine.avu.effect.swing

import android.graphics.PointF
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.ext.copy
import com.brareto.utils_standard.util.LogUtils
import kotlin.math.abs
import kotlin.math.min

class SwingEffectRender(private val swingEffect: SwingEffect) : DynamicParameterEffectRender(swingEffect) {

    /**
     * Nodes from the last grid rebuild. generateEditPoint uses its own local list, so this field
     * changes only on regeneration, and nodeToPoints may reverse it in place.
     */
    internal var editNodes = arrayListOf<SwingNode>()

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        // Rebuild only when the row or column count no longer matches the predicted count.
        if (swingEffect.realInitPointsRows != swingEffect.predictedRealInitPointsRows || swingEffect.realInitPointsCols != swingEffect.predictedRealInitPointsCols) {
            swingEffect.drawInitPoints = generateDefaultInitByParams()
            editNodes = generateNodesByPoints(swingEffect.drawInitPoints)
            swingEffect.realInitPoints = nodeToPoints(editNodes)
        }
        // A null result, from a hidden effect or an empty grid, keeps the previous
        // drawRealEditPoints.
        generateEditPoint(arg)?.also {
            swingEffect.realInitPoints = swingEffect.realInitPoints
            swingEffect.drawRealEditPoints = it
        }
    }

    private fun generateEditPoint(coreRender: AVUCoreRender): ArrayList<ArrayList<PointF>>? {
        if (!swingEffect.visible) {
            return null
        }
        LogUtils.w("generateEditPoint")
        if (swingEffect.drawInitPoints.isEmpty()) {
            return null
        }
        val editNodes = generateNodesByPoints(swingEffect.drawInitPoints) // 数据层的每段分组，参考swingEffect.drawInitPoints格式
        val halfCycleTime = swingEffect.cycleTimeMs / 2//半个跳动间隔
        val quarterCycleTime = swingEffect.cycleTimeMs / 4//四分之一跳动间隔
        // 每个node进行处理
        editNodes.forEachIndexed { index, current ->
            var nodeCurrentTime = coreRender.avuProject.timeController.curTimeMs - (halfCycleTime * (0.5f / swingEffect.nodeCount)).toLong() * index
            // Each node lags the previous one by halfCycleTime × 0.5 / nodeCount ms. With
            // cycleTimeMs 1000 and nodeCount 5 the step is 50 ms, so node 2 at 1000 ms uses 900
            // ms. Negative times clamp to 0, where the angle is 0.
            if (nodeCurrentTime < 0) nodeCurrentTime = 0
            val cycleHalfNumber = nodeCurrentTime / halfCycleTime
            var direction = if (cycleHalfNumber % 2 == 0.toLong()) 1 else -1//通过间隔次数判断出顺逆时针
            if (swingEffect.swingInitDirection == SwingInitDirection.CCW) direction *= -1
            val cycleProgress = nodeCurrentTime % halfCycleTime// 当前跳动半周期内的进度
            // 把进度标准化到从0到1，再到0的进度，用来模拟三角函数
            val sinProgress = (quarterCycleTime - abs(cycleProgress - quarterCycleTime)).toFloat() / quarterCycleTime
            // Continuing the example (quarterCycleTime 250): 900 ms is half-cycle 1, so direction
            // is −1, progress is 400, sinProgress is 0.4, and the angle is −(1 + 0.4) ×
            // reverseAmplitude × 0.4. The 1 + min(0.2·index, 2) factor lets far nodes swing up to
            // three times as much. Because CCW also flips direction, the first half-cycle always
            // uses amplitude.
            val angle = direction * ((1f + min(index * 0.2f, 2f)) * when (swingEffect.swingInitDirection) {
                SwingInitDirection.CW -> if (direction > 0) swingEffect.amplitude else swingEffect.reverseAmplitude
                SwingInitDirection.CCW -> if (direction > 0) swingEffect.reverseAmplitude else swingEffect.amplitude
            } * sinProgress)
            // The previous node was already rotated in this loop, so attaching to it carries the
            // accumulated rotation forward. The first node is not moved before rotating.
            val lastAnchor = editNodes.getOrNull(index - 1)
            when (swingEffect.axis) {
                // Around X the shared side is copied point by point. Y and Z instead move this
                // node's center onto the previous node's anchor point.
                SwingAxis.X -> {
                    if (lastAnchor != null) {
                        for ((i, point) in lastAnchor.nextNodeAnchorSide.withIndex()) {
                            current.anchorSide[i].x = point.x
                            current.anchorSide[i].y = point.y
                        }
                    }
                }
                SwingAxis.Y -> {
                    if (lastAnchor != null) {
                        current.moveCenterTo(lastAnchor.nextNodeAnchorPoint)
                    }
                }
                SwingAxis.Z -> {
                    if (lastAnchor != null) {
                        current.moveCenterTo(lastAnchor.nextNodeAnchorPoint)
                    }
                }
            }
            // Y rotations pivot on the first node's center; other axes use the two-argument rotate
            // overload.
            if (swingEffect.axis == SwingAxis.Y) {
                current.rotate(swingEffect.axis, angle, editNodes.first().centerPoint)
            } else {
                current.rotate(swingEffect.axis, angle)
            }
        }
        return nodeToPoints(editNodes)
    }

    /**
     * A horizontal root yields three rows concatenated across all nodes; otherwise each node adds
     * its rows 0 and 1. RIGHT and BOTTOM chains start at the grid's far end, so the list is first
     * reversed in place to restore grid order, which also changes the caller's list.
     */
    internal fun nodeToPoints(nodes: ArrayList<SwingNode>): ArrayList<ArrayList<PointF>> {
        return if (swingEffect.rootDirection.isHorizontal()) {
            if (swingEffect.rootDirection == RootDirection.RIGHT) nodes.reverse()
            val result01 = arrayListOf<PointF>()
            val result02 = arrayListOf<PointF>()
            val result03 = arrayListOf<PointF>()
            nodes.forEach {
                result01.addAll(it.getPointsByRows(0))
                result02.addAll(it.getPointsByRows(1))
                result03.addAll(it.getPointsByRows(2))
            }
            arrayListOf(result01, result02, result03)
        } else {
            if (swingEffect.rootDirection == RootDirection.BOTTOM) nodes.reverse()
            val result = arrayListOf<ArrayList<PointF>>()
            nodes.forEach {
                result.add(it.getPointsByRows(0))
                result.add(it.getPointsByRows(1))
            }
            result
        }
    }

    internal fun generateNodesByPoints(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        return when (swingEffect.rootDirection) {
            RootDirection.BOTTOM -> generateNodeByBottom(points)
            RootDirection.TOP -> generateNodeByTop(points)
            RootDirection.LEFT -> generateNodeByLeft(points)
            RootDirection.RIGHT -> generateNodeByRight(points)
        }
    }

    /**
     * Needs at least two rows of exactly three points. It walks upward from the last row, so 4
     * rows give nodes (2,3), (1,2), (0,1).
     */
    private fun generateNodeByBottom(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val result = arrayListOf<SwingNode>()
        val rows = points.size
        val cols = points.getOrElse(0) { arrayListOf() }.size
        if (rows - 1 < 1 || cols != 3) return result
        for (rowsIndex in 0 until rows - 1) {
            val realRowsIndex = points.size - 1 - rowsIndex
            val nodePoints = arrayListOf<PointF>().apply {
                addAll(points[realRowsIndex - 1].copy())
                addAll(points[realRowsIndex].copy())
            }
            result.add(SwingNode(swingEffect.rootDirection, nodePoints))
        }
        return result
    }

    /**
     * Same shape rule as the bottom case, but it pairs rows from the top: (0,1), (1,2), and so on.
     */
    private fun generateNodeByTop(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val result = arrayListOf<SwingNode>()
        val rows = points.size
        val cols = points.getOrElse(0) { arrayListOf() }.size
        if (rows - 1 < 1 || cols != 3) return result
        for (rowsIndex in 0 until rows - 1) {
            val nodePoints = arrayListOf<PointF>()
            nodePoints.addAll(points[rowsIndex].copy())
            nodePoints.addAll(points[rowsIndex + 1].copy())
            result.add(SwingNode(swingEffect.rootDirection, nodePoints))
        }
        return result
    }

    /**
     * Needs exactly three rows and two or more columns. Each node copies columns c and c+1 into
     * new PointFs, interleaved row by row.
     */
    private fun generateNodeByLeft(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val result = arrayListOf<SwingNode>()
        val rows = points.size
        val cols = points.getOrElse(0) { arrayListOf() }.size - 1
        if (rows != 3 || cols < 1) return result
        for (colsIndex in 0 until cols) {
            val nodePoints = arrayListOf<PointF>()
            for (rowsIndex in 0 until 3) {
                nodePoints.add(points[rowsIndex][colsIndex].run { PointF(x, y) })
                nodePoints.add(points[rowsIndex][colsIndex + 1].run { PointF(x, y) })
            }
            result.add(SwingNode(swingEffect.rootDirection, nodePoints))
        }
        return result
    }

    private fun generateNodeByRight(points: ArrayList<ArrayList<PointF>>): ArrayList<SwingNode> {
        val result = arrayListOf<SwingNode>()
        val rows = points.size
        val cols = points.getOrElse(0) { arrayListOf() }.size - 1
        if (rows != 3 || cols < 1) return result
        for (colsIndex in 0 until cols) {
            val nodePoints = arrayListOf<PointF>()
            // Counts from the last column, so 4 columns give nodes (2,3), (1,2), (0,1).
            val targetIndex = points[0].size - 1 - colsIndex
            for (rowsIndex in 0 until 3) {
                nodePoints.add(points[rowsIndex][targetIndex - 1].run { PointF(x, y) })
                nodePoints.add(points[rowsIndex][targetIndex].run { PointF(x, y) })
            }
            result.add(SwingNode(swingEffect.rootDirection, nodePoints))
        }
        return result
    }

    /**
     * The rest grid spans −0.025 to 1.025, with step 1.05/nodeCount along the chain and three
     * points across it, which is the shape the builders need. Horizontal with nodeCount 3 gives
     * rows at y −0.025, 0.5 and 1.025, each with x −0.025, 0.325, 0.675 and 1.025.
     */
    internal fun generateDefaultInitByParams(): ArrayList<ArrayList<PointF>> {
        val result = arrayListOf<ArrayList<PointF>>()
        if (swingEffect.rootDirection.isHorizontal()) {
            val maxIndex = swingEffect.nodeCount
            val interval = 1.05f / swingEffect.nodeCount
            for (i in 0 until 3) {
                val y = -0.025f + 1.05f * i / 2
                val currentSegment = arrayListOf<PointF>()
                for (j in 0..maxIndex) {
                    currentSegment.add(PointF(-0.025f + interval * j, y))
                }
                result.add(currentSegment)
            }
        } else {
            val maxIndex = swingEffect.nodeCount
            val interval = 1.05f / swingEffect.nodeCount
            for (i in 0..maxIndex) {
                val y = -0.025f + interval * i
                val segmentPoints = arrayListOf<PointF>()
                val segmentInterval = 1.05f / 2
                segmentPoints.apply {
                    add(PointF(-0.025f, y))
                    add(PointF(-0.025f + segmentInterval, y))
                    add(PointF(1.025f, y))
                }
                result.add(segmentPoints)
            }
        }
        return result
    }

}
