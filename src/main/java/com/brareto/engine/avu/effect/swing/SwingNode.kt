/*
 * Models one swinging segment as a six-point grid, stored row by row, whose shape depends on the
 * side it hangs from. The init block picks the grid shape and aliases chosen points as the
 * rotation center and the anchor edges. These are references into points, so later moves and
 * rotations of points carry them along. Callers place a node with moveCenterTo, turn it about an
 * axis with rotate, and read the edge that joins the next node.
 */
package com.brareto.engine.avu.effect.swing

import android.graphics.Camera
import android.graphics.PointF
import com.brareto.engine.avu.ext.offset
import com.brareto.engine.avu.ext.pointTransformByCamera
import com.brareto.engine.extens.dp

/**
 * points must hold at least six entries laid out row-major as rows by cols, or the indexing in
 * init throws.
 */
class SwingNode(rootDirection: RootDirection, val points: ArrayList<PointF>) {
    val rows: Int
    val cols: Int
    val centerPoint: PointF           // 旋转中心
    val nextNodeAnchorPoint: PointF   // 连接下一节点锚点
    val nextNodeAnchorSide: ArrayList<PointF>  // 连接下一节点的边点
    val anchorSide: ArrayList<PointF> // 自身锚点边

    init {
        // Horizontal roots give 3 rows of 2 columns; vertical roots give 2 rows of 3.
        if (rootDirection.isHorizontal()) {
            rows = 3
            cols = 2
        } else {
            rows = 2
            cols = 3
        }
        // For LEFT the grid is 3×2, so index 2 is row 1, column 0, the middle of the left edge;
        // TOP is 2×3, so index 1 is the middle of the top row.
        centerPoint = when (rootDirection) {
            RootDirection.LEFT -> points[2]
            RootDirection.RIGHT -> points[3]
            RootDirection.TOP -> points[1]
            RootDirection.BOTTOM -> points[4]
        }
        nextNodeAnchorPoint = when (rootDirection) {
            RootDirection.LEFT -> points[3]
            RootDirection.RIGHT -> points[2]
            RootDirection.TOP -> points[4]
            RootDirection.BOTTOM -> points[1]
        }
        // Each side is the column or row opposite the root edge; for LEFT that is the right
        // column, indices 1, 3 and 5.
        nextNodeAnchorSide = when (rootDirection) {
            RootDirection.LEFT -> arrayListOf(
                points[1],
                points[3],
                points[5],
            )

            RootDirection.RIGHT -> arrayListOf(
                points[0],
                points[2],
                points[4]
            )

            RootDirection.TOP -> arrayListOf(
                points[3],
                points[4],
                points[5]
            )

            RootDirection.BOTTOM -> arrayListOf(
                points[0],
                points[1],
                points[2]
            )
        }
        anchorSide = when (rootDirection) {
            RootDirection.LEFT -> arrayListOf(
                points[0],
                points[2],
                points[4]
            )

            RootDirection.RIGHT -> arrayListOf(
                points[1],
                points[3],
                points[5]
            )

            RootDirection.TOP -> arrayListOf(
                points[0],
                points[1],
                points[2]
            )

            RootDirection.BOTTOM -> arrayListOf(
                points[3],
                points[4],
                points[5]
            )
        }
    }

    /**
     * 根据行索引，获取点坐标
     */
    fun getPointsByRows(targetRows: Int): ArrayList<PointF> {
        val result = arrayListOf<PointF>()
        (0..<cols).forEach {
            // Row-major index: with cols = 2 and targetRows = 1 this yields indices 2 and 3.
            // targetRows must lie in 0 until rows.
            val index = it + cols * targetRows
            result.add(points[index])
        }
        return result
    }

    /**
     * 移动点列表到指定中心点
     */
    fun moveCenterTo(targetPoint: PointF) {
        // The offset is measured from the current center, so after the shift the center lands on
        // targetPoint.
        val offsetX = targetPoint.x - centerPoint.x
        val offsetY = targetPoint.y - centerPoint.y
        points.offset(offsetX, offsetY)
    }

    fun rotate(
        axis: SwingAxis,
        angle: Float,
        center: PointF = centerPoint,
    ) {
        // Only the rotation call differs per axis; Camera takes angle in degrees.
        val action: (Camera) -> Unit = when (axis) {
            SwingAxis.X -> {
                {
                    it.rotateX(angle)
                }
            }

            SwingAxis.Y -> {
                {
                    it.rotateY(angle)
                }
            }

            SwingAxis.Z -> {
                {
                    it.rotateZ(angle)
                }
            }
        }
        // center defaults to centerPoint as it stands at call time. Results are written back into
        // the existing PointF objects rather than replacing them, so centerPoint and the anchor
        // lists, which share those objects, follow the rotation.
        points.pointTransformByCamera(center) {
            Camera().apply {
                setLocation(0f, 0f, -2.dp.toFloat()) // 设置相机位置，3d的效果
                action(this)
            }
        }.forEachIndexed { index, pointF ->
            this.points[index].x = pointF.x
            this.points[index].y = pointF.y
        }
    }
}
