/*
 * Contract for a video frame source that loads one file, seeks to times and is released.
 */
package com.brareto.engine.avu.element.video.player

interface IFrameDecoder {

    fun init(filePath: String)
    fun isPrepare(): Boolean
    fun seekTo(timeMs: Long)

    fun release()
}
