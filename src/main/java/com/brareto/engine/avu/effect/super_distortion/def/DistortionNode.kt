/*
 * Stores a grid node in fractions of the element's width and height, together with the angle it
 * has been rotated to and the displacement it passes on to the following node. offset copies the
 * previous displacement into a new PointF, so the in-place update in rotate never alters the
 * previous node.
 */
package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF

import com.brareto.engine.avu.ext.pointRotateZ

class DistortionNode(var isSwingNode: Boolean, val point: PointF) {
    var currentAngle = 0f
    var pointOffset = PointF()
    fun offset(lastPointOffset: PointF) {
        pointOffset = PointF(lastPointOffset.x, lastPointOffset.y)
        point.offset(lastPointOffset.x, lastPointOffset.y)
    }

    /**
     * A repeat call with the same angle passes a zero difference. Points are scaled to pixels for
     * pointRotateZ and divided back afterwards.
     */
    fun rotate(angle: Float, center: PointF?, realWidth: Int, realHeight: Int) {
        if (center == null || !isSwingNode) return
        arrayListOf(nodeToViewPoint(point, realWidth, realHeight)).pointRotateZ(
            angle - currentAngle,
            nodeToViewPoint(center, realWidth, realHeight)
        ).getOrNull(0)?.let {
            currentAngle = angle
            pointOffset.offset(it.x / realWidth - point.x, (it.y / realHeight) - point.y)
            point.x = it.x / realWidth
            point.y = it.y / realHeight
        }
    }

    fun viewPointToNode(point: PointF, realWidth: Int, realHeight: Int): PointF {
        return PointF(point.x / realWidth, point.y / realHeight)
    }

    private fun nodeToViewPoint(point: PointF, realWidth: Int, realHeight: Int): PointF {
        return PointF(point.x * realWidth, point.y * realHeight)
    }
}
