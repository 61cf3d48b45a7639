/*
 * Joins points as "x,y" with five decimals in Locale.US, separated by colons, after applying the
 * interceptor; (0.5, 1) and (2, 3) give "0.50000,1.00000:2.00000,3.00000".
 */
package com.brareto.wallpaper.extens

import android.graphics.PointF
import java.util.Locale

fun transformPointsToString(points: List<PointF>, pointInterceptor: (PointF) -> (PointF) = { it })
        : String = points.joinToString(":") {
    pointInterceptor.invoke(it).let { p ->
        "${"%.5f".format(Locale.US, p?.x ?: it.x)}," +
                "${"%.5f".format(Locale.US, p?.y ?: it.y)}"
    }
}
