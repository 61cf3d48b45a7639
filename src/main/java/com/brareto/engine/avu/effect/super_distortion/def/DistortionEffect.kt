package com.brareto.engine.avu.effect.super_distortion.def

import android.graphics.PointF

/**
 * Splits the list row-major and copies each point. Example: with rows 2 and cols 3, row 1 col 2
 * comes from index 5. A size mismatch returns an empty list.
 */
fun ArrayList<PointF>.foldArrayList(rows: Int, cols: Int): ArrayList<ArrayList<PointF>> {
    val result = ArrayList<ArrayList<PointF>>()
    if (rows * cols != size) return result

    for (i in 0 until rows) {
        val tmp = ArrayList<PointF>()
        for (y in 0 until cols) {
            tmp.add(PointF().apply {
                x = get(i * cols + y).x
                this.y = get(i * cols + y).y
            })
        }
        result.add(tmp)
    }
    return result
}

/**
 * Returns the keyframes around curTimeMs, matching the interval (prev.timeMs, next.timeMs]. This
 * assumes the list is sorted by timeMs. At 0 the result is (null, first), at maxTimeMs it is
 * (last, null), and a time outside [0, maxTimeMs] gives (null, null).
 */
inline fun List<DistortionKeyFrame>.findByTime(
    curTimeMs: Long,
    maxTimeMs: Long
): Pair<DistortionKeyFrame?, DistortionKeyFrame?> {
    if (curTimeMs == 0L) return null to firstOrNull()
    if (curTimeMs == maxTimeMs) return lastOrNull() to null
    var prev: DistortionKeyFrame? = null
    var next: DistortionKeyFrame? = null
    if (curTimeMs > maxTimeMs / 2) {
        for (index in size downTo 0) {
            val tmpPrev = getOrNull(index - 1)
            val tmpNext = getOrNull(index)
            val prevTimeMs = tmpPrev?.timeMs ?: 0L
            val nextTimeMs = tmpNext?.timeMs ?: maxTimeMs
            if (curTimeMs in prevTimeMs + 1..nextTimeMs) {
                prev = tmpPrev
                next = tmpNext
                break
            }
        }
    } else {
        for (index in 0..size) {
            val tmpPrev = getOrNull(index - 1)
            val tmpNext = getOrNull(index)
            val prevTimeMs = tmpPrev?.timeMs ?: 0L
            val nextTimeMs = tmpNext?.timeMs ?: maxTimeMs
            if (curTimeMs in prevTimeMs + 1..nextTimeMs) {
                prev = tmpPrev
                next = tmpNext
                break
            }
        }
    }

    return prev to next
}
