/*
 * A color-picker overlay that, while checked, draws a crosshair and ring at a movable point. The
 * ring takes the last picked color, or white before any pick. setBitmap stores a copy of the
 * source scaled to fit the view and records where it sits in clipRect. Each ACTION_MOVE moves the
 * point to the touch, reads the pixel under it from that copy, stores it in color and passes it to
 * the listener. setBitmap and check = true read width and height, so they need the view to be laid
 * out first.
 */
package com.brareto.wallpaper.weight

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

/**
 * Des: 颜色选择器
 */
class ColorPickViewByAVUPreview @JvmOverloads constructor(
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

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are still consumed while unchecked, so views underneath get none of them.
        if (isChecked.not()) {
            return true
        }
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                move(event)
            }
            MotionEvent.ACTION_UP -> {

            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked.not()) {
            return
        }
        canvas?.apply {
            paint.color = lineColor
            // A picked color replaces the white default, so the ring shows the sampled color.
            color?.also {
                paint.color = it
            }
            paint.strokeWidth = 5f
            drawLine(centerX - 15, centerY, centerX + 15, centerY, paint)
            drawLine(centerX, centerY - 15, centerX, centerY + 15, paint)
            paint.strokeWidth = 15f
            // A full 360 degree unfilled arc is a ring of radius 55 around the crosshair.
            drawArc(centerX - 55, centerY - 55, centerX + 55, centerY + 55, 0F, 360F, false, paint)
        }
    }

    val lineColor = Color.WHITE

    var color: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
            invalidate()
        }

    var check = false
        get() {
            return field
        }
        set(value) {
            field = value
            // Turning the picker on puts the point back at the view's middle.
            if (value) {
                centerX = width * 0.5f
                centerY = height * 0.5f
            }
            invalidate()
        }

    val isChecked: Boolean
        get() = check

    private var centerX = 0f
    private var centerY = 0f

    fun addListener(listener: ColorPickListener?) {
        this.listener = listener
    }

    fun move(event: MotionEvent) {
        if (isChecked) {
            centerX = event.x
            centerY = event.y
            updateColorFromBitmap()
            invalidate()
            // The listener gets the current color even when the point is outside the image, so it
            // may repeat the last pick or be null.
            listener?.pickColor(color)
        }
    }

    private fun updateColorFromBitmap() {
        tempBitmap?.also {
            // setBitmap recycles the old copy before making a new one, and a null source leaves
            // that recycled copy in place, so it is treated as absent here.
            val bitmap = if (it.isRecycled) null else it
            bitmap?.apply {
                // The second and third tests keep the offset inside the bitmap's whole-pixel size,
                // since clipRect is in floats.
                if (clipRect.contains(
                        centerX,
                        centerY
                    ) && (centerX - clipRect.left).toInt() < width && (centerY - clipRect.top).toInt() < height
                ) {
                    val pixel = getPixel(
                        (centerX - clipRect.left).toInt(),
                        (centerY - clipRect.top).toInt()
                    )
                    // Only the red, green and blue bytes are kept, and Color.rgb makes the result
                    // fully opaque.
                    color = Color.rgb(
                        pixel and 0xff0000 shr 16,
                        pixel and 0xff00 shr 8,
                        pixel and 0xff
                    )
                }
            }
        }
    }

    //    create temp bitmap
    fun setBitmap(bitmap: Bitmap?) {
        this.tempBitmap?.recycle()
        bitmap?.let { source ->
            val w: Int = source.width
            val h: Int = source.height
            val previewRatio = width / height.toFloat()
            // Fit the bitmap inside the view while keeping its aspect ratio
            val scaleW: Float =
                if (w / h.toFloat() >= previewRatio) width.toFloat() else height.toFloat() * w / h
            val scaleH = scaleW * h / w.toFloat()
            clipRect.set(
                width * 0.5f - scaleW * 0.5f,
                height * 0.5f - scaleH * 0.5f,
                width * 0.5f + scaleW * 0.5f,
                height * 0.5f + scaleH * 0.5f
            )
            val matrix = Matrix()
            val sw: Float = scaleW / w
            val sh: Float = scaleH / h
            matrix.postScale(sw, sh)
            // The mutable ARGB_8888 copy makes getPixel offsets match view pixels from clipRect's
            // top-left.
            tempBitmap = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true).copy(Bitmap.Config.ARGB_8888, true)
        }
    }


    @Suppress("MemberVisibilityCanBePrivate")
    private val clipRect: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
        }
    }

    private var tempBitmap: Bitmap? = null

    private var listener: ColorPickListener? = null

    interface ColorPickListener {
        fun pickColor(color: Int?)
    }
}
