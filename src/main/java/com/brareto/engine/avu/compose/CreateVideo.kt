package com.brareto.engine.avu.compose

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import kotlin.math.ceil

/**
 * Encodes what the listener renders, frame by frame, into an H.264 mp4 (MediaCodec with an input
 * surface, MediaMuxer). [start] runs the encoding on its own thread; [stop] ends it early. The
 * listener's onFinished follows either way, with an empty path when the encoder or muxer failed.
 */
class CreateVideo {

    private var params: MovieParams? = null
    private var listener: IMovieListener? = null

    @Volatile
    private var stopped = false
    private var thread: Thread? = null

    fun init(params: MovieParams, listener: IMovieListener) {
        this.params = params
        this.listener = listener
    }

    fun start() {
        val params = params ?: return
        val listener = listener ?: return
        stopped = false
        thread = Thread({ encode(params, listener) }, "CreateVideo").also { it.start() }
    }

    fun stop() {
        stopped = true
    }

    private fun encode(params: MovieParams, listener: IMovieListener) {
        var codec: MediaCodec? = null
        var muxer: MediaMuxer? = null
        var failed = false
        try {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, params.width, params.height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                setInteger(MediaFormat.KEY_BIT_RATE, ComposeUtils.getSuggestBitRate(params.width, params.height))
                setInteger(MediaFormat.KEY_FRAME_RATE, params.frameRate)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            listener.onCreateSurface(codec)
            codec.start()
            muxer = MediaMuxer(params.dstMp4Path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val track = Track(muxer)
            // 3.2 s at 30 fps gives 96 frames; the last one reports 100 percent.
            val frames = ceil(params.totalTimeS * params.frameRate).toInt().coerceAtLeast(1)
            for (i in 0 until frames) {
                if (stopped) break
                listener.onDrawFrame(i.toFloat() / params.frameRate, (i + 1) * 100 / frames)
                drain(codec, track, false)
            }
            codec.signalEndOfInputStream()
            drain(codec, track, true)
        } catch (e: Exception) {
            e.printStackTrace()
            failed = true
        } finally {
            runCatching { codec?.stop() }
            runCatching { codec?.release() }
            // Without a stopped muxer the mp4 has no container to play.
            if (runCatching { muxer?.stop() }.isFailure) failed = true
            runCatching { muxer?.release() }
            listener.onFinished(if (failed) "" else params.dstMp4Path)
        }
    }

    private class Track(val muxer: MediaMuxer) {
        var index = -1
    }

    /**
     * Moves the encoded output to the muxer; with [end] it waits for the end of the stream.
     */
    private fun drain(codec: MediaCodec, track: Track, end: Boolean) {
        val info = MediaCodec.BufferInfo()
        while (true) {
            val index = codec.dequeueOutputBuffer(info, 10_000)
            when {
                index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!end || stopped) return
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    track.index = track.muxer.addTrack(codec.outputFormat)
                    track.muxer.start()
                }
                index >= 0 -> {
                    val buffer = codec.getOutputBuffer(index)
                    if (buffer != null && info.size > 0 && track.index >= 0 &&
                        info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0
                    ) {
                        track.muxer.writeSampleData(track.index, buffer, info)
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
            }
        }
    }
}
