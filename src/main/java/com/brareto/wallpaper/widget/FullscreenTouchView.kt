/*
 * Forwards touches on this overlay to another view. Each position is converted into that view's
 * coordinates, allowing for the scale of a second, scaled view. bindView sets both targets and
 * installs the listener. unBindView clears them, after which the listener returns false and events
 * pass on unhandled.
 */
package com.brareto.wallpaper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.brareto.utils_standard.util.LogUtils

class FullscreenTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    //底层view的y起始点
    private var oriY: Int? = null

    private var lowerView: View? = null//要触发的view

    private var scaleView: View? = null

    private val touchEvent: OnTouchListener = OnTouchListener { _, event ->
        var handled = false
        scaleView?.let {
            // This is a copy, so setLocation does not alter the event this view received.
            val newEvent = MotionEvent.obtain(event)
            /**
             * 首先，我们通过view.getLocationInWindow(int[2])方法获取到view相对window的坐标值。需要注意的是，这个方法会考虑到scale，pivot*等属性带来的影响，在实际的屏幕上view的左上角对应的坐标值可能与通过getLeft、getTop等方式获取到的坐标值不同。
             */
            val location = IntArray(2)
            getLocationInWindow(location)

            val location2 = IntArray(2)
            it.getLocationInWindow(location2)

            //计算原点偏移
            //计算view左上角的偏移量
            // 根据偏移量计算出坐标
            // 根据缩放计算真实坐标
            //计算view左上角的偏移量
            val viewOffsetX = location2[0] - it.left
            val viewOFfsetY = location2[1] - it.top
            // offsetX is where the scaled view's layout origin appears inside this view, and
            // dividing by the scale undoes the zoom. Example: this view sits at window x 0, and
            // the scaled view has left 0 but window x 100 with scaleX 0.5. A touch at 300 maps to
            // (300 - 100) / 0.5 = 400.
            val offsetX = viewOffsetX - location[0]
            val offsetY = viewOFfsetY - location[1]
            //缩放坐标
            val scale = it.scaleX
            val scaleY = it.scaleY
            val x: Float = (newEvent.x - offsetX) / scale
            val y: Float = (newEvent.y - offsetY) / scaleY

            LogUtils.w("location0:${location2[0]},location[1]:${location2[1]}," +
                    "scaleView.left:(${it.left}),scaleView.top:(${it.top})," +
                    "newEvent.x:${newEvent.x},newEvent.y:${newEvent.y}," +
                    "offsetX:$offsetX,offsetY:$offsetY,scale:$scale,newX:$x,newY:$y")
            // 执行触摸事件
            newEvent.setLocation(x, y)
            // The lower view's return value is ignored. The event counts as handled whenever
            // scaleView is bound.
            lowerView?.onTouchEvent(newEvent)
            handled = true
        }
        handled
    }

    fun bindView(view: View, scaleView: View, offsetY: Float = 0f) {
        lowerView = view
        this.scaleView = scaleView
        setOnTouchListener(touchEvent)
    }

    fun unBindView() {
        lowerView = null
        scaleView = null
    }
}
