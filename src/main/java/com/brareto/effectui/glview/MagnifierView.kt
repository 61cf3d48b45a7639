/*
 * Draws a square loupe in a corner of the view. It shows an enlarged part of a picture with a
 * semi-transparent mask bitmap over it, centred on a touch point. The caller hands over the
 * picture through setBitmap. On each touch step the caller then calls the public drawMagnifier
 * with the point, the current mask and a scale; that method stores them, recomputes both matrices
 * and invalidates. setShowPosition may first move the loupe away from the finger. onDraw
 * translates, clips and rotates the canvas around the stored point and draws both bitmaps with
 * those matrices. drawNone hides the loupe until the next drawMagnifier call.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.brareto.utils_standard.util.ScreenUtils

class MagnifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Half the side of the square loupe in pixels, so the box is 400 by 400. It also sets how
         * close to a top corner the finger must be before setShowPosition moves the box.
         */
        const val MAGNIFIER_RADIUS = 200f
        const val MAGNIFIER_FACTOR = 2f
        enum class ShowPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }
    }

    /** 原图 */
    private var tempBitmap: Bitmap? = null

    /** 当前放大级别的画点遮罩图 */
    private var maskBmp: Bitmap? = null

    private var centerX = 0f
    private var centerY = 0f
    private var needDraw = false

    private var rotationZ = 0f

    /**
     * Reads back in pixels as the stored fraction times screen width times 0.2, so 0.3 on a
     * 1080-pixel-wide screen gives 64.8. onDraw halves this and multiplies it by curScale to size
     * the brush ring.
     */
    var paintSize = 0.3f
        get() = ScreenUtils.getScreenWidth() * field * 0.2f
        set(value) {
            field = value
        }

    var maskAlpha = 102
        get() = field
        set(value) {
            field = value
            bmpPaint.alpha = field
            this.invalidate()
        }

    private var showPosition = ShowPosition.LEFT_TOP
    private var curScale = MAGNIFIER_FACTOR
    private val magnifierPath by lazy {
        val path = Path()
        path.addRect(
            0f,
            0f,
            MAGNIFIER_RADIUS * 2,
            MAGNIFIER_RADIUS * 2,
            Path.Direction.CW
        )
        path
    }

    private val screenWith by lazy {
        ScreenUtils.getScreenWidth()
    }

    private val bmpPaint by lazy {
        val paint = Paint()
        paint.alpha = 102
        paint
    }
    private val arrowPaint by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 8f
        paint.isAntiAlias = false
        paint
    }
    private val magnifierMatrix by lazy { Matrix() }
    private val previewMatrix by lazy { Matrix() }

    /**
     * Takes ownership of the given picture and recycles the one held before, so callers must not
     * keep drawing with the previous bitmap.
     */
    fun setBitmap(bitmap: Bitmap?){
        tempBitmap?.recycle()
        tempBitmap = bitmap
    }

    /**
     * Only ever switches to RIGHT_TOP or LEFT_TOP, and only when the raw touch lies inside the
     * 400-pixel square at the view's top-left or top-right corner. Anywhere else, including
     * exactly half the screen width, the previous position stays.
     */
    fun setShowPosition(rawX: Float, rawY: Float) {
        // 1在左，1 在上
        if (rawX < screenWith * 0.5f) {
            getGlobalVisibleRect(visibleRect)
            if (rawY <= visibleRect.top + MAGNIFIER_RADIUS * 2 && rawX < visibleRect.left + MAGNIFIER_RADIUS * 2) {
                showPosition = ShowPosition.RIGHT_TOP
            }
        }
        // 2在右，2 在上
        if (rawX > screenWith * 0.5f) {
            getGlobalVisibleRect(visibleRect)
            if (rawY <= visibleRect.top + MAGNIFIER_RADIUS * 2 && rawX > visibleRect.right - MAGNIFIER_RADIUS * 2) {
                showPosition = ShowPosition.LEFT_TOP
            }
        }
    }

    private val visibleRect = Rect()
    fun drawMagnifier(
        centerX: Float,
        centerY: Float,
        maskBmp: Bitmap?,
        scale: Float,
        rotation: Float = 0f
    ) {
        needDraw = true
        this.centerX = centerX
        this.centerY = centerY
        this.maskBmp = maskBmp
        this.curScale = scale * MAGNIFIER_FACTOR
        this.rotationZ = rotation

        // With a null mask both matrices keep their previous values, so the picture is drawn with
        // the scaling last computed.
        if (maskBmp != null) {
            magnifierMatrix.setScale(curScale , curScale )
            tempBitmap?.let { temp ->
                // 放大预览图物理上等比例放大，保证图片只放大不变形
                if (maskBmp.width.toFloat() / maskBmp.height > temp.width.toFloat() / temp.height) {
                    previewMatrix.setScale(
                        curScale * maskBmp.height / temp.height,
                        curScale * maskBmp.height / temp.height
                    )
                    previewMatrix.postTranslate(
                        (maskBmp.width.toFloat() * curScale - curScale * temp.width * maskBmp.height / temp.height) * 0.5f,
                        0f
                    )
                } else {
                    previewMatrix.setScale(
                        curScale * maskBmp.width / temp.width,
                        curScale * maskBmp.width / temp.width
                    )
                    previewMatrix.postTranslate(
                        0f,
                        (maskBmp.height.toFloat() * curScale - curScale * temp.height * maskBmp.width / temp.width) * 0.5f
                    )
                }
            }
        }
        this.invalidate()
    }

    fun drawNone() {
        needDraw = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMagnifier(canvas)
    }

    /** 画放大镜*/
    private fun drawMagnifier(canvas: Canvas) {
        if (!needDraw) return
        if (tempBitmap == null) return
        canvas.save()

        // 确定绘制位置
        var drawX: Float = 0f
        var drawY: Float = 0f
        // drawX and drawY are the centre of the box, one radius in from the chosen corner. In a
        // 1080-pixel-wide view, RIGHT_TOP puts the centre at (880, 200) and the box from x 680 to
        // 1080.
        when (showPosition) {
            ShowPosition.LEFT_TOP -> {
                drawX = MAGNIFIER_RADIUS
                drawY = MAGNIFIER_RADIUS
            }
            ShowPosition.LEFT_BOTTOM -> {
                drawX = MAGNIFIER_RADIUS
                drawY = this.height - MAGNIFIER_RADIUS
            }
            ShowPosition.RIGHT_TOP -> {
                drawX = this.width - MAGNIFIER_RADIUS
                drawY = MAGNIFIER_RADIUS
            }
            ShowPosition.RIGHT_BOTTOM -> {
                drawX = this.width - MAGNIFIER_RADIUS
                drawY = this.height - MAGNIFIER_RADIUS
            }
        }

        // The order matters. This translate moves the origin to the box corner so the clip lands
        // there; the next translate brings the scaled touch point to the box centre, and the
        // rotation pivots on that point, all before any bitmap is drawn.
        canvas.translate(drawX - MAGNIFIER_RADIUS, drawY - MAGNIFIER_RADIUS)

        // 裁剪出放大镜矩形区域
        canvas.clipPath(magnifierPath)

        // 将放大后的触碰点平移到矩形中心
        canvas.translate(MAGNIFIER_RADIUS - centerX * curScale, MAGNIFIER_RADIUS - centerY * curScale)

        // 围绕手指触碰点旋转
        canvas.rotate(rotationZ, centerX * curScale, centerY * curScale)

        // 用矩阵将预览图缩放到放大镜显示尺寸
        tempBitmap?.let {
            canvas.drawBitmap(it, previewMatrix, null)
        }

        // 叠加遮罩图
        maskBmp?.run {
            canvas.drawBitmap(this, magnifierMatrix, bmpPaint)
        }

        // The brush ring is drawn only while its radius fits within the box's half-side. A
        // 64.8-pixel brush at curScale 2 gives a radius of 64.8 and is drawn; at curScale 8 the
        // radius is 259.2 and the ring is skipped.
        var size = (paintSize / 2.0f) * curScale
        if (size <= MAGNIFIER_RADIUS) {
            arrowPaint.strokeWidth = 3f
            canvas.drawCircle(centerX * curScale, centerY * curScale, size, arrowPaint)
        }



        // 外框
        canvas.restore()
        // After restore, the frame is drawn in plain view coordinates, unclipped and unrotated.
        // The stroke width is set again on each draw because the ring and the frame share
        // arrowPaint.
        arrowPaint.strokeWidth = 1f
        canvas.drawRect(
            drawX - MAGNIFIER_RADIUS,
            drawY - MAGNIFIER_RADIUS,
            drawX + MAGNIFIER_RADIUS,
            drawY + MAGNIFIER_RADIUS,
            arrowPaint
        )
    }


}
