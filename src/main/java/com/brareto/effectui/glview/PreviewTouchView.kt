/*
 * Pans and pinch-scales this layout with two fingers while its listener allows touch, by changing
 * its own position, pivot and scaleX/scaleY. onInterceptTouchEvent catches the second finger going
 * down and records both finger positions, their spacing and their raw screen points. From then on,
 * while two pointers are down, the layout takes the events from its children. Each two-finger move
 * in onTouchEvent tells the listener, pans by the averaged raw finger motion and rescales from the
 * change in spacing. It therefore relies on that start state having been recorded first.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import kotlin.math.sqrt

class PreviewTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: OnTouchListener? = null

    fun setListener(listener: OnTouchListener?) {
        this.listener = listener
    }

    private var oldDist: Float = 0f
    private var moveDist: Float = 0f

    //双指按下位置
    private var downX1 = 0f
    private var downY1 = 0f
    private var downX2 = 0f
    private var downY2 = 0f

    //双指上一次通知位置
    private var lastRawX1 = 0f
    private var lastRawY1 = 0f
    private var lastRawX2 = 0f
    private var lastRawY2 = 0f

    private val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    interface OnTouchListener {
        fun canTouch(): Boolean
        fun doubleDown(event: MotionEvent)
        fun doubleMove(event: MotionEvent)
        fun touchUp(event: MotionEvent)
    }

    /** 最大缩放比例 */
    var SCALE_MAX = 3f

    /** 最小缩放比例 */
    var SCALE_MIN = 0.5f


    //可触摸时拦截双指事件
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, or while canTouch is false, children get touches as in a plain
        // ConstraintLayout.
        if (listener == null) return super.onInterceptTouchEvent(event)
        if (listener?.canTouch() != true) return super.onInterceptTouchEvent(event)

        when (event.actionMasked) {
            //多点触控
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger starts a gesture; a third finger going down leaves the
                // recorded state as it was.
                if (event.pointerCount == 2) {
                    listener?.doubleDown(event)
                    downX1 = event.getX(0)
                    downX2 = event.getX(1)
                    downY1 = event.getY(0)
                    downY2 = event.getY(1)
                    oldDist = spacing(event)
                    lastRawX1 = event.rawX
                    // Before Android Q the raw position of any pointer but the first is not read
                    // here, so the second finger's raw point copies the first. Panning then
                    // follows the first finger alone.
                    lastRawX2 =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) event.getRawX(1) else event.rawX
                    lastRawY1 = event.rawY
                    lastRawY2 =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) event.getRawY(1) else event.rawY
                }
            }
        }

        //表示拦在这里了，但是并没有消费事件，直接监听这个view的总体touch事件
        return if (event.pointerCount == 2 && listener?.canTouch() == true) true else super.onInterceptTouchEvent(
            event
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerCount = event.pointerCount
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                //多点触控
                if (pointerCount == 2) {
                    listener?.doubleMove(event)
                    // The pivot is the midpoint of where the two fingers first landed, in this
                    // view's coordinates. It stays there for the whole gesture even as the fingers
                    // move.
                    setPivot((downX2 + downX1) * 0.5f, (downY2 + downY1) * 0.5f)
                    doubleMove(event)
                    moveDist = spacing(event)
                    // Scaling is incremental: the growth in finger spacing, as a fraction of the
                    // width, is added to the current scale, and the new spacing is stored. With
                    // width 1000, spacing going from 300 to 400 and scaleX 1, the new scale is
                    // 1.1, then held within SCALE_MIN..SCALE_MAX.
                    var scale = (moveDist - oldDist) / width + scaleX
                    oldDist = moveDist
                    if (scale < SCALE_MIN) {
                        scale(SCALE_MIN)
                    } else {
                        if (scale > SCALE_MAX) {
                            scale(SCALE_MAX)
                        }else {
                            scale(scale)
                        }
                    }
                }
            }
            // A finger landing again mid-gesture records the two-finger start state afresh.
            MotionEvent.ACTION_POINTER_DOWN -> {
                onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                if (pointerCount == 2) {
                    downX1 = 0f
                    downY1 = 0f
                    downX2 = 0f
                    downY2 = 0f
                }
                // Called whenever the last finger lifts, whatever the gesture was.
                listener?.touchUp(event)
            }
        }
        // Every event reaching this view is consumed, so nothing behind it receives the touch.
        return true
    }

    private fun doubleMove(event: MotionEvent) {
        //按双指位移的平均值移动
        val rawX = event.rawX
        val rawY = event.rawY
        val rawX2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) event.getRawX(1) else event.rawX
        val rawY2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) event.getRawY(1) else event.rawY

        val dRawX1 = rawX - lastRawX1
        val dRawX2 = rawX2 - lastRawX2
        val dRawY1 = rawY - lastRawY1
        val dRawY2 = rawY2 - lastRawY2

        // Moves by the mean of both fingers' raw motion since the last event; if one finger moves
        // 20 pixels right and the other stays still, the layout moves 10. Raw screen positions
        // stay steady while the view itself moves, which local positions would not.
        val dRawX = dRawX1 * 0.5f + dRawX2 * 0.5f
        val dRawY = dRawY1 * 0.5f + dRawY2 * 0.5f

        // Setting x and y changes the view's translation; its layout position is left as it was.
        x += dRawX
        y += dRawY

        lastRawX1 = rawX
        lastRawY1 = rawY

        lastRawX2 = rawX2
        lastRawY2 = rawY2
    }

    /**
     * Shifts the pivot by the offsets and limits the result by the view's size, in a branch chosen
     * by the signs of the target. For example, pivot (500, 400) with offsets (-600, 100) in a
     * 1000x1000 view targets (-100, 500) and ends at (0, 500).
     */
    private fun setSelfPivot(pivotOffsetX: Float, pivotOffsetY: Float) {
        LogUtils.e("pivotX${pivotX}pivoty${pivotY}lessX${pivotOffsetX}lessY$pivotOffsetY")
        val targetX = pivotX + pivotOffsetX
        val targetY = pivotY + pivotOffsetY
        var newPivotX = pivotX
        var newPivotY = pivotY
        if (targetX < 0 && targetY < 0) {
            newPivotX = 0f
            newPivotY = 0f
        } else if (targetX > 0 && targetY < 0) {
            val isOutOfRangeX = targetX > (width)
            newPivotX = if (isOutOfRangeX) {
                width.toFloat()
            } else {
                targetX
            }
            newPivotY = 0f
        } else if (targetX < 0 && targetY > 0) {
            val isOutOfRangeY = targetY > (height)
            newPivotX = 0f
            newPivotY = if (isOutOfRangeY) {
                height.toFloat()
            } else {
                targetY
            }
        } else {
            val isOutOfRangeX = targetX > (width)
            val isOutOfRangeY = targetY > (height)
            newPivotX = if (isOutOfRangeX) {
                width.toFloat()
            } else {
                targetX
            }

            newPivotY = if (isOutOfRangeY) {
                height.toFloat()
            } else {
                targetY
            }

        }
        setPivot(newPivotX, newPivotY)
    }

    private fun setPivot(pivotX: Float, pivotY: Float) {
        this.pivotX = pivotX
        this.pivotY = pivotY
    }

    /** 计算双指间距 */
    private fun spacing(event: MotionEvent): Float {
        // Any pointer count other than two gives a spacing of 0.
        if (event.pointerCount == 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }
        return 0f
    }

    /** 缩放 */
    private fun scale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
