/*
 * Contract for an audio source with file loading, playback control, volume and finish callbacks.
 */
package com.brareto.engine.avu.element.video.player

interface ISoundDecoder {

    fun init(filePath: String)
    fun isPrepare(): Boolean
    fun start()
    fun seekTo(timeMs: Long)
    fun stop()
    fun pause()
    fun release()
    fun setVolume(volume: Float)
    fun doOnFinish(action: () -> Unit)
}
