/*
 * A text view that can be dragged around the screen and snaps to the nearer side edge when
 * released, while a touch that stays within the touch slop still reaches normal click handling.
 * Positions are tracked in raw screen coordinates from ACTION_DOWN onward.
 */
package com.brareto.engine.debug_tool

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import com.brareto.utils_standard.util.ScreenUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@SuppressLint("AppCompatCustomView")
class DragButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isMove = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Lazy, so the lookup runs on first touch; this is how far in pixels a finger may wander
     * before a press counts as a drag.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = downX
                lastY = downY
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (isMove.not()) {
                    // Once either axis strays past the slop from the down point, this stays true
                    // until the next ACTION_DOWN.
                    isMove = abs(event.rawX - downX) > touchSlop || abs(
                        event.rawY - downY
                    ) > touchSlop
                }
                if (isMove) {
                    // Raw coordinates are screen-based, so moving the view does not shift them,
                    // and the delta is the real finger movement since the previous event.
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                    x += dx
                    y += dy
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // Snap to the nearer horizontal screen edge and keep the button vertically on screen
                val x = if (x > ScreenUtils.getScreenWidth() / 2 - width / 2) {
                    ScreenUtils.getScreenWidth() - width
                } else 0
                val y = max(
                    min(
                        ScreenUtils.getScreenHeight() - height - 100,
                        y.toInt()
                    ), 20
                )
                animate().x(x.toFloat()).y(y.toFloat()).start()
            }
            else -> {

            }
        }
        // After a drag, isMove is still true on ACTION_UP, so the event is consumed and no click
        // fires.
        return isMove || super.onTouchEvent(event)
    }
}
