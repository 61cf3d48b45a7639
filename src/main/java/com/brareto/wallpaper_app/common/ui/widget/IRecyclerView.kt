/*
 * A RecyclerView subclass that sets up a layout animation on creation, so child views animate in
 * one after another as they are laid out.
 */
package com.brareto.wallpaper_app.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.recyclerview.widget.RecyclerView

import com.brareto.wallpaper_app.common.R

/**
 * The only constructor takes a non-null AttributeSet, so this view is built through layout XML
 * inflation, not from code with a Context alone.
 */
class IRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    init {
        initStartAnim()
    }

    private fun initStartAnim() {
        var animation: Animation = AnimationUtils.loadAnimation(context, R.anim.list_anim)
        var layoutAnimationController = LayoutAnimationController(animation).apply {
            order = LayoutAnimationController.ORDER_NORMAL
            // The delay is a fraction of the animation's duration per child, so with ORDER_NORMAL
            // the third child starts 0.6 durations after the first.
            delay = 0.3f
        }
        this.layoutAnimation = layoutAnimationController
    }
}
