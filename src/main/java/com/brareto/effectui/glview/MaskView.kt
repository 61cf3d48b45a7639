/*
 * Lets the user paint a mask with touch strokes and shows it as a semi-transparent, clipped
 * overlay. setMode picks the colours and builds realBmp, either blank in bgColor or scaled from a
 * given bitmap. moveStart snapshots realBmp into drawBmp. Each move then extends drawPath,
 * getRealMask rebuilds realBmp as drawBmp plus the stroke so far, and getPreview derives
 * previewBmp for onDraw. MODE_DIRECTION takes no snapshot: each segment goes straight into
 * drawBmp, which only setExtentMask fills, in a colour encoding the stroke's heading. Listeners
 * receive the bitmaps after every step and the final mask on lift.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.MaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.effectui.glview.base.IView
import com.brareto.utils_standard.util.ScreenUtils
import kotlin.math.cos
import kotlin.math.sin
import androidx.core.graphics.ColorUtils
import kotlin.math.abs
import kotlin.math.atan

class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    View(context, attrs, defStyleAttr, defStyleRes), IView {
    private var isDown = false

    private val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    var maskOpen: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Reads back in pixels as screen width * fraction * 0.2. The default 0.3 on a 1080-pixel
     * screen gives 64.8, and the setter applies the same formula to the brush's stroke width.
     */
    var paintSize = 0.3f
        get() = screenWidth * field * 0.2f
        set(value) {
            field = value
            paint.strokeWidth = screenWidth * value * 0.2f
            invalidate()
        }

    var paintAlpha = 0xff
        set(value) {
            field = value
            paint.alpha = value
        }

    /**
     * The getter returns 255 minus the stored value, and mixColor and the erase checks see that
     * inverted value. Storing 255 reads as 0, so paintColor is maskColor unchanged. Storing 0
     * reads as 255, which gives bgColor and makes red, old and direction strokes erase with
     * DST_OUT.
     */
    var paintStrength = 255
        get() = 255 - field
        set(value) {
            field = value
            paintColor = mixColor(maskColor, bgColor, 255 - value)
        }

    var paintRadius = 0f
        set(value) {
            field = value
            maskFilter = if (value == 0f) null else BlurMaskFilter(
                value,
                BlurMaskFilter.Blur.NORMAL
            )
        }

    var maskAlpha = 102
        set(value) {
            field = value
            drawPaint.alpha = value
            invalidate()
        }

    var maskColor: Int = Color.WHITE
    var bgColor: Int = Color.BLACK
    var paintColor: Int = mixColor(maskColor, bgColor, paintStrength)

    private val directionPath by lazy {
        Path()
    }

    var touchSlopEnable = true

    /**
     * The value -1 makes getColor use the system touch slop; any other value replaces it.
     */
    var cusTouchSlop = -1f

    private val touchSlop: Float by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    private var lastX = 0f
    private var lastY = 0f
    private var newX = 0f
    private var newY = 0f
    private var lastColorX = 0f
    private var lastColorY = 0f
    private var lastColor = 0

    private var previewBmp: Bitmap? = null
    var realBmp: Bitmap? = null
    private var maskFilter: MaskFilter? = null
    private var drawBmp: Bitmap? = null

    private val listeners = ArrayList<OnMaskListener>()

    var mode = MaskMode.MODE_NULL
    /**
     * False only in MODE_DIRECTION, where strokes add onto drawBmp instead of starting from a
     * fresh copy of realBmp.
     */
    private var startNeedCopy = true

    fun addListener(listener: OnMaskListener) {
        listeners.add(listener)
    }

    fun reset() {
        setMode(mode, null)
    }

    fun reset(maskBitmap: Bitmap?) {
        setMode(mode, maskBitmap)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = paintSize
        }
    }

    private val drawPaint by lazy {
        Paint().apply {
            alpha = maskAlpha
        }
    }

    /**
     * Read lazily from width and height. If first used before layout, the overlay is clipped to an
     * empty rectangle until maskRatio is assigned.
     */
    private val clipRect by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    private val clipPath by lazy {
        Path().also {
            it.addRect(clipRect, Path.Direction.CW)
        }
    }

    /**
     * Centres the largest rectangle of the given "w:h" ratio in the view. On a 1080x1920 view,
     * "16:9" gives 1080 by 607.5, spanning y 656.25 to 1263.75. The default string takes effect
     * only once assigned. A string without a colon or with non-numeric parts throws.
     */
    var maskRatio: String = "16:9"
        set(value) {
            field = value
            val ratioX = value.split(":")[0].toFloat()
            val ratioY = value.split(":")[1].toFloat()
            val maskWidth = if (ratioX / ratioY >= width.toFloat() / height) {
                width.toFloat()
            } else {
                height.toFloat() * ratioX / ratioY
            }
            val maskHeight = maskWidth * ratioY / ratioX
            clipPath.reset()
            clipRect.set(
                width * 0.5f - maskWidth * 0.5f,
                height * 0.5f - maskHeight * 0.5f,
                width * 0.5f + maskWidth * 0.5f,
                height * 0.5f + maskHeight * 0.5f
            )
            clipPath.addRect(clipRect, Path.Direction.CW)
        }

    /**
     * For any mode but MODE_NULL the view must be laid out, since Bitmap.createBitmap rejects a
     * zero width or height. A passed bitmap is stretched to the view size, copied and then
     * recycled, so the caller gives it up.
     */
    fun setMode(mode: MaskMode, maskBitmap: Bitmap?) {
        // Only a switch into direction mode from another mode drops drawBmp. Re-entering the same
        // direction mode, as reset does, keeps the painted headings.
        if (mode == MaskMode.MODE_DIRECTION && this.mode != MaskMode.MODE_DIRECTION) {
            drawBmp?.recycle()
            drawBmp = null
        }
        this.mode = mode
        startNeedCopy = mode != MaskMode.MODE_DIRECTION
        when (mode) {
            MaskMode.MODE_BLACK -> {
                bgColor = Color.BLACK
                maskColor = Color.WHITE
                paintColor = mixColor(maskColor, bgColor, paintStrength)
            }

            MaskMode.MODE_RED -> {
                bgColor = Color.TRANSPARENT
                maskColor = Color.RED
                paintColor = Color.RED
            }
            MaskMode.MODE_WHITE -> {
                bgColor = Color.WHITE
                maskColor = Color.BLACK
                paintColor = mixColor(maskColor, bgColor, paintStrength)
            }

            MaskMode.MODE_DIRECTION -> {
                bgColor = Color.parseColor("#7f7f00")
            }

            MaskMode.MODE_OLD -> {
                bgColor = Color.TRANSPARENT
                maskColor = Color.RED
                paintColor = Color.RED
            }

            else -> {}
        }
        if (mode == MaskMode.MODE_NULL) {
            realBmp = null
        } else {
            if (maskBitmap == null) {
                realBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    canvas.drawColor(bgColor)
                }
            } else {
                val maskWidth = maskBitmap.width
                val maskHeight = maskBitmap.height
                val wRatio = width.toFloat() / maskWidth
                val hRatio = height.toFloat() / maskHeight
                val matrix = Matrix()
                matrix.postScale(wRatio, hRatio)
                val mask = Bitmap.createBitmap(maskBitmap, 0, 0, maskWidth, maskHeight, matrix, true)
                realBmp = mask.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        maskBitmap?.recycle()
        getPreview()
        check = mode != MaskMode.MODE_NULL
        invalidate()
    }

    /**
     * Acts only in direction mode. There it replaces drawBmp with the given bitmap stretched to
     * the view size, or with an empty bitmap for null. The argument is recycled in every mode.
     */
    fun setExtentMask(bitmap: Bitmap?) {
        if (mode == MaskMode.MODE_DIRECTION) {
            drawBmp?.recycle()
            drawBmp = if (bitmap == null) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            } else {
                val maskWidth = bitmap.width
                val maskHeight = bitmap.height
                val wRatio = width.toFloat() / maskWidth
                val hRatio = height.toFloat() / maskHeight
                val matrix = Matrix()
                matrix.postScale(wRatio, hRatio)
                val mask = Bitmap.createBitmap(bitmap, 0, 0, maskWidth, maskHeight, matrix, true)
                mask.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        bitmap?.recycle()
    }

    override fun moveStart(event: MotionEvent) {
        // The snapshot is drawn onto a new bitmap rather than holding realBmp, because getRealMask
        // recycles realBmp on every step while drawBmp must last the whole stroke.
        if (isChecked() && mode != MaskMode.MODE_NULL) {
            isDown = true
            lastX = event.x
            lastY = event.y
            drawPath.reset()
            drawPath.moveTo(event.x, event.y)
            directionPath.moveTo(event.x, event.y)
            if (startNeedCopy) {
                drawBmp?.recycle()
                drawBmp = null
                if (realBmp != null) {
                    val copyBmp = Bitmap.createBitmap(realBmp!!.width, realBmp!!.height, Bitmap.Config.ARGB_8888)
                    val copyCanvas = Canvas(copyBmp)
                    copyCanvas.drawBitmap(realBmp!!, 0f, 0f, null)
                    drawBmp = copyBmp
                }
            }
        }
    }

    override fun move(event: MotionEvent) {
        if (isChecked() && isDown && mode != MaskMode.MODE_NULL) {
            newX = event.x
            newY = event.y
            drawPath.lineTo(newX, newY)
            directionPath.lineTo(newX, newY)
            getRealMask()
            lastX = newX
            lastY = newY
            curPointF = PointF(newX, newY)
            invalidate()

            // The bitmaps handed out are recycled on a later step, so listeners must copy anything
            // they keep.
            listeners.forEach {
                it.stepEnd(previewBmp, realBmp, newX, newY, event.rawX, event.rawY)
            }
        }
    }

    override fun moveEnd(event: MotionEvent) {
        isDown = false
        if (isChecked() && mode != MaskMode.MODE_NULL) {
            // Resetting the colour anchor makes the next direction stroke start with invisible
            // segments until getColor has a first heading.
            curPointF = null
            lastColorX = 0f
            lastColorY = 0f
            lastColor = 0
            invalidate()

            listeners.forEach {
                it.moveEnd(realBmp, if (mode == MaskMode.MODE_DIRECTION) drawBmp else null)
            }
        }
    }

    private var curPointF: PointF? = null
    private val arrowPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#F50D86")
            style = Paint.Style.STROKE
            strokeWidth = 3f
            isAntiAlias = false
        }
    }

    private val drawPath: Path by lazy {
        Path()
    }

    var check = false

    var showPaint: Boolean = false
        set(value) {
            field = value
            // Turning it on does not redraw by itself; the centre ring appears with the next
            // invalidate.
            if (!value) invalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChecked() && canvas != null) {
            canvas.clipPath(clipPath)
            if (maskOpen) {
                previewBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, drawPaint)
                }
            }

            curPointF?.let {
                val radius = paintSize / 2f
                canvas.drawCircle(it.x, it.y, radius, arrowPaint)
            }
            if (showPaint) {
                canvas.drawCircle(width / 2f, height / 2f, paintSize / 2f, arrowPaint)
            }
        }
    }

    private fun getRealMask() {
        when (mode) {
            // Each step redraws the whole path from the stroke start over the snapshot. The path
            // is stroked once, so a translucent or blurred stroke does not build up where it
            // crosses itself.
            MaskMode.MODE_BLACK, MaskMode.MODE_WHITE -> {
                realBmp?.recycle()
                realBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(realBmp!!)
                drawBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
                paint.color = paintColor
                paint.alpha = paintAlpha
                paint.maskFilter = maskFilter
                canvas.drawPath(drawPath, paint)
                getPreview()
            }

            // Unlike black and white, red and old strokes are clipped to the ratio rectangle. At
            // full inverted strength they erase from the snapshot instead of painting red.
            MaskMode.MODE_RED -> {
                realBmp?.recycle()
                realBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(realBmp!!)
                canvas.clipPath(clipPath)
                drawBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
                paint.color = Color.RED
                paint.maskFilter = maskFilter
                paint.alpha = paintAlpha
                if (paintStrength == 0xff) {
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
                canvas.drawPath(drawPath, paint)
                paint.xfermode = null
                getPreview()
            }
            MaskMode.MODE_OLD -> {
                realBmp?.recycle()
                realBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(realBmp!!)
                canvas.clipPath(clipPath)
                drawBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
                paint.color = Color.RED
                paint.maskFilter = maskFilter
                paint.alpha = paintAlpha
                if (paintStrength == 0xff) {
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
                canvas.drawPath(drawPath, paint)
                paint.xfermode = null
                getPreview()
            }
            // Only the newest segment, from lastX, lastY to newX, newY, is painted, and it goes
            // directly into drawBmp, so segments pile up there. realBmp is rebuilt each step as
            // bgColor with drawBmp on top. Without a drawBmp from setExtentMask, realBmp stays
            // plain bgColor.
            MaskMode.MODE_DIRECTION -> {
                maskColor = getColor()
                paintColor = mixColor(maskColor, bgColor, paintStrength)

                val extendCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    val cvs = Canvas(this)
                    cvs.drawColor(bgColor)
                    if (drawBmp != null) {
                        drawBmp = drawBmp!!.apply {
                            val copyCanvas = Canvas(this)
                            paint.color = paintColor
                            paint.alpha = paintAlpha
                            // getColor returns 0, which equals Color.TRANSPARENT, only while no
                            // heading has been measured. Its other results carry full alpha, so
                            // this case paints the segment invisibly.
                            if (maskColor == Color.TRANSPARENT) {
                                paint.alpha = 0x00
                            }
                            if (paintStrength == 0xff) {
                                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                            }
                            paint.maskFilter = maskFilter
                            copyCanvas.drawLine(lastX, lastY, newX, newY, paint)
                            paint.xfermode = null
                            cvs.drawBitmap(this, 0f, 0f, null)
                        }
                    }
                }
                realBmp?.recycle()
                realBmp = extendCanvas
                getPreview()
            }

            else -> {}
        }
    }

    /**
     * Red and old modes show the mask inverted: a solid red or black sheet with every painted
     * pixel cut out by DST_OUT at full alpha. Other modes reuse realBmp itself as the preview, so
     * both fields then point to one bitmap.
     */
    private fun getPreview() {
        when (mode) {
            MaskMode.MODE_RED -> {
                previewBmp?.recycle()
                previewBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(previewBmp!!)
                canvas.drawColor(Color.RED)
                paint.alpha = 0xff
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                realBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, paint)
                }
                paint.xfermode = null
                paint.alpha = paintAlpha
            }
            MaskMode.MODE_OLD -> {
                previewBmp?.recycle()
                previewBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(previewBmp!!)
                canvas.drawColor(Color.BLACK)
                paint.alpha = 0xff
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                realBmp?.let {
                    canvas.drawBitmap(it, 0f, 0f, paint)
                }
                paint.xfermode = null
                paint.alpha = paintAlpha
            }
            else -> {
                previewBmp = realBmp
            }
        }
    }

    // Encodes the stroke direction, turned by 90 degrees, as an offset around 127 in the red and green channels.
    private fun getColor(): Int {
        // The heading is re-measured only after the finger moves more than the slop on either axis
        // from the last anchor, or on every call when touchSlopEnable is off. With a slop of 8, a
        // 5-pixel move on both axes returns the previous colour.
        if (Math.abs(lastColorX - newX) > (if (cusTouchSlop == -1f) touchSlop else cusTouchSlop)
            || Math.abs(lastColorY - newY) > (if (cusTouchSlop == -1f) touchSlop else cusTouchSlop)
            || !touchSlopEnable)
        {
            // An anchor of (0, 0) marks a fresh stroke. The first qualifying point only becomes
            // the anchor, and the colour keeps its reset value.
            if (lastColorX == 0f && lastColorY == 0f) {
                lastColorX = newX
                lastColorY = newY
            } else {
                val rotation = getRotationBetweenLines(lastColorX, lastColorY, newX, newY)
                val angle = rotation + 90F
                Log.e("MASK_TEST", "angle = $rotation  ,  $angle")
                // The offsets are about 122 times the cosine and sine of the turned angle,
                // truncated, so each channel lands within 122 of 127. A heading of 0 (straight up)
                // gives an angle of 90. With an anchor at (100, 100) that yields r 0 and g 122, so
                // the colour is rgb(127, 249, 0).
                val r = (lastColorX + 122 * cos(angle * Math.PI / 180)).toInt() -
                    lastColorX.toInt()
                val g = (lastColorY + 122 * sin(angle * Math.PI / 180)).toInt() - lastColorY.toInt()
                Log.e("MASK_TEST", "r = $r , g = $g")
                lastColor = Color.rgb(r + 127, g + 127, 0)
                Log.e("MASK_TEST", "color = $lastColor")
                lastColorX = newX
                lastColorY = newY
            }
        }
        return lastColor
    }

    override fun isChecked(): Boolean = check

    interface OnMaskListener {
        fun stepEnd(previewBitmap: Bitmap?, maskBitmap: Bitmap?, x: Float, y: Float, rawX: Float, rawY: Float)
        fun moveEnd(bitmap: Bitmap?, extentBitmap: Bitmap?)
    }
}

