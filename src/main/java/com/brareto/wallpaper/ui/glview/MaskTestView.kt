/*
 * Shows a black layer that the user erases by dragging. Each move extends one Path and renders a
 * fresh bitmap in which a blurred stroke along that path cuts a soft-edged transparent hole into
 * the black layer. onLayout must run first, because it builds the black bitmap bg that every move
 * reads; onTouchEvent builds realBitmap and invalidates, and onDraw only copies it to the screen.
 */
package com.brareto.wallpaper.ui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class MaskTestView : View {
    lateinit var bg: Bitmap
    /**
     * SRC_OUT keeps source pixels only where the destination is transparent (src × (1 − dst
     * alpha)), so bg stays black outside the stroke and vanishes under it.
     */
    val mode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    var realBitmap: Bitmap? = null
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Property initializers run before this body, so paint already exists here; software
        // rendering lets the BlurMaskFilter take effect.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 100f
    }
    val dPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt at the current size on every layout pass; Bitmap.createBitmap throws if width or
        // height is zero.
        val create =
            Bitmap.createBitmap(this@MaskTestView.width, this@MaskTestView.height, Bitmap.Config.ARGB_8888)
        Canvas(create).apply {
            drawColor(Color.BLACK)
        }
        bg = create
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        realBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, dPaint)
        }
    }
    private var lastX: Float = 0.0f
    private var lastY: Float = 0.0f
    private val path: Path = Path()
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var startX = 0f
        var startY = 0f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                lastX = startX
                startY = event.y
                lastY = startY
                // The path is never reset, so each touch adds a subpath and earlier strokes stay
                // erased.
                path.moveTo(startX, startY)
            }

            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                // The whole accumulated path is redrawn into a new bitmap on every move.
                val create =
                    Bitmap.createBitmap(this@MaskTestView.width, this@MaskTestView.height, Bitmap.Config.ARGB_8888)
                Canvas(create).apply {
                    paint.xfermode = null
                    paint.color = Color.BLUE
                    paint.alpha = 255
                    paint.maskFilter = BlurMaskFilter(40f, BlurMaskFilter.Blur.NORMAL)
                    drawPath(path, paint)
                    paint.xfermode = mode
                    paint.alpha = 255
                    paint.maskFilter = null
                    // The mask filter is cleared first so bg is not blurred; only the stroke's
                    // soft alpha shapes the cut.
                    drawBitmap(bg, 0f, 0f, paint)
                    paint.xfermode = null
                }
                realBitmap = create
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {}
        }
        // Returning true on ACTION_DOWN is what delivers the gesture's later MOVE events.
        return true
    }
}
