/*
 * Describes a playback clock. play, stop and seekTo drive it, its position can be read in three
 * units along with a maximum length, and callers can subscribe to play-state, seek and progress
 * changes.
 */
package com.brareto.engine.base.controller

interface ITimeController {
    fun play(loop: Boolean = true)
    fun stop()
    fun seekTo(ms: Long)

    val isPlaying: Boolean

    /**
     * 当前播放时间（单位秒）
     */
    val curTimeS: Long

    /**
     * 当前播放时间（单位毫秒）
     */
    val curTimeMs: Long

    /**
     * 当前播放时间（单位微秒）
     */
    val curTimeUs: Long

    val maxTimeMs: Long

    fun addPlayListener(listener: (isPlay: Boolean, curTimeMs: Long) -> Unit)
    fun removePlayListener(listener: (isPlay: Boolean, curTimeMs: Long) -> Unit)

    fun addSeekListener(listener: (curTimeMs: Long) -> Unit)
    fun removeSeekListener(listener: (curTimeMs: Long) -> Unit)

    fun addProgressListener(listener: (progress: Float) -> Unit)
    fun removeProgressListener(listener: (progress: Float) -> Unit)
}
