/*
 * A touch eyedropper. setBitmap fits an image inside the view without changing its aspect ratio
 * and keeps a scaled copy. While check is on, each move puts a crosshair and ring at the finger,
 * samples the copy's pixel under it and sends the color to the listener. clipRect is the state
 * they share: setBitmap writes it and getColor uses it to map view coordinates into the copy.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brareto.effectui.glview.base.IView

class ColorPickView : View, IView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun addListener(listener: ColorPickListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean {
        return check
    }

    /**
     * This reads the view's width and height, so call it after layout. The old copy is recycled
     * even when the new bitmap is null; getColor then skips the recycled copy.
     */
    fun setBitmap(bitmap: Bitmap?) {
        if (tempBitmap != null) tempBitmap!!.recycle()
        bitmap?.apply {
            val imgProportion: Float = getWidth().toFloat() / getHeight()
            val viewProportion: Float = this@ColorPickView.width.toFloat() / this@ColorPickView.height
            // A relatively wider image fills the view's width; otherwise it fills the height.
            // Example: a 1000x500 image in a 1080x1920 view has proportion 2.0 against 0.5625, so
            // it becomes 1080x540 and clipRect spans (0, 690) to (1080, 1230).
            val sizeProportion = if (imgProportion >= viewProportion) { //若是图片比坑要矮
                this@ColorPickView.width.toFloat()
            } else { //若图片比坑要窄
                this@ColorPickView.height.toFloat() * getWidth() / getHeight()
            }
            //图片/器材宽高只有一个需要缩放因为都是等比缩放，然后物体被容器包围裁剪的是一个
            val newScaleWidth = sizeProportion
            val newScaleHeight = sizeProportion * getHeight() / getWidth()
            clipRect.set(
                this@ColorPickView.width * 0.5f - newScaleWidth * 0.5f,
                this@ColorPickView.height * 0.5f - newScaleHeight * 0.5f,
                this@ColorPickView.width * 0.5f + newScaleWidth * 0.5f,
                this@ColorPickView.height * 0.5f + newScaleHeight * 0.5f
            )


            val scaleWidth: Float = newScaleWidth / getWidth()
            val scaleHeight: Float = newScaleHeight / getHeight()
            // The scale matches the copy's pixels one to one with clipRect, so view offsets inside
            // clipRect index the copy directly.
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            tempBitmap = Bitmap.createBitmap(this, 0, 0, getWidth(), getHeight(), matrix, true)
                .copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    override fun moveStart(event: MotionEvent) {

    }

    /**
     * The listener gets the last sampled color, which stays unchanged, or null, while the finger
     * is outside the image.
     */
    override fun move(event: MotionEvent) {
        if (isChecked()) {
            centerX = event.x
            centerY = event.y
            getColor()
            invalidate()
            listener?.pickColor(color)
        }
    }

    override fun moveEnd(event: MotionEvent) {
    }

    /**
     * The touch point becomes a copy pixel by subtracting clipRect's origin. The size checks cover
     * a copy that rounds to a pixel smaller than clipRect. Color.rgb drops the pixel's alpha, so
     * the stored color is opaque.
     */
    private fun getColor() {
        tempBitmap?.takeIf { !it.isRecycled }?.apply {
            if (clipRect.contains(centerX, centerY)
                && (centerX - clipRect.left).toInt() < getWidth()
                && (centerY - clipRect.top).toInt() < getHeight()
            ) {
                val pixel = getPixel((centerX - clipRect.left).toInt(), (centerY - clipRect.top).toInt())
                this@ColorPickView.color = Color.rgb(
                    (pixel and 0xff0000) shr 16,
                    (pixel and 0x00ff00) shr 8,
                    pixel and 0x0000ff
                )
            }
        }
    }

    val lineColor = Color.WHITE

    /**
     * Draws a 30 px cross and a ring of radius 55 px with a 15 px stroke, in the picked color or
     * in white until a color is picked.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked()) {
            canvas?.apply {
                paint.color = lineColor
                if (color != null) paint.color = color!!
                paint.strokeWidth = 5f
                drawLine(
                    centerX - 15f,
                    centerY,
                    centerX + 15f,
                    centerY,
                    paint
                )
                drawLine(
                    centerX,
                    centerY - 15f,
                    centerX,
                    centerY + 15f,
                    paint
                )
                paint.strokeWidth = 15f
                drawArc(
                    centerX - 55f,
                    centerY - 55f,
                    centerX + 55f,
                    centerY + 55f,
                    0f,
                    360f,
                    false,
                    paint
                )
            }
        }
    }

    var check = false
        set(value) {
            field = value
            // Turning the picker on recenters the marker in the view.
            if (value) {
                centerX = getWidth() * 0.5f
                centerY = getHeight() * 0.5f
            }
            invalidate()
        }

    var color: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    private var centerX = 0f
    private var centerY = 0f

    private var listener: ColorPickListener? = null

    private var tempBitmap: Bitmap? = null //用于获取颜色

    interface ColorPickListener {
        fun pickColor(color: Int?)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
        }
    }

    /**
     * The view bounds are used only until setBitmap replaces them. Without a copy, getColor
     * returns before reading this.
     */
    private val clipRect: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }
}
