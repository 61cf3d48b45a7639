/*
 * Animates the point groups of a PointSwingEffect as swinging chains, and recomputes every group
 * before each draw while the effect has no key frames. Before drawing it measures the element's
 * on-screen width and height once, as the lengths of its top and left edges, so that node points
 * kept in fractions of that size can be rotated in pixels. In each group after the first, every
 * node first moves by the previous node's displacement and then rotates around that node. The
 * rotation angle comes from a time-based sine swing whose lag grows with the node's index. The
 * results fill one reused list, which is handed to the effect as drawRealEditGroupPoints.
 */
package com.brareto.engine.avu.effect.super_distortion

import android.graphics.PointF

import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.ext.copy
import com.brareto.engine.avu.widget.AVUEleBound
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class PointSwingRender(private val pointSwingEffect: PointSwingEffect) :
    DynamicParameterEffectRender(pointSwingEffect) {
    /**
     * Element size in pixels. -1 means not yet measured, and onDrawBefore retries on each draw
     * until the element bound is available.
     */
    private var realWidth = -1
    private var realHeight = -1

    /**
     * Reused output buffer. generatePoints clears and refills it and gives this same instance to
     * the effect, so its contents change on every regeneration.
     */
    private val drawResultEditGroupPoints = ArrayList<ArrayList<PointF>>()

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        // Only -1 triggers another try, so a bound that measures 0 still counts as measured.
        if (realWidth == -1 || realHeight == -1) {
            pointSwingEffect.elementData?.boundPointReal?.toEleInViewBound()?.let { bound ->
                calSize(bound).let { size ->
                    realWidth = size.x.toInt()
                    realHeight = size.y.toInt()
                }
            }
        }
        // Swing points are generated here only while the effect has no key frames.
        if (pointSwingEffect.keyFrames.isEmpty()) {
            generatePoints(arg)
        }
    }

    private fun generatePoints(arg: AVUCoreRender) {
        if (!pointSwingEffect.visible) {
            return
        }
        val groupSize = pointSwingEffect.drawGroupInitPoints.size
        drawResultEditGroupPoints.clear()
        for (i in 0 until groupSize) {
            generateGroupEditPoint(arg, i)?.let {
                pointSwingEffect.realInitPoints = pointSwingEffect.realInitPoints

                drawResultEditGroupPoints.add(it)
            }
        }
        pointSwingEffect.drawRealEditGroupPoints = drawResultEditGroupPoints
    }


    private fun generateGroupEditPoint(
        coreRender: AVUCoreRender,
        groupNum: Int,
    ): ArrayList<PointF>? {
        if (pointSwingEffect.drawGroupInitPoints.isEmpty()) return null
        val realIPoint = pointSwingEffect.drawGroupInitPoints.getOrNull(groupNum) ?: return null
        val nodes = generateNodesByPoints(realIPoint, groupNum)
        if (groupNum == 0) {
            return nodeToPoint(nodes) // 第一组一直不动
        }
        // doubleSwingCycle is one swing out to one side and back, and singleSwingQuarter is half
        // of it. For example, cycletimeMs 2000 at speed 1 gives 1000 and 500. cycletimeMs / speed
        // / 2 must be at least 1, because doubleSwingCycle is used below as a Long divisor and
        // modulus.
        val cycletime: Float = pointSwingEffect.cycletimeMs.toFloat()
        val doubleSwingCycle = (cycletime / pointSwingEffect.speed / 2).toLong()
        val singleSwingQuarter = (cycletime / pointSwingEffect.speed / 4).toLong()
        nodes.forEachIndexed { index, node ->
            val curCycle = getCycle(nodes.size)
            // curCycle / nodes.size cancels back to pointDelay. With pointDelay 0.2 and
            // doubleSwingCycle 1000, each node trails the one before it by 200 ms.
            val delay = (curCycle / nodes.size * doubleSwingCycle * 1f).toLong()
            val initDelay: Long = (pointSwingEffect.initPeriod * doubleSwingCycle).toLong()
            // While playing or composing, one full left-and-right period is added. This keeps the
            // phase unchanged but keeps time above zero for trailing nodes, so of the added amount
            // only initDelay shifts the phase. When paused, the current time is used as it is.
            val fullCycle: Long =
                if (coreRender.isComposeMode || coreRender.avuProject.timeController.isPlaying) {
                    doubleSwingCycle * 2 + initDelay
                } else {
                    0
                }
            var time: Long =
                coreRender.avuProject.timeController.curTimeMs + fullCycle - index * delay
            // Nodes trailing further than the current time rest at time 0, which gives sinFactor
            // 0.
            if (time < 0) {
                time = 0
            }
            // Even half-periods use a positive sine with reverseSwingDistance. Odd ones use a
            // negative sine with swingDistance.
            val isLeft = time / doubleSwingCycle % 2 == 0L

            val quarterTime = time % doubleSwingCycle
            // Triangle wave: with quarter 500, quarterTime values of 250, 500 and 750 give 250,
            // 500 and 250.
            val quarterCycleTime = (singleSwingQuarter - abs(quarterTime - singleSwingQuarter)) //0~quarter
            var sinFactor = sin(
                Math.toRadians(quarterCycleTime.toFloat() / singleSwingQuarter * 90.0 * (if (isLeft) 1 else -1))
            ).toFloat()
            val swingDistance =
                if (isLeft) pointSwingEffect.reverseSwingDistance else pointSwingEffect.swingDistance
            // Nodes further down the chain swing wider. Index 0 uses 0.5, index 3 uses 0.8, and
            // index 10 onward uses 1.5. Distance 10 at a full sine on index 3 gives 8.
            val curAngle =
                (min(index * 0.1f, 1f) + 0.5f) * swingDistance * sinFactor // 摆动最高角度（0.5 ~ 1.5）
            // The order matters: the node first moves by the previous node's total displacement,
            // then rotates around that node's already updated position. Node 0 has no predecessor,
            // so it stays put.
            nodes.getOrNull(index - 1)?.let { lastNode ->
                node.offset(lastNode.pointOffset)
            }
            nodes.getOrNull(index - 1)?.let { lastNode ->
                node.rotate(curAngle, lastNode.point, realWidth, realHeight)
            }
        }
        return nodeToPoint(nodes)
    }

    /**
     * Every point is copied, so the swing never changes drawGroupInitPoints. The first node is the
     * fixed anchor of its chain, and in group 0 no node swings.
     */
    private fun generateNodesByPoints(
        points: ArrayList<PointF>,
        groupNum: Int = 1
    ): ArrayList<SuperDistortionNode> {
        val nodes = ArrayList<SuperDistortionNode>()
        points.forEach {
            nodes.add(SuperDistortionNode(groupNum != 0, PointF(it.x, it.y)))
        }
        nodes.getOrNull(0)?.isSwingNode = false
        return nodes
    }

    private fun getCycle(pointCount: Int) = pointCount * pointSwingEffect.pointDelay

    private fun nodeToPoint(nodes: ArrayList<SuperDistortionNode>): ArrayList<PointF> {
        val points = ArrayList<PointF>()
        val sb = StringBuilder()
        nodes.forEach {
            points.add(it.point)
            sb.append("(${it.point.x},${it.point.y})")
        }
        return points.copy()
    }

    /**
     * Wraps the given PointF objects without copying them, so offsetting or rotating these nodes
     * changes the caller's points.
     */
    fun pointToNode(
        point: ArrayList<PointF>,
    ): ArrayList<SuperDistortionNode> {
        val nodes = ArrayList<SuperDistortionNode>()
        point.forEach {
            nodes.add(SuperDistortionNode(true, it))
        }
        return nodes
    }

    /**
     * Width runs from left-top to right-top and height from left-top to left-bottom, so a rotated
     * element still gets its edge lengths. For example, corners (0,0) and (300,400) give width
     * 500. A null bound gives (0,0).
     */
    private fun calSize(bound: AVUEleBound?): PointF {
        val pf = PointF()
        bound?.apply {
            val leftTop = bound.leftTopPoint
            val rightTop = bound.rightTopPoint
            val leftBottom = bound.leftBottomPoint
            val widthPixel = sqrt(
                (leftTop.x - rightTop.x) * (leftTop.x - rightTop.x)
                        + (leftTop.y - rightTop.y) * (leftTop.y - rightTop.y)
            )
            val heightPixel = sqrt(
                (leftTop.x - leftBottom.x) * (leftTop.x - leftBottom.x)
                        + (leftTop.y - leftBottom.y) * (leftTop.y - leftBottom.y)
            )
            pf.x = widthPixel
            pf.y = heightPixel

        }
        return pf
    }
}
