/*
 * Holds an element's outline as four corner points, either in render coordinates or, when
 * isInViewPoint is set, already in view coordinates. toEleInViewBound maps the corners through the
 * current project's surface. Both rectangle methods write into one cached RectF per instance and
 * return it, so a later call overwrites the rectangle an earlier caller holds.
 */
package com.brareto.engine.avu.widget

import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcelable
import com.brareto.engine.avu.engine.AVUProject
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AVUEleBound(
    var leftTopPoint: PointF = PointF(),
    var rightTopPoint: PointF = PointF(),
    var leftBottomPoint: PointF = PointF(),
    var rightBottomPoint: PointF = PointF(),
    var isInViewPoint: Boolean = false
) : Parcelable {
    /**
     * This field is excluded from parcelling and created on first use. It is the shared output
     * rectangle for toRectF and toRectFNoFixSize.
     */
    @IgnoredOnParcel
    private val rectF: RectF by lazy {
        RectF()
    }

    fun toRectF(): RectF {
        val rectF = toRectFNoFixSize()

        if (isInViewPoint) {
            val surfaceScale = AVUProject.curProject?.coreRender?.glSurface?.surfaceScale ?: 1f
            // The padding is 2 divided by the surface scale, but never less than 2. Scale 0.5
            // gives 4, scale 2 gives 1 which is raised to 2, and no project gives 2.
            val ext = (2f / surfaceScale).coerceAtLeast(2f)
            rectF.left -= ext
            rectF.top -= ext
            rectF.right += ext
            rectF.bottom += ext
        } else {
            val ext = 2f
            rectF.left -= ext
            rectF.top -= ext
            rectF.right += ext
            rectF.bottom += ext
        }
        return rectF
    }

    /**
     * 获取原始大小的RectF
     */
    fun toRectFNoFixSize(): RectF {
        // Each edge is the minimum or maximum over all four corners, so a rotated quad yields its
        // enclosing axis-aligned box.
        rectF.left = leftTopPoint.x
            .coerceAtMost(leftBottomPoint.x)
            .coerceAtMost(rightTopPoint.x)
            .coerceAtMost(rightBottomPoint.x)
        rectF.right = leftTopPoint.x
            .coerceAtLeast(leftBottomPoint.x)
            .coerceAtLeast(rightTopPoint.x)
            .coerceAtLeast(rightBottomPoint.x)
        rectF.top = leftTopPoint.y
            .coerceAtMost(leftBottomPoint.y)
            .coerceAtMost(rightTopPoint.y)
            .coerceAtMost(rightBottomPoint.y)
        rectF.bottom = leftTopPoint.y
            .coerceAtLeast(leftBottomPoint.y)
            .coerceAtLeast(rightTopPoint.y)
            .coerceAtLeast(rightBottomPoint.y)
        return rectF
    }

    /**
     * 获取当前点在view上对应的bound点
     */
    fun toEleInViewBound(): AVUEleBound {
        if (isInViewPoint) return this
        // When no project or surface is available, this returns unchanged and can still be in
        // render coordinates.
        val curProject = AVUProject.curProject ?: return this
        val glSurface = curProject.coreRender?.glSurface ?: return this
        return AVUEleBound(
            glSurface.transformToViewPoint(leftTopPoint),
            glSurface.transformToViewPoint(rightTopPoint),
            glSurface.transformToViewPoint(leftBottomPoint),
            glSurface.transformToViewPoint(rightBottomPoint),
            true
        )
    }

    /**
     * The new bound holds the same PointF objects, so changing a corner's coordinates shows in
     * both bounds.
     */
    fun copy(): AVUEleBound {
        return AVUEleBound(
            leftTopPoint, rightTopPoint, leftBottomPoint, rightBottomPoint, isInViewPoint
        )
    }
}
