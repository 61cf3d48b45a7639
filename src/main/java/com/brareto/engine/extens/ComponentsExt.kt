/*
 * Converts dp and sp sizes to pixels using the system display metrics.
 */
package com.brareto.engine.extens

import android.content.res.Resources

/**
 * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5
 * = 28.
 */
val Float.dp get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Float.sp get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
val Int.sp get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * dp in pixels, as a Float for paint sizes.
 */
fun getDp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
