/*
 * Before each draw, prepares the distortion mesh. If the effect's stored initial grid no longer
 * matches nodeCountY rows by nodeCountX columns, it rebuilds a uniform default grid and stores it
 * as drawInitPoints and, via copyPoints, as realInitPoints. Key frames are cleared in that case.
 * It then asks the effect for the grid at the project's current time; when key frames exist, it
 * folds that flat list into rows and stores a copy as drawRealEditPoints.
 */
package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffectRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.ext.copyPoints
import com.brareto.engine.avu.ext.fold
import com.brareto.engine.avu.widget.AVUEleBound
import kotlin.math.sqrt

class DistortionRender(private val distortionEffect: DistortionEffect) : DynamicParameterEffectRender(distortionEffect) {

    private var realWidth: Int = -1
    private var realHeight: Int = -1

    override fun onDrawBefore(arg: AVUCoreRender) {
        // The base render runs its preparation first, before the grid is checked or sampled.
        super.onDrawBefore(arg)

        //1> 首先检测是否需要修改 - 这里是初始值的修改
        if (distortionEffect.getRealInitPointsRows() != distortionEffect.nodeCountY || distortionEffect.getRealInitPointsCols() != distortionEffect.nodeCountX) {
            // 行列数与当前初始点不一致时，重新生成默认初始点
            distortionEffect.drawInitPoints = generateDefaultInitByParams()
            distortionEffect.realInitPoints = distortionEffect.drawInitPoints.copyPoints()
            // 清除关键帧
            distortionEffect.clearKeyFrame()
        }
        //2> 然后生成目前需要绘制的真实的点
        val editPointFList = generateEditPoint(arg)
        // When no grid exists for the current time, the method leaves all stored points as they
        // are.
        editPointFList?.let {
            distortionEffect.realInitPoints = distortionEffect.realInitPoints
            if (distortionEffect.keyFrames.isNotEmpty()) {
                val to = it.fold(distortionEffect.nodeCountY,distortionEffect.nodeCountX)
                to.print("to.drawRealEditPoints")
                distortionEffect.drawRealEditPoints = (to.copyPoints())
            }
        }
    }

    /**
     * 生成编辑点 - 按当前时间获取网格点
     */
    private fun generateEditPoint(coreRender: AVUCoreRender): ArrayList<PointF>? {
        val curTimeMs = coreRender.avuProject.timeController.curTimeMs
        return distortionEffect.getResultGridListByTime(curTimeMs)
    }

    /**
     * Cycle length is the per-point delay times the point count; for example, a delay of 0.1 with
     * 5 points gives 0.5.
     */
    private fun getCycle(pointCount: Int): Float {
        return distortionEffect.getPointDelay() * pointCount
    }

    /**
     * Wraps each point in a DistortionNode flagged true, keeping the input order.
     */
    fun pointToNode(point: ArrayList<PointF>): ArrayList<DistortionNode> {
        val res = ArrayList<DistortionNode>()
        point.forEach {
            res.add(DistortionNode(true, it))
        }
        return res
    }

    /**
     * Width is the distance from the left-top to the right-top corner, and height is the distance
     * from the left-top to the left-bottom corner. For example, left-top (0,0) and right-top (3,4)
     * give a width of 5. A null bound yields (0,0).
     */
    private fun calSize(initBound: AVUEleBound?): PointF {
        val point = PointF()
        initBound?.apply {
            val width = sqrt(
                (this.leftTopPoint.x - this.rightTopPoint.x) * (this.leftTopPoint.x - this.rightTopPoint.x) +
                        (this.leftTopPoint.y - this.rightTopPoint.y) * (this.leftTopPoint.y - this.rightTopPoint.y)
            )
            val height =
                sqrt(
                    (this.leftTopPoint.x - this.leftBottomPoint.x) * (this.leftTopPoint.x - this.leftBottomPoint.x) +
                            (this.leftTopPoint.y - this.leftBottomPoint.y) * (this.leftTopPoint.y - this.leftBottomPoint.y)
                )
            point.x = width
            point.y = height
        }
        return point
    }

    /**
     * 根据行列数生成默认初始化点，网格从 -0.005 起均匀铺满略大于 [0,1] 的范围
     */
    internal fun generateDefaultInitByParams(): ArrayList<ArrayList<PointF>> {
        val points = ArrayList<ArrayList<PointF>>()
        val realRows = distortionEffect.nodeCountY
        val realCols = distortionEffect.nodeCountX

        // The step spreads 1.01 over count minus one gaps, so each axis needs at least two nodes.
        // With 3 nodes the step is 0.505, placing points at -0.005, 0.5 and 1.005.
        val height = 1.01f / (distortionEffect.nodeCountY - 1)
        val width = 1.01f / (distortionEffect.nodeCountX - 1)

        for (row in 0 until realRows) {
            val curY = row * height + (-0.005f)
            val lineList = ArrayList<PointF>()
            for (col in 0 until realCols) {
                val curX = col * width + (-0.005f)
                lineList.add(PointF(curX, curY))
            }
            points.add(lineList)
        }
        return points
    }
}
