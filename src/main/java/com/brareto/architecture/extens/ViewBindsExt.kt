/*
 * Data-binding adapters for XML attributes covering visibility, clicks, constraint ratios and
 * animated margins, card elevation, card background, scale and text color. Most animated adapters
 * start from the view's current value. They keep their ValueAnimator in a view tag under a
 * dedicated id and cancel the previous one on each rebind, so successive bindings don't overlap.
 */
package com.brareto.architecture.extens

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.brareto.architecture.R

@BindingAdapter("showOrGone")
fun bindVisibilityByShowOrGone(view: View, show: Boolean?) {
    // Null and false both give GONE, so an unset binding removes the view from layout.
    view.visibility = if (show==true) View.VISIBLE else View.GONE
}

@BindingAdapter("showOrInvisible")
fun bindVisibilityByShowOrInvisible(view: View, show: Boolean?) {
    view.visibility = if (show==true) View.VISIBLE else View.INVISIBLE
}

//点击事件
@BindingAdapter("onClick")
fun onClick(view: View, call: ((View) -> Unit)? = null) {
    // A null lambda returns early and leaves whatever listener is already set untouched.
    call ?: return
    view.onClick(call = call)
}

//点击事件
@BindingAdapter("onClickNoAnim")
fun onClickNoAnim(view: View, call: ((View) -> Unit)? = null) {
    call ?: return
    view.onClickNoAnim(call = call)
}

@BindingAdapter("layout_constraintDimensionRatio")
fun bindConstraintDimensionRatio(view: View, ratio: String?) {
    // Null or empty ratios are skipped. The cast expects ConstraintLayout params, and reassigning
    // layoutParams makes the new ratio apply.
    if(!ratio.isNullOrEmpty()){
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        view.layoutParams = layoutParams
    }
}

@SuppressLint("Recycle")
@BindingAdapter("marginAnim")
fun marginBind(view: View, margin: Int) {
    val animator = view.getTag(R.id.base_marginAnimKey) as? ValueAnimator
    animator?.cancel()
    // margin is a dimension resource id; all four sides animate to this same pixel value,
    // truncated to an integer first.
    val lastMarginValue = view.resources.getDimension(margin).toInt().toFloat()
    val layoutParams = view.layoutParams as MarginLayoutParams
    val lastLeft = layoutParams.leftMargin.toFloat()
    val lastTop = layoutParams.topMargin.toFloat()
    val lastRight = layoutParams.rightMargin.toFloat()
    val lastBottom = layoutParams.bottomMargin.toFloat()
    // Progress runs from 0 to 1 and each side is interpolated from its own start margin; e.g. a
    // left margin going from 8 to 24 is 16 at progress 0.5.
    ValueAnimator.ofFloat(0F, 1F).apply {
        addUpdateListener {
            val progress = it.animatedValue as Float
            (view.layoutParams as MarginLayoutParams).apply {
                this@apply.leftMargin = getValueByProgress(lastLeft, lastMarginValue, progress).toInt()
                this@apply.rightMargin = getValueByProgress(lastRight, lastMarginValue, progress).toInt()
                this@apply.topMargin = getValueByProgress(lastTop, lastMarginValue, progress).toInt()
                this@apply.bottomMargin = getValueByProgress(lastBottom, lastMarginValue, progress).toInt()
                view.layoutParams = this@apply
            }
        }
    }.also {
        it.start()
        view.setTag(R.id.base_marginAnimKey, it)
    }
}

@SuppressLint("Recycle")
@BindingAdapter("cardElevationAnim")
fun cardElevationAnim(cardView: CardView, @DimenRes ele: Int) {
    val lastCardElevation = cardView.cardElevation
    val lastBundle = cardView.resources.getDimension(ele)
    val lastA = cardView.getTag(R.id.base_cardElevationAnimKey) as? ValueAnimator
    lastA?.cancel()
    // Starts from the live elevation, so a rebind mid-animation continues from where the cancelled
    // animator stopped.
    ValueAnimator.ofFloat(lastCardElevation, lastBundle).apply {
        addUpdateListener {
            cardView.cardElevation = it.animatedValue as Float
        }
    }.also {
        it.start()
        cardView.setTag(R.id.base_cardElevationAnimKey, it)
    }

}

@SuppressLint("Recycle")
@BindingAdapter("cardBackgroundAnim")
fun cardBackgroundAnim(cardView: CardView, @ColorRes color: Int) {
    val lastColor = cardView.cardBackgroundColor.defaultColor
    val lastColor1 = cardView.resources.getColor(color)
    val lastA = cardView.getTag(R.id.base_cardBackgroundAnimKey) as? ValueAnimator
    lastA?.cancel()
    // ofArgb interpolates each ARGB channel separately, so colors blend smoothly instead of
    // jumping as plain integer interpolation would.
    ValueAnimator.ofArgb(lastColor, lastColor1).apply {
        addUpdateListener {
            cardView.setCardBackgroundColor(it.animatedValue as Int)
        }
    }.also {
        it.start()
        cardView.setTag(R.id.base_cardBackgroundAnimKey, it)
    }
}

@BindingAdapter("scaleAnim")
fun scaleAnim(view: View, scale: Float) {
    // view.animate() reuses the view's ViewPropertyAnimator, which handles an overlapping scale
    // change itself, so no tag is stored.
    view.animate()
        .scaleX(scale)
        .scaleY(scale)
        .start()
}

@BindingAdapter("textColorAnim")
fun textColorAnim(textView: TextView, @ColorRes color: Int) {
    // Starts from the default-state text color, not any pressed or selected state color.
    val lastColor = textView.textColors.defaultColor
    val targetColor = textView.resources.getColor(color)
    val animator = textView.getTag(R.id.base_textColorAnimKey) as? ValueAnimator
    animator?.cancel()
    ValueAnimator.ofArgb(lastColor, targetColor).apply {
        addUpdateListener {
            textView.setTextColor(it.animatedValue as Int)
        }
    }.also {
        it.start()
        textView.setTag(R.id.base_textColorAnimKey, it)
    }
}

/**
 * Linear interpolation: start 10, end 30 and progress 0.25 give 15.
 */
private fun getValueByProgress(
    startValue: Float, endValue: Float, progress: Float
) = startValue + (endValue - startValue) * progress
