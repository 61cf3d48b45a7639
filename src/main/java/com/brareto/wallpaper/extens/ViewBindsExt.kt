/*
 * Data-binding adapters that let layout attributes drive views: visibility (plain or with a
 * horizontal slide), click handlers, constraint ratios, a mask-edit button's label and background,
 * slider progress, image resources and video playback. The binding framework calls each top-level
 * function when its attribute values change. They share no state, and several skip their work on
 * null input, which leaves the view as it was.
 */
package com.brareto.wallpaper.extens

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brareto.effectui.glview.MaskMode
import com.brareto.wallpaper.R
import com.brareto.wallpaper.weight.SeekValueView

/**
 * view通用属性扩展
 */
@BindingAdapter("showOrGone")
fun bindVisibilityByShowOrGone(view: View, show: Boolean?) {
    // A null value counts as false, so an unset binding hides the view and takes it out of layout.
    view.visibility = if (show == true) View.VISIBLE else View.GONE
}

/**
 * view通用属性扩展
 */
@BindingAdapter("showOrInvisible")
fun bindVisibilityByShowOrInvisible(view: View, show: Boolean?) {
    view.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
}

/**
 * view通用属性扩展
 */
@BindingAdapter("showOrInvisibleAnim", "hide")
fun bindVisibilityByShowOrInvisibleWithAnim(view: View, show: Boolean?, hide: Boolean?) {
    // Returning early when the view is already in the target state keeps repeated bindings with
    // the same value from restarting the slide.
    val curVis = view.visibility
    val targetVis = if (show == true) View.VISIBLE else View.INVISIBLE
    if (curVis == targetVis) {
        return
    }
    if (show == true) {
        view.visibility = targetVis
        // The view slides in from one width to the left. A 200px-wide view starts at translationX
        // -200 and reaches 0 in 300 ms. A view not yet laid out has width 0, so it just appears.
        val animator = ValueAnimator.ofFloat(-view.width.toFloat(), 0f)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            view.translationX = animation.animatedValue as Float
        }
        animator.start()
    } else {
        // Hiding animates only when hide is true. Otherwise the view turns invisible at once.
        if (hide == true) {
            // A GONE view is made visible so the slide-out can be seen.
            view.visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(0f, -view.width.toFloat())
            animator.duration = 300
            animator.addUpdateListener { animation ->
                view.translationX = animation.animatedValue as Float
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Visibility changes only after the slide ends. translationX is left at -width,
                // and the show branch starts from that same offset.
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
        } else {
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * click
 */
@BindingAdapter("onClick")
fun onClick(view: View, call: (View.() -> Unit)? = null) {
    // With a null lambda nothing is set, so any existing listener stays. Otherwise the lambda goes
    // to the View.onClick extension with the view as receiver.
    call?.run {
        view.onClick(action = this)
    }
}

/**
 * click，无动画
 */
@BindingAdapter("onClickNoAnim")
fun onClickNoAnim(view: View, call: (View.() -> Unit)? = null) {
    call?.run {
        view.onClickNoAnim(action = this)
    }
}


@BindingAdapter("layout_constraintDimensionRatio")
fun bindConstraintDimensionRatio(view: View, ratio: String?) {
    // A null or empty ratio leaves the current ratio unchanged.
    if (!ratio.isNullOrEmpty()) {
        // The cast throws ClassCastException unless the view's layout params are
        // ConstraintLayout's, meaning its parent is a ConstraintLayout.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = ratio
        // Assigning the params back triggers a relayout with the new ratio.
        view.layoutParams = lp
    }
}

@BindingAdapter("curMaskMode", "maskMode")
fun setMaskMode(view: TextView, curMaskMode: MaskMode, maskMode: MaskMode) {
    // When this button's mode is the current mask mode, it shows the close-edit label on gray.
    // Otherwise it shows the edit prompt on red.
    if (curMaskMode == maskMode) {
        view.text = "关闭编辑"
        view.setBackgroundResource(R.drawable.wallpaper_btn_gray)
    } else {
        view.text = "点击编辑"
        view.setBackgroundResource(R.drawable.wallpaper_btn_red)
    }
}

@BindingAdapter("value", "index")
fun setXY(view: SeekValueView, value: String?, index: Int) {
    if (value != null) {
        // The value is expected as "x,y". For "0.3,0.7" with index 1, progress becomes 0.7. Other
        // part counts or an index outside 0..1 are ignored, and non-numeric text throws
        // NumberFormatException.
        val values = value.split(",")
        if (values.size == 2 && index >= 0 && index < 2) {
            view.setProgressValue(values[index].toFloat())
        }
    }
}

@BindingAdapter("value")
fun setValue(view: SeekValueView, value: String?) {
    if (value != null) {
        // toFloat throws NumberFormatException on non-numeric text.
        view.setProgressValue(value.toFloat())
    }
}

@BindingAdapter("imageRes")
fun setImage(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter("videoUrl")
fun playVideo(playerView: StyledPlayerView, url: String?) {
    // A null URL leaves the player untouched.
    if (url != null) {
        playerView.startPlay(url)
    }
}
