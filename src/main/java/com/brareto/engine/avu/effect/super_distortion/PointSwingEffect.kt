package com.brareto.engine.avu.effect.super_distortion

/**
 * Expects the list sorted by curTimeMs. Returns the keyframes on either side of curTimeMs, where
 * null stands for time 0 before or maxTimeMs after.
 */
fun List<PointSwingEffectKeyFrame>.findByTime(
    curTimeMs: Long,
    maxTimeMs: Long
): Pair<PointSwingEffectKeyFrame?, PointSwingEffectKeyFrame?> {
    return when (curTimeMs) {
        0L -> {
            null to firstOrNull()
        }

        maxTimeMs -> {
            lastOrNull() to null
        }

        else -> {
            // In the second half the search starts from the end; the result is the same, only
            // reached in fewer steps.
            if (curTimeMs > maxTimeMs / 2) {
                for (i in size downTo 0) {
                    val lowLevel = getOrNull(i - 1)
                    val highLevel = getOrNull(i)
                    val lowTimeMs = lowLevel?.curTimeMs ?: 0L
                    val highTimeMs = highLevel?.curTimeMs ?: maxTimeMs
                    // Each gap is (low, high]. With keyframes at 100 and 300, time 300 gives (100,
                    // 300) and time 100 gives (null, 100).
                    if (lowTimeMs + 1 <= curTimeMs && curTimeMs <= highTimeMs) {
                        return lowLevel to highLevel
                    }
                }
                null to null
            } else {
                for (i in 0..size) {
                    val lowLevel = getOrNull(i - 1)
                    val highLevel = getOrNull(i)
                    val lowTimeMs = lowLevel?.curTimeMs ?: 0L
                    val highTimeMs = highLevel?.curTimeMs ?: maxTimeMs
                    if (lowTimeMs + 1 <= curTimeMs && curTimeMs <= highTimeMs) {
                        return lowLevel to highLevel
                    }
                }
                null to null
            }
        }
    }
}
