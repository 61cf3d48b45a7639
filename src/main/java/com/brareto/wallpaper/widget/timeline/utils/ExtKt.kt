/*
 * Converts dp or sp values to whole pixels with the system display metrics, adding 0.5 before
 * truncating, so 50 dp at density 2.75 gives 138 px.
 */
package com.brareto.wallpaper.widget.timeline.utils

import android.content.res.Resources

fun Float.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Float.getSp(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
fun Int.getSp(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
