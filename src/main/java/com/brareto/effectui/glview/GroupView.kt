/*
 * Wraps five overlay views (touch, mask, rotate, swing and colour pick) in one FrameLayout and
 * exposes a single setter API that forwards every call to the matching child. Each child is found
 * among the inflated children on first use, or else created and added to fill the frame. Touches
 * are read only by the touch view. After init, its callbacks fan each gesture out to the four
 * effect views in a fixed order, framed by the caller's onStart and onFinish. The remaining
 * methods pass configuration and mode flags straight through to a single child.
 */
package com.brareto.effectui.glview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

class GroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    // 每个子视图优先复用布局中已有的实例，没有则创建并铺满添加
    private val mTouchView by lazy {
        var tmp: View? = null
        children.forEach {
            if (it is AvuTouchView) {
                tmp = it
            }
        }
        if (tmp == null) {
            val touchView = AvuTouchView(context)
            addView(touchView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            touchView
        } else
            tmp as AvuTouchView
    }

    /**
     * Resolved the same way, but only when first touched by a setter or a gesture callback. So a
     * MaskView missing from the layout may be created in the middle of the first moveStart.
     */
    private val mMaskView by lazy {
        var tmp: View? = null
        children.forEach {
            if (it is MaskView) {
                tmp = it
            }
        }
        if (tmp == null) {
            val maskView = MaskView(context)
            addView(maskView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            maskView
        } else
            tmp as MaskView
    }

    private val mRotateEffectView by lazy {
        var tmp: View? = null
        children.forEach {
            if (it is RotateEffectView) {
                tmp = it
            }
        }
        if (tmp == null) {
            val rotateEffectView = RotateEffectView(context)
            addView(rotateEffectView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            rotateEffectView
        } else {
            tmp as RotateEffectView
        }
    }

    private val mSwingEffectView by lazy {
        var tmp: View? = null
        children.forEach {
            if (it is SwingEffectView) {
                tmp = it
            }
        }
        if (tmp == null) {
            val swingEffectView = SwingEffectView(context)
            addView(swingEffectView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            swingEffectView
        } else {
            tmp as SwingEffectView
        }
    }

    /**
     * The colour picker is created lazily too. Calling setBitmap or setPickColor before any touch
     * is therefore enough to attach it to the frame.
     */
    private val mColorPickView by lazy {
        var tmp: View? = null
        children.forEach {
            if (it is ColorPickView) {
                tmp = it
            }
        }
        if (tmp == null) {
            val colorPickView = ColorPickView(context)
            addView(colorPickView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            colorPickView
        } else {
            tmp as ColorPickView
        }
    }

    /**
     * Callback contract for the host. canTouch is asked on each touch, and onStart and onFinish
     * bracket a gesture.
     */
    interface OnAction {
        fun onStart()
        fun onFinish()
        fun canTouch(): Boolean
    }

    /**
     * Must be called before gestures reach the effect views. Until then, the touch view has no
     * listener from this class, and the effect views only see calls made through the setters
     * below.
     */
    fun init(onAction: OnAction) {
        mTouchView.setTouchListener(object : AvuTouchView.AvuTouchListener {
            // Delegates directly, so the host decides per touch whether the gesture may start.
            override fun canTouch():Boolean {
                return onAction.canTouch()
            }

            override fun moveStart(event: MotionEvent) {
                // The host is notified before any effect view reacts, then swing, rotate, mask and
                // colour pick each receive the same MotionEvent.
                onAction.onStart()
                mSwingEffectView.moveStart(event)
                mRotateEffectView.moveStart(event)
                mMaskView.moveStart(event)
                mColorPickView.moveStart(event)
            }

            override fun move(event: MotionEvent) {
                mSwingEffectView.move(event)
                mRotateEffectView.move(event)
                mMaskView.move(event)
                mColorPickView.move(event)
            }

            override fun moveEnd(event: MotionEvent) {
                // Mask ends first here, unlike moveStart and move where it comes third. onFinish
                // runs only after all four views have finished handling the event.
                mMaskView.moveEnd(event)
                mSwingEffectView.moveEnd(event)
                mRotateEffectView.moveEnd(event)
                mColorPickView.moveEnd(event)
                onAction.onFinish()
            }

        })
    }

    //-----------------------------------------------------------------mask-------------------------------------------------------------------
    fun addMaskListener(listener: MaskView.OnMaskListener) {
        mMaskView.addListener(listener)
    }

    /**
     * Both values are written together, so the custom slop is stored even when enable is false.
     */
    fun setMaskTouchSlopEnable(enable: Boolean, cusTouchSlop: Float) {
        mMaskView.touchSlopEnable = enable
        mMaskView.cusTouchSlop = cusTouchSlop
    }

    //-----------------------------------------------------------------swing-------------------------------------------------------------------
    fun addSwingListener(listener: SwingEffectView.OnEventListener?) {
        mSwingEffectView.setListener(listener)
    }

    //-----------------------------------------------------------------rotate-------------------------------------------------------------------
    fun addRotateListener(listener: RotateEffectView.OnEventListener?) {
        // Assigned directly as a property, so a later call replaces the earlier listener. Passing
        // null clears it.
        mRotateEffectView.listener = listener
    }

    //-----------------------------------------------------------------colorPick-------------------------------------------------------------------
    fun addColorPickListener(listener: ColorPickView.ColorPickListener?) {
        // Named add, like the mask listener, yet it forwards to the picker's own addListener.
        // Whether listeners accumulate depends on ColorPickView.
        mColorPickView.addListener(listener)
    }

    fun setBitmap(bitmap: Bitmap?) {
        mColorPickView.setBitmap(bitmap)
    }

    fun setPickColor(color: Int?) {
        // A null colour is forwarded as is; the picker decides what null means.
        mColorPickView.color = color
    }


    //-----------------------------------------------------------------设置显示-------------------------------------------------------------------
    //------------------mask------------------------
    fun checkMask(check: Boolean) {
        mMaskView.check = check
    }

    fun maskChecked(): Boolean {
        return mMaskView.isChecked()
    }
    //------------------swing----------------------
    fun checkSwing(check: Boolean) {
        mSwingEffectView.check = check
    }

    //------------------rotate---------------------
    fun checkRotate(check: Boolean) {
        mRotateEffectView.check = check
    }

    //------------------colorPick---------------------------
    fun checkColorPick(check: Boolean) {
        mColorPickView.check = check
    }

    /**
     * Reads the same check flag that checkColorPick writes, so it reflects the last requested
     * state.
     */
    fun isPickColor(): Boolean {
        return mColorPickView.check
    }

    //-----------------------------------------------------------------mask-------------------------------------------------------------------
    //-----------------------------------------------------mask ratio---------------------------------------------------
    /**
     * 设置蒙板模式及对应的蒙板图
     */
    fun setMaskMode(mode: MaskMode, maskBitmap: Bitmap?) {
        // The bitmap is nullable, so a mode can be set without a mask image.
        mMaskView.setMode(mode, maskBitmap)
    }

    fun setExtentMask(maskBitmap: Bitmap?) {
        mMaskView.setExtentMask(maskBitmap)
    }

    fun getCurMaskMode() : MaskMode{
        return mMaskView.mode
    }

    /**
     * 设置蒙板显示的ratio
     */
    fun setMaskRatio(ratio: String){
        // The ratio is stored as a String and interpreted by MaskView.
        mMaskView.maskRatio = ratio
    }

    //-----------------------------------------------------mask 开关---------------------------------------------------------
    fun openMask(open: Boolean) {
        // INVISIBLE rather than GONE keeps the mask view laid out at full size while hidden.
        mMaskView.visibility = if (open) VISIBLE else INVISIBLE
    }

    //-----------------------------------------------------mask paint---------------------------------------------------------
    fun changePaintSize(size: Float) {
        mMaskView.paintSize = size
    }
    fun changePaintStrength(strength: Int) {
        mMaskView.paintStrength = strength
    }

    fun changeMaskAlpha(maskAlpha: Int) {
        mMaskView.maskAlpha = maskAlpha

    }

    fun changePaintRadius(paintRadius :Float){
        mMaskView.paintRadius = paintRadius
    }

    fun changePaintAlpha(paintAlpha :Int) {
        mMaskView.paintAlpha = paintAlpha
    }

    fun showPaint(show :Boolean){
        mMaskView.showPaint = show
    }

    /**
     * Delegates to MaskView.reset, so what the nullable mask argument changes is decided there.
     */
    fun resetMask(mask: Bitmap?) {
        mMaskView.reset(mask)
    }

    fun getMaskBitmap(): Bitmap {
        // Throws NullPointerException if the mask view has not produced realBmp yet, so call it
        // only after a mask has been set up.
        return mMaskView.realBmp!!
    }

    //-----------------------------------------------------------------rotate-------------------------------------------------------------------
    fun setRotateCenter(x: Float?, y: Float?) {
        // The coordinates are nullable and passed unchanged to setCenter.
        mRotateEffectView.setCenter(x, y)
    }

    fun setRotateSize(size: Float) {
        mRotateEffectView.size = size
    }

    fun setRotateRate(size: Float) {
        // The parameter is named size but sets the rotation rate.
        mRotateEffectView.rate = size
    }

    fun setRotateAngle(size: Float) {
        // It also sets the angle, despite the parameter name size.
        mRotateEffectView.angle = size
    }

    fun setRotateOval(isOval: Boolean) {
        mRotateEffectView.isOval = isOval
    }
    //-----------------------------------------------------------------swing-------------------------------------------------------------------

    fun setSwingStart(x: Float?, y: Float?) {
        // The start and end points are set separately, each with nullable coordinates forwarded as
        // given.
        mSwingEffectView.setStartPoint(x, y)
    }

    fun setSwingEnd(x: Float?, y: Float?) {
        mSwingEffectView.setEndPoint(x, y)
    }

    fun setSwingSize(size: Float) {
        mSwingEffectView.size = size
    }

    fun setSwingCenter(size: Float) {
        // The value named size is stored as the swing center.
        mSwingEffectView.center = size
    }

    /**
     * Ends a gesture on the mask only. It skips the other effect views and never calls onFinish,
     * unlike the touch listener's moveEnd.
     */
    fun moveEnd(event: MotionEvent) {
        mMaskView.moveEnd(event)
    }

}
