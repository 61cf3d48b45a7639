package com.brareto

import android.os.Handler
import android.os.Looper
import com.syrira.common.utils.vcoreutil.TimeCount
import java.time.Duration
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timerTask
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** The tests' one wait on the app's work in other threads, with the main looper running meanwhile. */
object Waits {

    /**
     * Runs the main looper (its clock [stepMs] on each turn; 0 leaves the clock) until [done] holds, [pauseMs] of wall
     * time between turns, at most [seconds] of pauses; then fails naming [what], or with [fail] false just returns.
     * [bounded] turns use [turn] instead of idling the looper.
     */
    @JvmStatic
    @JvmOverloads
    fun until(what: String, seconds: Int = 20, stepMs: Long = 0, fail: Boolean = true, pauseMs: Long = 50, bounded: Boolean = false, done: () -> Boolean) {
        for (i in 0 until seconds * 1000 / pauseMs) {
            if (bounded) turn(stepMs)
            else if (stepMs > 0) ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(pauseMs)
        }
        if (fail) throw AssertionError("timed out: $what")
    }

    /**
     * Moves the main looper's clock [stepMs] on, then runs at most [max] of its due tasks. Unlike idling, it returns
     * while a coroutine on the main thread polls with yield() (the engine's waits for the render thread do): each
     * yield posts it again at once, so an idle never ends and the main clock never reaches the render's next turn.
     */
    @JvmStatic
    fun turn(stepMs: Long, max: Int = 1000) {
        if (stepMs > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(stepMs))
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        while (!looper.isIdle && n++ < max) looper.runOneTask()
    }

    /**
     * Runs [step], a call that idles the main looper (ActivityController.setup() does), but fails naming [what] after
     * [seconds]: while a coroutine polls with yield() on the main thread (see [turn]) an idle would never end.
     */
    @JvmStatic
    fun <T> bounded(what: String, seconds: Long = 60, step: () -> T): T {
        val done = AtomicBoolean()
        val timer = Timer(true)
        timer.schedule(timerTask {
            Handler(Looper.getMainLooper()).post { if (!done.get()) throw AssertionError("timed out: $what (the main looper never idles)") }
        }, seconds * 1000)
        try {
            return step()
        } finally {
            done.set(true)
            timer.cancel()
        }
    }

    /**
     * Forgets the last tap that TimeCount's guards (isFastClick, isQuickClick) remember, as a few seconds later on a
     * device. The guards read System.currentTimeMillis, which Robolectric answers with the main looper's clock: it
     * starts again with each test while the guards' last tap (static) stays, so sleeping lets no tap through.
     */
    @JvmStatic
    fun forgetLastTap() = TimeCount::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, -10_000L) }
}
