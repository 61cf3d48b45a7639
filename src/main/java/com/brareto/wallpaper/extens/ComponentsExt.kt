package com.brareto.wallpaper.extens

import android.content.res.Resources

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
