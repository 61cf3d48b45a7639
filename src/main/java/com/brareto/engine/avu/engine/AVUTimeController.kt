/*
 * Advances the shared playback time one frame step per tick in a coroutine on Dispatchers.Default
 * tied to the owner's lifecycle, requesting a render each tick and posting listener callbacks to
 * the main dispatcher. stop() cancels that job, and seekTo() writes the counter, which the loop
 * continues from on its next tick.
 */
package com.brareto.engine.avu.engine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.base.controller.BaseTimeController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * 编辑器的时间控制器
 */
internal class AVUTimeController(private val avuProject: AVUProject, private val lifecycleOwner: LifecycleOwner) : BaseTimeController() {

    private val scope: CoroutineScope by lazy { (lifecycleOwner.lifecycleScope + Dispatchers.Default) }

    override val maxTimeMs: Long
        get() {
            return avuProject.config.exportDurationMs
        }

    private val sleepStep: Long
        get() {
            // Frame length in whole milliseconds; at 30 fps, 1000 / 30 gives 33.
            return 1000L / avuProject.config.canvasConfig.fps
        }

    override val isPlaying: Boolean
        get() = playJob?.isActive == true

    private var playJob: Job? = null

    override fun play(loop: Boolean) {
        if (isPlaying) return
        playJob = scope.launch {
            scope.launch(Dispatchers.Main) {
                dispatchPlayListeners(true)
            }
            try {
                while (true) {
                    // Time moves before the end check, so the first tick reports sleepStep rather
                    // than 0.
                    _curTimeMs.addAndGet(sleepStep)
                    // Ending a non-looping run by throwing reaches the same catch as cancellation
                    // from stop(), so both paths report playing as false.
                    if (curTimeMs > maxTimeMs) {
                        if (loop) _curTimeMs.set(0L)
                        else throw CancellationException()
                    }
                    scope.launch(Dispatchers.Main) {
                        dispatchProgressListener()
                    }
                    avuProject.coreRender.requestRender()
                    delay(sleepStep)
                }
            } catch (e: CancellationException) {
                scope.launch(Dispatchers.Main) {
                    dispatchPlayListeners(false)
                }
            }

        }
    }

    override fun stop() {
        playJob?.cancel()
    }

    override fun seekTo(ms: Long) {
        _curTimeMs.set(ms)
        scope.launch(Dispatchers.Main) {
            dispatchSeekListeners()
            dispatchProgressListener()
        }
    }
}
