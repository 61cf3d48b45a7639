/*
 * Models one node of a swinging chain as six points in a row-major grid: three rows by two columns
 * when the root direction is horizontal, otherwise two rows by three columns. The constructor uses
 * the root direction to choose the center point, the anchor point for the next node, and the row
 * or column that faces the next node or this node's own anchor. These fields hold the same PointF
 * objects as points. Because rotate writes its results back into those objects, the center and
 * anchor fields follow the rotated positions.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Camera
import android.graphics.PointF
import com.brareto.engine.avu.ext.offset
import com.brareto.engine.avu.ext.pointTransformByCamera
import com.brareto.engine.extens.getDp
import com.brareto.wallpaper.inter.RootDirection
import com.brareto.wallpaper.inter.SwingAxis

/**
 * description: 节点
 */
@Deprecated("")
class SwingNode(rootDirection: RootDirection, val points: ArrayList<PointF>) {
    /**
     * The point at row r and column c is at index c + r * cols. For example, in the horizontal
     * layout row 1, column 1 is 1 + 1 * 2 = 3.
     */
    val rows: Int
    val cols: Int
    val centerPoint: PointF
    val nextNodeAnchorPoint: PointF
    val nextNodeAnchorSide: ArrayList<PointF>
    val anchorSide: ArrayList<PointF>

    init {
        if (rootDirection.isHorizontal()) {
            rows = 3
            cols = 2
        } else {
            rows = 2
            cols = 3
        }

        //节点中心点
        centerPoint = when (rootDirection) {
            // For LEFT the grid is 3x2, so points[2] is row 1, column 0: the middle of the left
            // column. For TOP the grid is 2x3, so points[1] is the middle of the top row.
            RootDirection.LEFT -> {
                // center 1.5
                points[2]
            }

            RootDirection.RIGHT -> {
                //center 1.5
                points[3]
            }

            RootDirection.TOP -> {
                // center 0.5
                points[1]
            }

            RootDirection.BOTTOM -> {
                //center 0.5
                points[4]
            }
        }

        //构造下一节点的锚点
        nextNodeAnchorPoint = when (rootDirection) {
            // The next node's anchor is the middle point on the side opposite the center. For
            // LEFT, points[3] is row 1, column 1.
            RootDirection.LEFT -> {
                //取节点最右侧
                points[3]
            }

            RootDirection.RIGHT -> {
                //取节点最左侧
                points[2]
            }

            RootDirection.TOP -> {
                //取节点最下面
                points[4]
            }

            RootDirection.BOTTOM -> {
                //取节点最上面
                points[1]
            }
        }

        //构造下一节点的锚点侧
        nextNodeAnchorSide = when (rootDirection) {
            // The side facing the next node is the full column or row opposite anchorSide. For
            // example, LEFT uses the right column, indices 1, 3 and 5.
            RootDirection.LEFT -> {
                arrayListOf(points[1], points[3], points[5])
            }

            RootDirection.RIGHT -> {
                arrayListOf(points[0], points[2], points[4])
            }

            RootDirection.TOP -> {
                arrayListOf(points[3], points[4], points[5])
            }

            RootDirection.BOTTOM -> {
                arrayListOf(points[0], points[1], points[2])
            }
        }
        //构造本节点锚点侧
        anchorSide = when (rootDirection) {
            // This node's own side is the column or row that contains centerPoint. For example,
            // BOTTOM uses the bottom row 3, 4 and 5 around points[4].
            RootDirection.LEFT -> {
                arrayListOf(points[0], points[2], points[4])
            }

            RootDirection.RIGHT -> {
                arrayListOf(points[1], points[3], points[5])
            }

            RootDirection.TOP -> {
                arrayListOf(points[0], points[1], points[2])
            }

            RootDirection.BOTTOM -> {
                arrayListOf(points[3], points[4], points[5])
            }
        }
    }

    /**
     * 获取第rows行点集
     */
    fun getPointsByRows(targetRows: Int): ArrayList<PointF> {
        // Returns the cols points of one row. targetRows must be below rows, or points[index]
        // throws. For example, horizontal row 2 reads indices 4 and 5.
        val list = ArrayList<PointF>()
        for (i in 0 until cols) {
            val index = i + targetRows * cols
            list.add(points[index])
        }
        return list
    }



    fun moveCenterTo(targetPoint: PointF) {
        // The shift is computed from centerPoint before any point moves. For example, moving a
        // center at (10, 20) to a target at (15, 18) gives (5, -2).
        val dst = PointF(targetPoint.x - centerPoint.x, targetPoint.y - centerPoint.y)
        points.offset(dst.x, dst.y)
    }


    /**
     * 绕指定轴旋转
     *
     * @param axis Y X Z轴
     * @param angle 角度
     * @param center 旋转中心
     */
    fun rotate(axis: SwingAxis, angle: Float, center: PointF = centerPoint) {
        // Only the rotation call differs by axis; the camera setup below is shared.
        val action: (Camera) -> Unit = when (axis) {
            SwingAxis.X -> {
                { camera ->
                    camera.rotateX(angle)
                }
            }

            SwingAxis.Y -> {
                { camera ->
                    camera.rotateY(angle)
                }
            }

            SwingAxis.Z -> {
                { camera ->
                    camera.rotateZ(angle)
                }
            }
        }

        val resultPoints = points.pointTransformByCamera(center) {
            // A fresh Camera is built for each invocation, placed 2 dp along negative z, then
            // rotated by angle degrees on the chosen axis.
            Camera().apply {
                setLocation(
                    0f, 0f, -getDp(2).toFloat(),
                )
                action(this)
            }
        }

        // Coordinates are copied into the existing PointF objects rather than replacing list
        // entries. This way centerPoint, nextNodeAnchorPoint and both side lists, which share
        // these objects, see the new positions.
        resultPoints.forEachIndexed { i, resultPoint ->
            points[i].x = resultPoint.x
            points[i].y = resultPoint.y
        }
    }

}
