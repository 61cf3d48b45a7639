/*
 * Maps a project timeline time to a time inside this video clip and forwards it to a
 * VideoFrameDecoder. That decoder is created on the first init that has a Surface. release drops
 * the decoder, so a later init builds a new one.
 */
package com.brareto.engine.avu.element.video.player

import android.util.Log
import android.view.Surface
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.element.video.VideoRender

class VideoPlayer(
    private val videoEle: AVUVideoElement,
    private val videoRender: VideoRender,
    private val surface: Surface?,
) : IPlayer {

    private var frameDecoder: IFrameDecoder? = null


    /**
     * Without a Surface no decoder is created, and seeks then reach nothing.
     */
    override fun init(filePath: String) {
        surface?.let {
            if (frameDecoder == null) {
                frameDecoder = VideoFrameDecoder(videoEle.avuProject, surface)
            }
            frameDecoder?.init(filePath)
        }
        _isPrepare = true
    }


    private var _isPrepare: Boolean = false
    override fun isPrepare(): Boolean {
        return _isPrepare
    }

    override fun setVolume(volume: Float) {

    }

    override fun start() {

    }

    override fun seekTo(timeMs: Long) {
        if (!isPrepare()) {
            return
        }
        var time = timeMs

        // Times outside the clip's show window are ignored.
        if (time <= videoEle.elementData.outShowTime
            && videoEle.elementData.inShowTime <= time
        ) {
            time -= videoEle.elementData.inShowTime
            // A zero duration is skipped, which also keeps the modulo below from dividing by zero.
            if (videoEle.durationMs != 0L) {
                // Example: inShowTime 2000, durationMs 3000, timeline 9500 gives local 7500; when
                // looping, 7500 % 3000 = 1500 is sought, and without looping nothing is sought, so
                // the last frame stays.
                if (time < videoEle.durationMs || videoEle.isLoop) {
                    val finalTime = time % videoEle.durationMs
                    Log.e("VideoElement", "seekTo ${finalTime}")
                    frameDecoder?.seekTo(finalTime)
                }
            }
        }
    }

    override fun stop() {

    }

    override fun doOnFinish(action: () -> Unit) {

    }

    override fun pause() {

    }


    override fun release() {
        frameDecoder?.release()
        frameDecoder = null
        _isPrepare = false

    }
}
