/*
 * Looks up keyframe values by playback time over lists of keyframes that are expected to be sorted
 * by ascending timeMs. getValueByTime finds the two frames around a time with
 * findBeforeAndAfterByTime and passes them to AVUKeyFrameComputer. findBeforeAndAfterByTime2
 * repeats that search for lists of mixed value types. findByTime instead matches one frame within
 * a time tolerance.
 */
package com.brareto.engine.avu.keyframe

/**
 * This is mutable and shared: changing it changes the default tolerance of every later findByTime
 * call.
 */
var KEY_FRAME_MIN_TIME = 30L

fun <T> List<BaseKeyFrame<T>>.getValueByTime(curTimeMs: Long, defaultVal: T): T {
    // An empty list never reaches the search and yields the caller's default.
    if (isEmpty()) return defaultVal
    val (before, after) = findBeforeAndAfterByTime(curTimeMs)
    return AVUKeyFrameComputer.compute(before, after, defaultVal, curTimeMs)
}

fun <T> List<BaseKeyFrame<T>>.toString2(): String {
    val b = StringBuilder()
    // Frames are joined with no separator, for example
    // "(timeMs:0|value:1.0)(timeMs:100|value:2.0)".
    forEach { b.append("(timeMs:${it.timeMs}|value:${it.value})") }
    return b.toString()
}

/**
 * Returns the keyframes surrounding [curTimeMs]; either side may be null.
 */
fun <T> List<BaseKeyFrame<T>>.findBeforeAndAfterByTime(curTimeMs: Long): Pair<BaseKeyFrame<T>?, BaseKeyFrame<T>?> {
    val lastTimeMs = lastOrNull()?.timeMs ?: 0L
    val before: BaseKeyFrame<T>?
    val after: BaseKeyFrame<T>?
    when {
        // A time at or below zero comes before every frame, so only the first frame is returned,
        // as after.
        curTimeMs <= 0L -> {
            before = null
            after = firstOrNull()
        }
        curTimeMs > lastTimeMs -> {
            before = lastOrNull()
            after = null
        }
        else -> {
            // The scan runs from the end when the time is past half of the last frame's time, and
            // from the start otherwise. Both directions find the same pair.
            val middle = lastTimeMs / 2
            if (curTimeMs > middle) {
                for (i in size downTo 0) {
                    val currentItem = getOrNull(i - 1)
                    val lastItem = getOrNull(i)
                    val currentStartTime = (currentItem?.timeMs ?: 0L)
                    val currentEndTime = (lastItem?.timeMs ?: lastTimeMs)
                    // Index i pairs frame i-1 with frame i and matches times in (previous time,
                    // frame time]. For frames at 100, 200 and 400 and a time of 150, i=0 covers
                    // 1..100 and i=1 covers 101..200, so the result is (frame 100, frame 200).
                    if (curTimeMs in (currentStartTime + 1..currentEndTime)) {
                        return Pair(currentItem, lastItem)
                    }
                }
            } else {
                for (i in 0..size) {
                    val currentItem = getOrNull(i - 1)
                    val lastItem = getOrNull(i)
                    val currentStartTime = (currentItem?.timeMs ?: 0L)
                    val currentEndTime = (lastItem?.timeMs ?: lastTimeMs)
                    if (curTimeMs in (currentStartTime + 1..currentEndTime)) {
                        return Pair(currentItem, lastItem)
                    }
                }
            }
            // This point is reached only when no segment matched, which happens on an unsorted
            // list.
            before = null
            after = null
        }
    }
    return Pair(before, after)
}

/**
 * Returns the keyframes surrounding [curTimeMs]; either side may be null.
 */
fun List<BaseKeyFrame<*>>.findBeforeAndAfterByTime2(
    curTimeMs: Long,
): Pair<BaseKeyFrame<*>?, BaseKeyFrame<*>?> {
    val lastTimeMs = lastOrNull()?.timeMs ?: 0L
    val before: BaseKeyFrame<*>?
    val after: BaseKeyFrame<*>?
    when {
        curTimeMs <= 0L -> {
            before = null
            after = firstOrNull()
        }
        curTimeMs > lastTimeMs -> {
            before = lastOrNull()
            after = null
        }
        else -> {
            val middle = lastTimeMs / 2
            if (curTimeMs > middle) {
                for (i in size downTo 0) {
                    val currentItem = getOrNull(i - 1)
                    val lastItem = getOrNull(i)
                    val currentStartTime = (currentItem?.timeMs ?: 0L)
                    val currentEndTime = (lastItem?.timeMs ?: lastTimeMs)
                    if (curTimeMs in (currentStartTime + 1..currentEndTime)) {
                        return Pair(currentItem, lastItem)
                    }
                }
            } else {
                for (i in 0..size) {
                    val currentItem = getOrNull(i - 1)
                    val lastItem = getOrNull(i)
                    val currentStartTime = (currentItem?.timeMs ?: 0L)
                    val currentEndTime = (lastItem?.timeMs ?: lastTimeMs)
                    if (curTimeMs in (currentStartTime + 1..currentEndTime)) {
                        return Pair(currentItem, lastItem)
                    }
                }
            }
            before = null
            after = null
        }
    }
    return Pair(before, after)
}

/**
 * The first frame within rangeTime wins, not the closest. For frames at 100 and 120 and a time of
 * 115, both are within 30 and 100 is returned.
 */
fun <T> List<BaseKeyFrame<T>>.findByTime(
    curTimeMs: Long,
    rangeTime: Long = KEY_FRAME_MIN_TIME
): BaseKeyFrame<T>? {
    for (i in 0 until size) {
        val currentItem = getOrNull(i)
        val currentStartTime = currentItem?.timeMs ?: 0L
        if (Math.abs(currentStartTime - curTimeMs) <= rangeTime) {
            return currentItem
        }
    }
    return null
}
