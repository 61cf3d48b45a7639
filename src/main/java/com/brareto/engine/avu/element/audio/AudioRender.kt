/*
 * Plays an audio element's sound through a VideoSoundDecoder kept in step with the project
 * timeline. Attaching registers play and surface listeners and builds the player through
 * launchOnRender, and each surface change rebuilds it. A play event seeks and then starts or stops
 * the player. Each draw seeks to the current timeline time once the player is prepared, and source
 * or volume edits reach the live player. Detaching removes both listeners and releases the player.
 */
package com.brareto.engine.avu.element.audio

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.getAvuCoreRender
import com.brareto.engine.avu.element.video.player.VideoSoundDecoder
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.base.render.GLSurface

class AudioRender(
    private val audioElement: AVUAudioElement
) : AVUElementRender<AudioEleData>(audioElement) {

    private var player: VideoSoundDecoder? = null

    override fun onAttachCoreRender(coreRender: AVUCoreRender) {
        super.onAttachCoreRender(coreRender)
        coreRender.timeController.addPlayListener(this::onPlayListener)
        coreRender.addOnSurfaceChangeListener(this::onSurfaceChanged)
        onCreateVideoAndPlayer()
    }

    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        super.onDetachCoreRender(coreRender)
        coreRender.timeController.removePlayListener(this::onPlayListener)
        coreRender.removeOnSurfaceChangeListener(this::onSurfaceChanged)
        player?.release()
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        // Keep the audio position in sync with the project timeline
        if (player?.isPrepare() == true) {
            player?.seekTo(arg.avuProject.timeController.curTimeMs)
        }
    }

    private fun onSurfaceChanged(surface: GLSurface<*>) {
        onCreateVideoAndPlayer()
    }

    private fun onCreateVideoAndPlayer() {
        val coreRender = getAvuCoreRender() ?: return
        val elementCreateJob = elementCreateJob
        // If an earlier build is still active, this call returns early, so a surface change during
        // a build does not start a second player.
        if ((elementCreateJob != null && elementCreateJob.isActive)) return
        this.elementCreateJob = coreRender.launchOnRender {
            player?.release()
            player = VideoSoundDecoder().also {
                it.init(audioElement.sourcePath)
                it.setVolume(audioElement.volume)
            }
        }
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        when (name) {
            // A source change re-inits the current player in place instead of rebuilding it.
            AudioEleData::sourcePath.name -> player?.init(value as String)
            AudioEleData::volume.name -> player?.setVolume(audioElement.volume)
        }
    }

    private fun onPlayListener(isPlay: Boolean, curTimeMs: Long) {
        player?.seekTo(curTimeMs)
        if (isPlay) {
            player?.start()
        } else {
            player?.stop()
        }
    }
}