/**
 * @return 以中心点为原点、从y轴上方顺时针计算的角度[0,360)
 */
fun getRotationBetweenLines(
    centerX: Float,
    centerY: Float,
    xInView: Float,
    yInView: Float
): Double {
    var rotation = 0.0
    val k1 = if (centerX == 0f) 0.0 else (centerY - centerY).toDouble() / (2 * centerX - centerX)
    val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
    // tmpDegree comes out as the line's angle from the horizontal, 0 to 90, and the branches below
    // turn it into a clockwise angle from straight up on screen. For a step from (0, 0) to (10,
    // -10), k2 is -1, tmpDegree is 45, and the right-and-up branch returns 45.
    val tmpDegree = abs(k1 - k2).let {
        atan(it / (1 + k1 * k2)) / Math.PI * 180
    }
    // Identical points match no case and return 0.
    rotation = when {
        // 领域点x轴左+y轴上
        xInView < centerX && yInView < centerY -> {
            270 + tmpDegree
        }
        // 领域点x轴右+y轴上
        xInView > centerX && yInView < centerY -> {
            90 - tmpDegree
        }
        // 领域点x轴左+y轴下
        xInView < centerX && yInView > centerY -> {
            270 - tmpDegree
        }
        // 领域点x轴右+y轴下
        xInView > centerX && yInView > centerY -> {
            90 + tmpDegree
        }
        // y轴上
        xInView == centerX && yInView < centerY -> {
            0.0
        }
        // y轴下
        xInView == centerX && yInView > centerY -> {
            180.0
        }
        // x轴右
        yInView == centerY && xInView > centerX -> {
            90.0
        }
        // x轴左
        yInView == centerY && xInView < centerX -> {
            270.0
        }
        else -> rotation
    }
    return rotation
}

/**
 * Lays the foreground colour at the given alpha over the background. mixColor(WHITE, BLACK, 128)
 * gives about 127 per channel, a mid grey; alpha 0 returns the background unchanged.
 */
fun mixColor(background: Int, foreground: Int, alpha: Int): Int {
    return ColorUtils.compositeColors(Color.argb(alpha, Color.red(foreground), Color.green(foreground), Color.blue(foreground)), background)
}
