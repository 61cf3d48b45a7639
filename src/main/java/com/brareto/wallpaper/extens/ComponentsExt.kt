/*
 * Converts dp and sp values to pixel ints using the system display metrics, and adds click
 * listeners that ignore repeated taps within an interval. Adding 0.5 before truncating rounds
 * halves up, so 10 dp at density 2.75 gives 28 px.
 */
package com.brareto.wallpaper.extens

import android.content.res.Resources
import android.os.SystemClock
import android.view.View

/** 小数value的dp尺寸 */
val Float.dp
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 数字value的dp尺寸 */
val Int.dp
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 小数value的sp尺寸 */
val Float.sp
    get() =
        (((this * Resources.getSystem().displayMetrics.scaledDensity) + 0.5f).toInt())

/** 数字value的sp尺寸 */
val Int.sp
    get() =
        (((this * Resources.getSystem().displayMetrics.scaledDensity) + 0.5f).toInt())

/** 点击：interval 毫秒内只响应一次，按下时缩放一下 */
fun View.onClick(interval: Long = 500L, action: (View) -> Unit) {
    // Each accepted click scales the view to 0.92 over 80 ms and then back over 80 ms; action runs
    // at once without waiting for the animation.
    setThrottledClick(interval) {
        it.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80)
            .withEndAction { it.animate().scaleX(1f).scaleY(1f).setDuration(80) }
        action(it)
    }
}

/** 点击，无动画 */
fun View.onClickNoAnim(interval: Long = 500L, action: (View) -> Unit) {
    setThrottledClick(interval, action)
}

private fun View.setThrottledClick(interval: Long, action: (View) -> Unit) {
    // Per-listener time of the last accepted click; 0 means there has been none yet, so the first
    // click always passes.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With a 500 ms interval, clicks at 1000 and 1300 ms mean the second one is dropped and
        // last stays at 1000, so a click at 1500 passes.
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        action(it)
    }
}
