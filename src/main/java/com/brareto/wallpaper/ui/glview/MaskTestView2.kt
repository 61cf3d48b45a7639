/*
 * Paints a direction field into a persistent bitmap: bg starts as rgb(127,127,0), and each drag
 * segment is stroked onto it as a wide blurred line whose red and green encode the drag direction.
 * onLayout creates bg and bgCanvas and must precede any touch or draw; onTouchEvent draws straight
 * into bgCanvas, onDraw copies bg to the screen, and save writes it as mask2.png. getColor keeps
 * its own sample point, apart from the line's last point.
 */
package com.brareto.wallpaper.ui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.wallpaper.utils.FileManager
import java.io.File
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class MaskTestView2 : View {
    lateinit var bg: Bitmap
    lateinit var bgCanvas: Canvas
    val mode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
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
        // paint is initialized before this body runs; software rendering lets the blur filter
        // apply.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 300f
    }
    val dPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bg = Bitmap.createBitmap(this@MaskTestView2.width, this@MaskTestView2.height, Bitmap.Config.ARGB_8888)
        // Recreating bg on layout discards everything painted so far.
        bgCanvas = Canvas(bg).apply {
            drawColor(Color.parseColor("#7F7F00"))
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bg, 0f, 0f, dPaint)
    }
    fun save() {
        val file = File(FileManager.externalMaskModuleDir, "mask2.png")
        ImageUtils.save(bg, file.absolutePath, Bitmap.CompressFormat.PNG)
    }

    private var lastX: Float = 0.0f
    private var lastY: Float = 0.0f
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // The first direction of a drag is measured from where it began.
                lastColorX = event.x
                lastColorY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                paint.maskFilter = BlurMaskFilter(60f, BlurMaskFilter.Blur.NORMAL)
                // Setting alpha after the color forces opacity, so the initial lastColor of 0
                // draws as opaque black.
                paint.color = getColor(event.x, event.y)
                paint.alpha = 255
                bgCanvas.drawLine(lastX, lastY, event.x, event.y, paint)

                lastX = event.x
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
            }
        }
        return true
    }

    private val touchSlop: Float by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }

    var lastColor = 0
    var lastColorX = 0.0f
    var lastColorY = 0.0f
    private fun getColor(x: Float, y: Float): Int {
        // While movement stays within the slop on both axes, the previous color is reused, damping
        // jitter.
        if (abs(lastColorX - x) > touchSlop || abs(lastColorY - y) > touchSlop) {
            val value = 122f
            val angle = getRotationBetweenLines(lastColorX, lastColorY, x, y)
            // Example: a drag straight right gives angle 90, rotation 180, so cos is −1 and sin
            // about 0.
            val rotation = angle + 90
            Log.e("MASK_TEST", "angle = $angle  ,  $rotation  ")
            val cos = cos(rotation * PI / 180)
            val sin = sin(rotation * PI / 180)
            // For that drag from x 200.0, r = 78 − 200 = −122 and g = 0, giving rgb(5,127,0);
            // offsets stay within about ±122 of 127, so the channels stay in 0–255.
            val r = (lastColorX + (value * cos)).toInt() - lastColorX.toInt()
            val g = (lastColorY + (value * sin)).toInt() - lastColorY.toInt()
            Log.e("MASK_TEST", "r = $r , g = $g")
            lastColor = Color.rgb(r + 127, g + 127, 0)
            Log.e("MASK_TEST", "color = $lastColor")
            lastColorX = x
            lastColorY = y
        }
        return lastColor
    }

    var progress = 1f
    private fun getColor2(x: Float, y: Float): Int {
        // The gray level is read before the step, giving about 255, 204, 153, 102, 51 on
        // successive calls.
        val temp = (progress * 255).toInt()
        if (progress > 0) {
            progress -= 0.2f
        }
        return Color.argb(255, temp, temp, temp)
    }


}
