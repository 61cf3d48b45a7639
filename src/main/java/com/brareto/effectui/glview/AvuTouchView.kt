/*
 * Turns touch events on a view into single-finger drags, two-finger pans and pinch scaling,
 * reported through two listener interfaces. onTouchEvent records pointer positions per action:
 * screen (raw) coordinates feed the movement deltas, and view-local coordinates feed the pinch
 * distances. A down starts a 50 ms timer on an RxJava io thread that sets a volatile flag before
 * single-finger moves are forwarded. Once a second pointer lands, moves go to doubleMove and
 * scale, and single-finger moves stay off until up or cancel.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.hypot

class AvuTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Written on the io scheduler thread and read on the UI thread.
     */
    @Volatile
    private var canMove = false

    private var enableMoveTask: Disposable? = null

    private var touchListener: AvuTouchListener? = null

    private var eventListener: AvuEventListener? = null

    /**
     * Raw screen position of pointer 0 at the previous event; both single and two-finger deltas
     * are measured from it.
     */
    private var lastOffsetX = 0f
    private var lastOffsetY = 0f

    private var lastOffsetX2 = 0f
    private var lastOffsetY2 = 0f

    /**
     * View-local positions where the pinch began; scale measures its cumulative ratio against
     * their distance.
     */
    private var downX = 0f
    private var downY = 0f

    private var downX2 = 0f
    private var downY2 = 0f

    private var lastX = 0f
    private var lastY = 0f

    private var lastX2 = 0f
    private var lastY2 = 0f

    /**
     * Set on second pointer down and cleared only on up or cancel; ACTION_POINTER_UP is not
     * handled, so after one finger lifts, single-finger moves stay suppressed until the last
     * finger lifts.
     */
    private var isDouble = false

    fun setTouchListener(touchListener: AvuTouchListener?) {
        this.touchListener = touchListener
    }

    fun setEventListener(eventListener: AvuEventListener?) {
        this.eventListener = eventListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed; if that happens on the down, the framework
        // sends no further events of that gesture to this view.
        if (touchListener != null && !touchListener!!.canTouch()) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels the previous gesture's pending enable so it cannot set canMove early for
                // this gesture.
                enableMoveTask?.dispose()
                canMove = false
                lastX = event.x
                lastY = event.y
                downX = event.x
                downY = event.y
                lastOffsetX = event.rawX
                lastOffsetY = event.rawY
                touchListener?.moveStart(event)
                // Single-finger moves in the first 50 ms are dropped, so moveStart precedes the
                // first move call by at least that long.
                enableMoveTask = Schedulers.io().scheduleDirect({ canMove = true }, 50, TimeUnit.MILLISECONDS)
            }

            // Pointer 0's baselines are reset too, so deltas and pinch ratios start from the
            // moment the second finger lands.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 第一根手指按下，更新起点
                // 第二根手指按下，进入双指模式
                lastX = event.x
                lastY = event.y
                downX = event.x
                downY = event.y
                lastOffsetX = event.rawX
                lastOffsetY = event.rawY
                isDouble = true
                lastX2 = event.getX(1)
                lastY2 = event.getY(1)
                downX2 = event.getX(1)
                downY2 = event.getY(1)
                // getRawX(int) needs API 29; below that the second pointer falls back to pointer
                // 0's raw position.
                lastOffsetX2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    event.getRawX(1)
                } else {
                    event.rawX
                }
                lastOffsetY2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    event.getRawY(1)
                } else {
                    event.rawY
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount < 2) {
                    if (canMove && !isDouble) {
                        touchListener?.move(event)
                        // 单指移动
                        eventListener?.onSingleMove(
                            event.rawX - lastOffsetX,
                            event.rawY - lastOffsetY
                        )
                    }
                } else {
                    // Must run before lastOffsetX/Y are overwritten below, since doubleMove reads
                    // pointer 0's previous raw position.
                    doubleMove(event)
                    scale(event)
                }
                lastOffsetX = event.rawX
                lastOffsetY = event.rawY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchListener?.moveEnd(event)
                isDouble = false
            }
        }
        return true
    }

    /**
     * Reports the mean per-event movement of both pointers in screen coordinates; pointer 0 moving
     * +10 and pointer 1 moving +20 in x gives offX 15. It updates pointer 1's last raw position
     * itself, while the caller updates pointer 0's.
     */
    private fun doubleMove(event: MotionEvent) {
        val x1 = event.rawX
        val y1 = event.rawY
        val x2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            event.getRawX(1)
        } else {
            event.rawX
        }
        val y2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            event.getRawY(1)
        } else {
            event.rawY
        }
        val centerX = x1 - lastOffsetX
        val centerX2 = x2 - lastOffsetX2

        val centerY = y1 - lastOffsetY
        val centerY2 = y2 - lastOffsetY2

        var newX =  centerX2 * 0.5f + centerX * 0.5f
        var newY =  centerY2 * 0.5f + centerY * 0.5f

        eventListener?.onDoubleMove(newX, newY)
        lastOffsetX2 = x2
        lastOffsetY2 = y2
    }

    /**
     * Computes two ratios of view-local pointer distances: scaleDown against the distance at
     * second pointer down, scaleMove against the previous event. Distances 100 at start, 150 last
     * and 200 now give 2.0 and about 1.33. The center is the fixed midpoint of the two down
     * positions. A zero denominator yields Infinity or NaN from Double division instead of an
     * exception.
     */
    private fun scale(event: MotionEvent) {
        val distance = hypot((downX2 - downX).toDouble(), (downY2 - downY).toDouble())
        val lastDistance = hypot((lastX2 - lastX).toDouble(), (lastY2 - lastY).toDouble())
        val newDistance = hypot((event.getX(1) - event.x).toDouble(), (event.getY(1) - event.y).toDouble())
        val scaleMove =  (newDistance / lastDistance).toFloat()
        val scaleDown = (newDistance / distance).toFloat()
        lastX2 = event.getX(1)
        lastX = event.x
        lastY2 = event.getY(1)
        lastY = event.y
        eventListener?.onScale(scaleDown, scaleMove, (downX2 + downX) * 0.5f, (downY2 + downY) * 0.5f)
    }

    /**
     * Called synchronously from onTouchEvent, so every callback runs on the thread that delivers
     * touch events.
     */
    interface AvuEventListener {
        /**
         * 缩放
         * @param scale 缩放比例
         */
        fun onScale(scale: Float,offsetScale: Float, centerX: Float, centerY: Float)

        /**
         * 移动
         * @param offX 两指平均位移X
         * @param offY 两指平均位移Y
         */
        fun onDoubleMove(offX: Float, offY: Float)

        /**
         * 移动
         * @param offX 手指位移X
         * @param offY 手指位移Y
         */
        fun onSingleMove(offX: Float, offY: Float)
    }

    /**
     * canTouch is checked on every event, moveStart runs on each down, move only for allowed
     * single-finger moves, and moveEnd on up or cancel.
     */
    interface AvuTouchListener {
        /**
         * 开始移动
         * 比实际移动早50ms
         */
        fun moveStart(event: MotionEvent)

        /**
         * 正式移动，过滤了前50ms
         */
        fun move(event: MotionEvent)

        /**
         * 结束移动
         */
        fun moveEnd(event: MotionEvent)

        /**
         * 控制画面能否移动
         */
        fun canTouch(): Boolean
    }
}
