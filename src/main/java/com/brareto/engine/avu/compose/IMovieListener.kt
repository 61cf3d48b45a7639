package com.brareto.engine.avu.compose

import android.media.MediaCodec
import android.view.Surface

/**
 * Called by [CreateVideo] on its encoding thread.
 */
interface IMovieListener {

    /**
     * The encoder is configured; the listener renders into mediaCodec.createInputSurface().
     */
    fun onCreateSurface(mediaCodec: MediaCodec): Surface?

    /**
     * Render the frame at [curTimeS]; [percent] runs up to 100 with the last frame.
     */
    fun onDrawFrame(curTimeS: Float, percent: Int)

    /**
     * [dstVideoPath] is the finished mp4, or empty when the encoder or muxer failed.
     */
    fun onFinished(dstVideoPath: String)
}
