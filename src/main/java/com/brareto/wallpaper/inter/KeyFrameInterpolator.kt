/*
 * Lists keyframe easing curves, each paired with two drawable resources: an icon for the normal
 * state and one for the selected state. The entries run linear first, then the ease-in, ease-out
 * and ease-in-out families, each in quad, cubic, quart, quint order. Ordinals follow this
 * declaration order.
 */
package com.brareto.wallpaper.inter

import com.brareto.wallpaper.R

enum class KeyFrameInterpolator(
    val normalIcon: Int,
    val selectedIcon: Int
) {
    /**
     * The drawable numbers follow power rather than family. Quad uses 2, 3 and 4 for in, out and
     * in-out, so one family's icons step by three: 2, 5, 8, 11 for ease-in. Keep this mapping when
     * adding or reordering entries.
     */
    LINEAR(normalIcon = R.drawable.wallpaper_interpolator_1_normal, selectedIcon = R.drawable.wallpaper_interpolator_1_selected),

    EaseInQuad(normalIcon = R.drawable.wallpaper_interpolator_2_normal, selectedIcon = R.drawable.wallpaper_interpolator_2_selected),
    EaseInCubic(normalIcon = R.drawable.wallpaper_interpolator_5_normal, selectedIcon = R.drawable.wallpaper_interpolator_5_selected),
    EaseInQuart(normalIcon = R.drawable.wallpaper_interpolator_8_normal, selectedIcon = R.drawable.wallpaper_interpolator_8_selected),
    EaseInQuint(normalIcon = R.drawable.wallpaper_interpolator_11_normal, selectedIcon = R.drawable.wallpaper_interpolator_11_selected),

    EaseOutQuad(normalIcon = R.drawable.wallpaper_interpolator_3_normal, selectedIcon = R.drawable.wallpaper_interpolator_3_selected),
    EaseOutCubic(normalIcon = R.drawable.wallpaper_interpolator_6_normal, selectedIcon = R.drawable.wallpaper_interpolator_6_selected),
    EaseOutQuart(normalIcon = R.drawable.wallpaper_interpolator_9_normal, selectedIcon = R.drawable.wallpaper_interpolator_9_selected),
    EaseOutQuint(normalIcon = R.drawable.wallpaper_interpolator_12_normal, selectedIcon = R.drawable.wallpaper_interpolator_12_selected),

    EaseInOutQuad(normalIcon = R.drawable.wallpaper_interpolator_4_normal, selectedIcon = R.drawable.wallpaper_interpolator_4_selected),
    EaseInOutCubic(normalIcon = R.drawable.wallpaper_interpolator_7_normal, selectedIcon = R.drawable.wallpaper_interpolator_7_selected),
    EaseInOutQuart(normalIcon = R.drawable.wallpaper_interpolator_10_normal, selectedIcon = R.drawable.wallpaper_interpolator_10_selected),
    EaseInOutQuint(normalIcon = R.drawable.wallpaper_interpolator_13_normal, selectedIcon = R.drawable.wallpaper_interpolator_13_selected),
}
