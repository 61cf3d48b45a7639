/*
 * Catalogue of easing curves offered for keyframes, pairing each engine AVUInterpolator with a
 * normal drawable, a selected drawable and a display label. Declaration order groups the curves by
 * direction: linear first, then ease-in, ease-out and ease-in-out, each going from quad to quint.
 * ordinal and values() follow that order.
 */
package com.brareto.wallpaper.widget.timeline.impl

import com.brareto.engine.avu.keyframe.AVUEaseInCubicInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInOutCubicInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInOutQuadInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInOutQuartInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInOutQuintInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInQuadInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInQuartInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseInQuintInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseOutCubicInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseOutQuadInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseOutQuartInterpolator
import com.brareto.engine.avu.keyframe.AVUEaseOutQuintInterpolator
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.wallpaper.R

/**
 * interpolator is the engine object that shapes the motion. normalIcon and selectedIcon are
 * drawable resource ids for the two selection states, and interpolatorName is the text shown to
 * the user.
 */
enum class KeyFrameInterpolator(val normalIcon: Int, val selectedIcon: Int,
                                val interpolatorName: String, val interpolator: AVUInterpolator) {
    LINEAR(R.drawable.new_flow_pic_interpolator_1_normal, R.drawable.new_flow_pic_interpolator_1_selected, "匀速", AVULinearInterpolator),
    /**
     * Icon numbers follow power first and direction second, not this declaration order. Quad uses
     * 2, 3 and 4 for in, out and in-out, cubic uses 5 to 7, quart 8 to 10 and quint 11 to 13, so
     * EaseInCubic takes 5 while EaseOutQuad takes 3.
     */
    EaseInQuad(R.drawable.new_flow_pic_interpolator_2_normal, R.drawable.new_flow_pic_interpolator_2_selected, "加速01", AVUEaseInQuadInterpolator),
    EaseInCubic(R.drawable.new_flow_pic_interpolator_5_normal, R.drawable.new_flow_pic_interpolator_5_selected, "加速02", AVUEaseInCubicInterpolator),
    EaseInQuart(R.drawable.new_flow_pic_interpolator_8_normal, R.drawable.new_flow_pic_interpolator_8_selected, "加速03", AVUEaseInQuartInterpolator),
    EaseInQuint(R.drawable.new_flow_pic_interpolator_11_normal, R.drawable.new_flow_pic_interpolator_11_selected, "加速04", AVUEaseInQuintInterpolator),
    /**
     * Labels carry a suffix 01 to 04 that matches quad, cubic, quart and quint within each
     * direction group.
     */
    EaseOutQuad(R.drawable.new_flow_pic_interpolator_3_normal, R.drawable.new_flow_pic_interpolator_3_selected, "减速01", AVUEaseOutQuadInterpolator),
    EaseOutCubic(R.drawable.new_flow_pic_interpolator_6_normal, R.drawable.new_flow_pic_interpolator_6_selected, "减速02", AVUEaseOutCubicInterpolator),
    EaseOutQuart(R.drawable.new_flow_pic_interpolator_9_normal, R.drawable.new_flow_pic_interpolator_9_selected, "减速03", AVUEaseOutQuartInterpolator),
    EaseOutQuint(R.drawable.new_flow_pic_interpolator_12_normal, R.drawable.new_flow_pic_interpolator_12_selected, "减速04", AVUEaseOutQuintInterpolator),
    EaseInOutQuad(R.drawable.new_flow_pic_interpolator_4_normal, R.drawable.new_flow_pic_interpolator_4_selected, "减-加-减01", AVUEaseInOutQuadInterpolator),
    EaseInOutCubic(R.drawable.new_flow_pic_interpolator_7_normal, R.drawable.new_flow_pic_interpolator_7_selected, "减-加-减02", AVUEaseInOutCubicInterpolator),
    EaseInOutQuart(R.drawable.new_flow_pic_interpolator_10_normal, R.drawable.new_flow_pic_interpolator_10_selected, "减-加-减03", AVUEaseInOutQuartInterpolator),
    EaseInOutQuint(R.drawable.new_flow_pic_interpolator_13_normal, R.drawable.new_flow_pic_interpolator_13_selected, "减-加-减04", AVUEaseInOutQuintInterpolator),
}
