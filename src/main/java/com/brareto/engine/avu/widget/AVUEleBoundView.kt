/*
 * Draws the current element's outline over the preview. updateBound only schedules a redraw.
 * onDraw reads the element from mAVUProject, maps its four corners to view coordinates through the
 * parent container's surface, strokes the quadrilateral and fills a dot at each corner. Nothing is
 * drawn unless enableBound is true, mAVUProject has a current element and the parent is an
 * AVUPreviewContainerView.
 */
package com.brareto.engine.avu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.extens.getDp
import com.brareto.utils_standard.util.LogUtils

@Deprecated("没有用到")
class AVUEleBoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IAVUBoundView {

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            this.strokeWidth = getDp(1)
            this.style = Paint.Style.STROKE
        }
    }
    var mAVUProject: AVUProject? = null
    private val path by lazy {
        Path()
    }
    init {
        // FrameLayout skips onDraw by default, and clearing this flag lets the outline be drawn.
        setWillNotDraw(false)
    }

    var enableBound: Boolean = true

    /**
     * Both arguments are ignored, because drawing always reads the bound from the project.
     * postInvalidate may be called from any thread.
     */
    override fun updateBound(show: Boolean, bound: AVUEleBound) {
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!enableBound) {
            return
        }
        val element = this.mAVUProject?.curElement ?: return
        val avuElement = element.value ?: return
        val boundPoint = avuElement.elementData.boundPoint
        path.reset()
        val container = (parent as? AVUPreviewContainerView) ?: return
        val leftBottomPoint = container.glSurface.transformToViewPoint(boundPoint.leftBottomPoint)
        val leftTopPoint = container.glSurface.transformToViewPoint(boundPoint.leftTopPoint)
        val rightTopPoint = container.glSurface.transformToViewPoint(boundPoint.rightTopPoint)
        val rightBottomPoint = container.glSurface.transformToViewPoint(boundPoint.rightBottomPoint)
        // The paint is switched to FILL for the dots below, so the stroke style must be restored
        // on every draw or the next outline would be filled.
        paint.style = Paint.Style.STROKE
        // The path is traced left-bottom, left-top, right-top, right-bottom and then closed back,
        // so rotated bounds keep their shape.
        path.moveTo(leftBottomPoint.x, leftBottomPoint.y)
        path.lineTo(leftTopPoint.x, leftTopPoint.y)
        path.lineTo(rightTopPoint.x, rightTopPoint.y)
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y)
        path.close()
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.FILL
        canvas.drawCircle(leftBottomPoint.x, leftBottomPoint.y, getDp(3), paint)
        canvas.drawCircle(leftTopPoint.x, leftTopPoint.y, getDp(3), paint)
        canvas.drawCircle(rightTopPoint.x, rightTopPoint.y, getDp(3), paint)
        canvas.drawCircle(rightBottomPoint.x, rightBottomPoint.y, getDp(3), paint)
        LogUtils.w(path)
    }
}
