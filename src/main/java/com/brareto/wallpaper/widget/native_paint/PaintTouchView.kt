/*
 * Turns single-finger touches into paint strokes and draws a circle brush cursor under the finger.
 * Each stroke point is sent to OnPaintListener as a down, move or up action, with coordinates
 * normalized to the preview container view. Down is held back until the finger passes the touch
 * slop or lifts, so a tap reports down and up together at the lift point. A second finger stops
 * the pending down and up from being sent. Each reported point stores a DrawType through
 * postTypeInvalidate, and onDraw uses it to decide what to draw.
 */
package com.brareto.wallpaper.widget.native_paint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import kotlin.math.hypot

class PaintTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var mViewWidth = 0
    private var mViewHeight = 0

    private var normalPaint: Paint

    /**
     * isDrawDownPoint means a down has not yet been reported; isDrawUpPoint means an up should be
     * reported when the finger lifts.
     */
    var isDrawDownPoint = false
    var isDrawUpPoint = false
    var isMove = false

    /**
     * Position of the last reported move; the slop distance is measured from here.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var touchSlop = 0f

    private var paintX = 0f
    private var paintY = 0f

    private var onPaintListener: OnPaintListener? = null

    private val screenWidth: Int by lazy {
        ScreenUtils.getScreenWidth()
    }

    private var paintSize = 30f
    private var paintRadius = 100f
    private var baseScale = 1f

    private var avuStartX = 0f //偏移x
    private var avuStartY = 0f //偏移y
    private var previewWidth = 0
    private var previewHeight = 0
    private var avuPreviewContainerView: AVUPreviewContainerView ?= null

    interface OnPaintListener {
        /**
         * x and y are 0–1 fractions of the preview, viewX and viewY are pixel offsets from its
         * top-left, and curAction is a NativeInterface.PaintAction* code.
         */
        fun paint(x: Float, y: Float, curAction: Int, viewX: Float, viewY: Float)
        fun count()
        fun showLoading() {}
        fun dismissLoading() {}
    }

    var enableTouch = false

    init {
        normalPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND;//设置画笔终点
            strokeJoin = Paint.Join.ROUND//设置画笔衔接点
        }

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // When enableTouch is false, touches are consumed without painting and onDraw draws
        // nothing.
        enableTouch = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewHeight = h
        mViewWidth = w
    }

    fun setPaintListener(paintListener: OnPaintListener) {
        onPaintListener = paintListener
    }

    fun setLeftTop(left: Float, top: Float, w: Int, h: Int) {
        avuStartX = left
        avuStartY = top

        previewWidth = w
        previewHeight = h
    }

    fun setAvuPreviewView(avuPreviewContainerView: AVUPreviewContainerView) {
        this.avuPreviewContainerView = avuPreviewContainerView
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enableTouch) {
            return true
        }
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_DOWN")
                isDrawDownPoint = true
                isDrawUpPoint = true
                lastX = event.x
                lastY = event.y
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_MOVE")
                // isMove is left as is, so an up after earlier moves still reports the up action.
                if (event.pointerCount == 2) {
                    isDrawDownPoint = false
                    isDrawUpPoint = false
                    return false
                }
                // For example, with an 8 px slop, a finger 5 px from the down point is still
                // treated as a tap.
                val curDistance = hypot(event.x - lastX, event.y - lastY)
                // Once set, isMove stays true until the finger lifts, so every later move is
                // reported even if it is shorter than the slop.
                if (curDistance >= touchSlop) {
                    isMove = true
                }

                if (isMove) {
                    // The deferred down is reported at the first point past the slop, not at the
                    // original touch position.
                    if (isDrawDownPoint) {
                        actionDownNormal(event)
                        isDrawDownPoint = false
                    }
                    actionMoveNormal(event)
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {
                    isDrawDownPoint = false
                    isDrawUpPoint = false
                    return false
                }

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                LogUtils.w("PaintTouchView:onTouchEvent->MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL")
                // A tap with no move reports down and then up, both at the lift position.
                if (isDrawDownPoint) {
                    actionDownNormal(event)
                    isDrawDownPoint = false
                }
                if (isDrawUpPoint || isMove) {
                    actionDoneNormal(event)
                    isMove = false
                }
            }
        }
        return true
    }

    private fun drawToRealPreview(event: MotionEvent, curAction:Int) {
        // Stops without reporting when no preview view has been set.
        val previewScaleWithWindow = avuPreviewContainerView?.run {
            avuPreviewContainerView
        } ?: return

        //将view上的点转换为真实预览上的点
        val nPaintX = (event.x - previewScaleWithWindow.x ) / previewScaleWithWindow.width
        val nPaintY = (event.y - previewScaleWithWindow.y) / previewScaleWithWindow.height

        onPaintListener?.paint(
            nPaintX, nPaintY, curAction,
            event.x - previewScaleWithWindow.x, event.y - previewScaleWithWindow.y
        )
    }

    private fun actionDoneNormal(event: MotionEvent) {
        drawToRealPreview(event, NativeInterface.PaintActionUpOrCancel)
        onPaintListener?.count()
        // Null makes the next onDraw clear the cursor.
        postTypeInvalidate(DrawType.Null)
    }

    private fun actionMoveNormal(event: MotionEvent) {
        drawToRealPreview(event, NativeInterface.PaintActionMove)

        paintX = event.x
        paintY = event.y
        postTypeInvalidate(DrawType.TouchPoint)
    }

    private fun actionDownNormal(event: MotionEvent) {
        drawToRealPreview(event, NativeInterface.PaintActionDown)

        paintX = event.x
        paintY = event.y
        postTypeInvalidate(DrawType.TouchPoint)
    }

    /**
     * Starts as null, so nothing is drawn before the first touch.
     */
    private var drawType: DrawType? = null

    enum class DrawType {
        PreviewPaint,
        TouchPoint,
        Null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!enableTouch) {
            return
        }
        if (canvas != null) {
            if (drawType == DrawType.PreviewPaint) {
                drawPreviewPaint(canvas)
            } else if (drawType == DrawType.TouchPoint) {
                drawTouchPaint(canvas)
            }
        }
    }

    ///////////////////////////////////////AVU交互///////////////////////////////////////
    fun setPaintRadius(radius: Float) {
        paintRadius = radius
    }

    fun setPaintSize(paintSize: Float, viewScale: Float) {
        this.paintSize = paintSize
        this.baseScale = viewScale
    }

    private fun drawTouchPaint(canvas: Canvas) {
        // Radius is paintSize/2 × 20% of the screen width × baseScale, e.g. 0.5/2 × 216 (on a 1080
        // px screen) × 1 = 54 px.
        canvas.drawCircle(paintX, paintY, paintSize / 2f * screenWidth * 0.2f * baseScale, normalPaint)
    }

    private fun drawPreviewPaint(canvas: Canvas) {
        // Same radius as the touch cursor, centred in the view.
        canvas.drawCircle(width / 2f, height / 2f, paintSize / 2f * screenWidth * 0.2f * baseScale, normalPaint)
    }

    private fun postTypeInvalidate(drawType: DrawType) {
        this.drawType = drawType
        // postInvalidate can be called from any thread; the redraw happens later on the UI thread.
        postInvalidate()
    }

}
