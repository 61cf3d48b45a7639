/*
 * A magnifier overlay that redraws another view, enlarged, inside a 400x400 square in one corner
 * of this view. drawMagnifier(centerX, centerY, preview, scale, rotation) stores the point, the
 * view to copy, the zoom and the rotation, then invalidates. onDraw then renders the preview so
 * that point lands in the middle of the square. drawNone hides it again. setShowPosition moves the
 * square to the other top corner when a touch comes near the corner it covers.
 */
package com.brareto.wallpaper.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.brareto.utils_standard.util.ScreenUtils

/**
 * des：放大镜样式
 */
class MagnifierViewByView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    companion object {

        enum class ShowPosition {
            LEFT_TOP,
            LEFT_BOTTOM,
            RIGHT_TOP,
            RIGHT_BOTTOM,
        }

        /**
         * Half the side of the square, not a circle radius, because magnifierPath is a rectangle.
         * The stored zoom is the caller's scale times MAGNIFIER_FACTOR.
         */
        const val MAGNIFIER_RADIUS = 200f
        const val MAGNIFIER_FACTOR = 2f
    }

    //放大镜的路径
    private val magnifierPath: Path by lazy {
        Path().apply {
            addRect(0f, 0f, 2 * MAGNIFIER_RADIUS, 2 * MAGNIFIER_RADIUS, Path.Direction.CW)
        }
    }

    private val screenWith: Int by lazy {
        ScreenUtils.getScreenWidth()
    }

    private val arrowPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 8f
            isAntiAlias = false
        }
    }

    //绘制中心点的X
    private var centerX = 0f

    //绘制中心点的Y
    private var centerY = 0f

    //画笔的大小
    var paintSize = 0.3f
        get() = ScreenUtils.getScreenWidth() * field * 0.2f

    //放大镜的显示位置
    private var showPosition = ShowPosition.LEFT_TOP

    //当前缩放
    private var curScale: Float = 2f

    private var needDraw: Boolean = false

    private val visibleRect = Rect()

    private var rotationZ: Float = 0f
    private var preview: View? = null

    private fun drawMagnifier(canvas: Canvas) {
        if (needDraw) {
            canvas.save()
            var shadowCenterX = 0f
            var shadowCenterY = 0f
            // Each case gives the square's center, 200 px in from the chosen corner's two edges.
            when (showPosition) {
                ShowPosition.LEFT_TOP -> {
                    shadowCenterX = MAGNIFIER_RADIUS
                    shadowCenterY = MAGNIFIER_RADIUS
                }
                ShowPosition.LEFT_BOTTOM -> {
                    shadowCenterX = MAGNIFIER_RADIUS
                    shadowCenterY = height - MAGNIFIER_RADIUS
                }
                ShowPosition.RIGHT_TOP -> {
                    shadowCenterX = width - MAGNIFIER_RADIUS
                    shadowCenterY = MAGNIFIER_RADIUS
                }
                ShowPosition.RIGHT_BOTTOM -> {
                    shadowCenterX = width - MAGNIFIER_RADIUS
                    shadowCenterY = height - MAGNIFIER_RADIUS
                }
            }
            val leftRadiusWithPadding = MAGNIFIER_RADIUS - 0f
            // This moves the origin to the square's top-left corner, which is where
            // magnifierPath's 0 to 400 box begins.
            canvas.translate(
                shadowCenterX - leftRadiusWithPadding,
                shadowCenterY - leftRadiusWithPadding
            )

            canvas.clipPath(magnifierPath)
            // This puts the zoomed point (curScale × center) at the square's middle. For example,
            // centerX 100 with curScale 2 translates by 200 − 200 = 0.
            canvas.translate(
                MAGNIFIER_RADIUS - curScale * centerX,
                MAGNIFIER_RADIUS - curScale * centerY,
            )
            // The pivot is where the zoomed point lands before scaling, so the preview turns about
            // the square's middle.
            canvas.rotate(rotationZ, curScale * centerX, curScale * centerY)

            canvas.scale(curScale, curScale)
            // centerX and centerY are in the preview's own coordinates, since it is drawn at the
            // scaled origin.
            preview?.draw(canvas)
            val curCircleRadius = paintSize / 2
            // The brush circle is drawn only if it fits inside the square's half-width.
            if (curCircleRadius <= MAGNIFIER_RADIUS) {
                arrowPaint.strokeWidth = 3f
                canvas.drawCircle(
                    centerX,
                    centerY,
                    curCircleRadius,
                    arrowPaint
                )
            }
            // Restoring drops the clip and transforms, so the 1 px frame is drawn in view
            // coordinates around the square.
            canvas.restore()
            arrowPaint.strokeWidth = 1f
            canvas.drawRect(shadowCenterX - leftRadiusWithPadding, shadowCenterY - leftRadiusWithPadding, shadowCenterX + leftRadiusWithPadding, shadowCenterY + leftRadiusWithPadding, arrowPaint)
        }
    }

    fun setShowPosition(rawX: Float, rawY: Float) {
        // rawX and rawY are screen coordinates, checked against the global visible rect. A touch
        // exactly at mid-screen matches neither branch, and a position already set is kept.
        if (rawX < (screenWith * 0.5f)) {
            getGlobalVisibleRect(visibleRect)
            // This matches a touch within 400 px of the view's top-left corner, the area the
            // LEFT_TOP square covers, so the square moves to the right.
            if (rawY <=
                visibleRect.top + 2 * MAGNIFIER_RADIUS && rawX < visibleRect.left + 2 * MAGNIFIER_RADIUS
            ) {
                showPosition = ShowPosition.RIGHT_TOP
            }
        }
        if (rawX > (screenWith * 0.5f)) {
            getGlobalVisibleRect(visibleRect)
            if (rawY <=
                visibleRect.top + 2 * MAGNIFIER_RADIUS && rawX > visibleRect.right - 2 * MAGNIFIER_RADIUS
            ) {
                showPosition = ShowPosition.LEFT_TOP
            }
        }
    }

    fun drawMagnifier(centerX: Float, centerY: Float, preview: View, scale: Float, rotation: Float = 0f) {
        needDraw = true
        this.centerX = centerX
        this.centerY = centerY
        this.preview = preview
        // The caller's scale is doubled by MAGNIFIER_FACTOR, so scale 1 shows the preview at 2x.
        curScale = scale * MAGNIFIER_FACTOR
        this.rotationZ = rotation
        invalidate()
    }

    fun drawNone() {
        needDraw = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            drawMagnifier(this)
        }
    }
}
