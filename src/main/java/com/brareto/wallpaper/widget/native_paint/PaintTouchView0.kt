/*
 * Draws a ring-shaped brush outline on top of a preview and reports each touch to a listener, with
 * the touch given as a fraction of the preview container's size. onTouchEvent stores the touch
 * position, sets the draw mode and asks for a redraw. onDraw then draws the ring for that mode.
 * setPaintSize shows a centered ring sized against the preview, and setPaintSizeFinish or lifting
 * the finger clears it. Paint callbacks fire only once both the preview container and the listener
 * have been set.
 */
package com.brareto.wallpaper.widget.native_paint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.utils_standard.util.LogUtils

class PaintTouchView0 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The x and y values are relative to the preview container. curAction is 0 for down, 1 for
     * move and 2 for up or cancel. count is called once after each up or cancel, even when no
     * preview container is set.
     */
    interface OnPaintListener {
        fun paint(x: Float, y: Float, curAction: Int)

        fun count()
    }

    /**
     * Selects what onDraw renders. Null, like a drawType that was never set, draws nothing.
     */
    enum class DrawType {
        PreviewPaint, TouchPoint, Null
    }

    fun setPaintListener(paintListener: OnPaintListener) {
        onPaintListener = paintListener
    }

    fun setAvuPreviewView(avuPreviewContainerView: AVUPreviewContainerView) {
        this.avuPreviewContainerView = avuPreviewContainerView
    }

    /**
     * This is the reference frame for normalizing touches. While it is null, touches still draw
     * the ring but send no paint callback, and setPaintSize does not redraw.
     */
    private var avuPreviewContainerView: AVUPreviewContainerView? = null

    private var onPaintListener: OnPaintListener? = null

    var nativeInterface: NativeInterface? = null

    private var drawType: DrawType? = null

    /**
     * These hold the last down or move position in this view's pixels. Up and cancel leave them
     * unchanged.
     */
    var paintX = 0.0f
    var paintY = 0.0f
    /**
     * This is the preview width divided by this view's width, computed in setPaintSize. It scales
     * every drawn ring.
     */
    var baseScale = 1f
    /**
     * The drawn ring radius is paintRadius * 2 * baseScale.
     */
    var paintRadius = 30f

    /**
     * STROKE style makes every circle an outline 5 pixels wide, not a filled disc.
     */
    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true

        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 5f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Example of normalization: a touch at x=300 with the container at x=100 and width=400 gives
     * (300-100)/400 = 0.5. A touch outside the container gives a value outside 0..1. The method
     * returns true for every action except a second finger's down, so the view keeps handling the
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_DOWN")
                avuPreviewContainerView?.let {
                    onPaintListener?.paint(
                        (event.x - it.x) / it.width,
                        (event.y - it.y) / it.height,
                        0
                    )
                }
                paintX = event.x
                paintY = event.y
                postTypeInvalidate(DrawType.TouchPoint)
            }

            // When the second finger goes down, the event is reported as unhandled and no paint
            // call is made for it.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_MOVE")
                avuPreviewContainerView?.let {
                    onPaintListener?.paint(
                        (event.x - it.x) / it.width,
                        (event.y - it.y) / it.height,
                        1
                    )
                }
                paintX = event.x
                paintY = event.y
                postTypeInvalidate(DrawType.TouchPoint)
            }

            // The ring is hidden here instead of being drawn at the lift position.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL")
                avuPreviewContainerView?.let {
                    onPaintListener?.paint(
                        (event.x - it.x) / it.width,
                        (event.y - it.y) / it.height,
                        2
                    )
                }
                onPaintListener?.count()
                postTypeInvalidate(DrawType.Null)
            }
        }
        return true
    }


    /**
     * The branch is chosen by drawType, which postTypeInvalidate sets just before the redraw.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.run {
            when (drawType) {
                DrawType.TouchPoint -> {
                    drawTouchPaint(this)
                }

                DrawType.PreviewPaint -> {
                    drawPreviewPaint(this)
                }

                else -> {}
            }
        }
    }


    /**
     * The scale is computed inside post, after pending layout work, so both widths are read then.
     * Example: a preview width of 540 and a view width of 1080 give baseScale 0.5, so a radius of
     * 30 draws as 30*2*0.5 = 30 px.
     */
    fun setPaintSize(paintRadius: Float) {
        this.paintRadius = paintRadius
        avuPreviewContainerView?.let { preview ->
            post {
                LogUtils.w("setPaintSize->preview.width:${preview.width},touchView.width:${this.width}")
                baseScale = preview.width * 1f / this.width
                postTypeInvalidate(DrawType.PreviewPaint)
            }
        }
    }

    fun setEditLayer(avuVideoElement: AVUVideoElement) {
    }

    /**
     * This hides the centered size-preview ring.
     */
    fun setPaintSizeFinish() {
        postTypeInvalidate(DrawType.Null)
    }

    private fun drawTouchPaint(canvas: Canvas) {
        val defRadius = paintRadius * 2 * baseScale
        canvas.drawCircle(paintX, paintY, defRadius, paint)
    }

    /**
     * Uses the same radius formula as the touch ring, so the preview matches the brush size seen
     * while painting.
     */
    private fun drawPreviewPaint(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, paintRadius * 2 * baseScale, paint)
    }


    /**
     * The mode is stored before postInvalidate so the next onDraw reads it. postInvalidate may be
     * called from any thread.
     */
    private fun postTypeInvalidate(drawType: DrawType) {
        this.drawType = drawType
        postInvalidate()
    }
}
