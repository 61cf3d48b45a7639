package com.brareto

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The tests' one wait on the app's work in other threads, with the main looper running meanwhile. */
object Waits {

    /**
     * Runs the main looper (its clock [stepMs] on each turn; 0 leaves the clock) until [done] holds, [pauseMs] of wall
     * time between turns, at most [seconds] of pauses; then fails naming [what], or with [fail] false just returns.
     */
    @JvmStatic
    @JvmOverloads
    fun until(what: String, seconds: Int = 20, stepMs: Long = 0, fail: Boolean = true, pauseMs: Long = 50, done: () -> Boolean) {
        for (i in 0 until seconds * 1000 / pauseMs) {
            if (stepMs > 0) ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(pauseMs)
        }
        if (fail) throw AssertionError("timed out: $what")
    }
}
