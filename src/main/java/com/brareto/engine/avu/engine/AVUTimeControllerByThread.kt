/*
 * Runs playback on its own thread that renders, sleeps for what remains of one frame step and then
 * advances the shared time, trimming each sleep by how late the previous tick finished. _isPlaying
 * and threadCount keep a single loop running, stop() clears the flag and interrupts the thread,
 * and callbacks are posted to the main looper.
 */
package com.brareto.engine.avu.engine

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.brareto.engine.base.controller.BaseTimeController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.math.max

/**
 * 编辑器的时间控制器
 */
internal class AVUTimeControllerByThread(private val avuProject: AVUProject, private val lifecycleOwner: LifecycleOwner) : BaseTimeController() {

    override val maxTimeMs: Long
        get() {
            return avuProject.config.exportDurationMs
        }

    private val _isPlaying = AtomicBoolean(false)

    override val isPlaying: Boolean
        get() = _isPlaying.get()

    private val sleepStep: Long
        get() {
            return 1000L / avuProject.config.canvasConfig.fps
        }

    private var thread: Thread? = null

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val threadCount = AtomicInteger(0)

    override fun play(loop: Boolean) {
        synchronized(this) {
            // Refused while an earlier thread is still counted or the flag is already set;
            // getAndSet claims the flag atomically.
            if (threadCount.get() > 0 || _isPlaying.getAndSet(true)) return
            thread = thread {
                threadCount.incrementAndGet()
                mainHandler.post { dispatchPlayListeners(true) }
                var delayMs = 0L
                while (_isPlaying.get()) {
                    val startTime = System.currentTimeMillis()
                    // Past the end without looping, stop() interrupts this same thread, so the
                    // sleep below throws at once and the loop exits without advancing time.
                    if (curTimeMs > maxTimeMs) {
                        if (loop) _curTimeMs.set(0L)
                        else stop()
                    }
                    //渲染
                    avuProject.coreRender.requestRender()
                    //计算渲染耗时
                    val renderMs = System.currentTimeMillis() - startTime
                    // At 25 fps the step is 40; a previous overshoot of 2 and a 5 ms render give a
                    // 33 ms sleep, clamped at 0 when the tick is already late.
                    val sleepMs = max(0L, sleepStep - delayMs - renderMs)
                    try {
                        Thread.sleep(sleepMs)
                    } catch (e: Exception) {
                        break
                    }
                    _curTimeMs.addAndGet(sleepStep)
                    mainHandler.post { dispatchProgressListener() }
                    // Overshoot of this tick beyond its budget of sleepStep minus the last
                    // overshoot; a tick taking 39 ms against a budget of 38 yields 1, shortening
                    // the next sleep by 1 ms.
                    delayMs = System.currentTimeMillis() - startTime - (sleepStep - delayMs)
                }
                // Counted out before the listeners hear of the stop, so a play() they start is not refused.
                threadCount.decrementAndGet()
                mainHandler.post { dispatchPlayListeners(false) }
            }
        }
    }

    override fun stop() {
        synchronized(this) {
            _isPlaying.set(false)
            try {
                thread?.interrupt()
            } catch (e: Throwable) {
            }
        }
    }

    override fun seekTo(ms: Long) {
        _curTimeMs.set(ms)
        mainHandler.post {
            dispatchSeekListeners()
            dispatchProgressListener()
        }
    }
}
