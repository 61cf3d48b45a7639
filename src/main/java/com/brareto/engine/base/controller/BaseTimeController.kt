/*
 * Holds the current playback time in an atomic millisecond counter, shows it in seconds,
 * milliseconds and microseconds, and keeps copy-on-write lists of play-state, seek and progress
 * listeners. Subclasses update _curTimeMs and then call the matching dispatch method. Each
 * listener call reads the current time when it runs.
 */
package com.brareto.engine.base.controller

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * 时间控制器基类
 */
abstract class BaseTimeController : ITimeController {

    protected var _curTimeMs = AtomicLong()
    /**
     * Seconds come from integer division, so 2999 ms gives 2 s. Microseconds are milliseconds
     * times 1000, so no sub-millisecond precision is kept.
     */
    final override val curTimeS: Long
        get() = _curTimeMs.get() / 1000

    final override val curTimeMs: Long
        get() = _curTimeMs.get()

    final override val curTimeUs: Long
        get() = _curTimeMs.get() * 1000

    /**
     * A copy-on-write list lets listeners be added or removed during a dispatch, because forEach
     * walks a snapshot of the list.
     */
    protected val playListeners = CopyOnWriteArrayList<(isPlay: Boolean, curTimeMs: Long) -> Unit>()

    fun dispatchPlayListeners(isPlay: Boolean) {
        playListeners.forEach {
            it(isPlay, curTimeMs)
        }
    }

    protected val seekListeners = CopyOnWriteArrayList<(curTimeMs: Long) -> Unit>()

    protected fun dispatchSeekListeners() {
        seekListeners.forEach {
            it(curTimeMs)
        }
    }

    protected val progressListeners = CopyOnWriteArrayList<(progress: Float) -> Unit>()
    fun dispatchProgressListener() {
        // Progress is the current time over the maximum as floats, so 1500 ms of 6000 ms gives
        // 0.25. With a maxTimeMs of 0, float division gives NaN or Infinity and does not throw.
        val progress = curTimeMs.toFloat() / maxTimeMs.toFloat()
        progressListeners.forEach {
            it(progress)
        }
    }

    /**
     * The contains check keeps each listener at most once. To remove a listener, pass an equal
     * value, in practice the same lambda instance that was added.
     */
    override fun addPlayListener(listener: (isPlay: Boolean, curTimeMs: Long) -> Unit) {
        if (!playListeners.contains(listener)) {
            playListeners.add(listener)
        }
    }

    override fun removePlayListener(listener: (isPlay: Boolean, curTimeMs: Long) -> Unit) {
        if (playListeners.contains(listener)) {
            playListeners.remove(listener)
        }
    }

    override fun addSeekListener(listener: (curTimeMs: Long) -> Unit) {
        if (!seekListeners.contains(listener)) {
            seekListeners.add(listener)
        }
    }

    override fun removeSeekListener(listener: (curTimeMs: Long) -> Unit) {
        if (seekListeners.contains(listener)) {
            seekListeners.remove(listener)
        }
    }

    override fun addProgressListener(listener: (progress: Float) -> Unit) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener)
        }
    }

    override fun removeProgressListener(listener: (progress: Float) -> Unit) {
        if (progressListeners.contains(listener)) {
            progressListeners.remove(listener)
        }
    }
}
