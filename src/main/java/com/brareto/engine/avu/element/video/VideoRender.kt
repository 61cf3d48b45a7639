/*
 * Shows a video on an SDK picture element: the element starts with the thumbnail, a player decodes
 * into a SurfaceTexture, and that GL texture is mapped onto the element. Attaching registers play
 * and surface-change listeners and starts a build. Every surface change rebuilds from scratch, and
 * detaching unregisters the listeners and releases everything. Before each draw the player seeks
 * to the timeline time and the newest frame is latched, while timeline play events start or stop
 * the player.
 */
package com.brareto.engine.avu.element.video

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.avuCoreRender
import com.brareto.engine.avu.element.video.player.VideoPlayer
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.base.render.GLSurface
import com.brareto.engine.utils.GLTools
import com.valtara.time3d.render.GLSDKInterface

import kotlinx.coroutines.delay

class VideoRender(
    videoElement: AVUVideoElement
) : AVUElementRender<VideoEleData>(videoElement) {

    private val videoElement: AVUVideoElement

    private var player: VideoPlayer? = null
    private var surface: Surface? = null
    /**
     * Set by the first frame callback after a build. It gates showing the element and the
     * render-request loop, and is cleared whenever the player is released.
     */
    private var isVideoPrepared = false

    init {
        this.videoElement = videoElement
    }

    override fun onAttachCoreRender(coreRender: AVUCoreRender) {
        super.onAttachCoreRender(coreRender)
        coreRender.timeController.addPlayListener(::onPlayListener)
        coreRender.addOnSurfaceChangeListener(::onSurfaceChanged)
        onCreateVideoAndPlayer()
        flashData()
    }

    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        super.onDetachCoreRender(coreRender)
        coreRender.timeController.removePlayListener(::onPlayListener)
        coreRender.removeOnSurfaceChangeListener(::onSurfaceChanged)
        isVideoPrepared = false
        player?.release()
        // Released on the render thread, which owns the texture and may still be drawing a frame.
        coreRender.launchOnRender { releaseVideoTexture() }
    }

    /**
     * Releases the Surface, the SurfaceTexture and the GL texture of the last build, and forgets
     * them. Runs on the render thread.
     */
    private fun releaseVideoTexture() {
        surface?.release()
        videoElement.surfaceTexture?.release()
        videoElement.surfaceTexture = null
        // GL ignores the -1 of an element not built yet.
        GLES20.glDeleteTextures(1, intArrayOf(videoElement.textureId), 0)
        videoElement.textureId = -1
    }

    private fun onSurfaceChanged(surface: GLSurface<*>) {
        onCreateVideoAndPlayer()
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        // Keeps the player on the timeline by seeking to curTimeMs; updateTexImage then latches
        // the newest decoded frame into textureId for this draw.
        player?.let {
            if (it.isPrepare()) {
                it.seekTo(arg.avuProject.timeController.curTimeMs)
                videoElement.surfaceTexture?.updateTexImage()
            }
        }
    }

    private fun onCreateVideoAndPlayer() {
        val coreRender = this.avuCoreRender ?: return
        val sdkCore = coreRender.avuSDKCore
        // A rebuild requested while a build job is still running is dropped, not queued.
        if (elementCreateJob?.isActive != true) {
            elementCreateJob = coreRender.launchOnRender {
                var jniId = videoElement.jniUid
                // The first build creates the SDK element from the thumbnail, and later builds
                // reset the same jniUid. Either way the element stays hidden until video frames
                // arrive.
                if (!videoElement.isAVUCoreEleCreated()) {
                    jniId = sdkCore.createPicEle(videoElement.thumbnail)
                    sdkCore.enableRender(jniId)
                    sdkCore.unshowEle(jniId)
                    videoElement.jniUid = jniId
                } else {
                    sdkCore.resetPicEle(jniId, videoElement.thumbnail)
                    sdkCore.unshowEle(jniId)
                }
                // Tears down the previous player and texture before creating new ones.
                isVideoPrepared = false
                player?.release()
                videoElement.surfaceTexture?.releaseTexImage()
                releaseVideoTexture()
                // Counter-rotates around z: for example, rotation 90 gives a z angle of -90.
                sdkCore.setRotate(jniId, 0f, 0f, -videoElement.rotation.toFloat())
                videoElement.textureId = GLTools.createTextureIds(1)[0]
                videoElement.surfaceTexture = SurfaceTexture(videoElement.textureId).apply {
                    setDefaultBufferSize(videoElement.videoWidth, videoElement.videoHeight)
                    // Fires for every frame, but only the first frame after a build shows the
                    // element and requests a render.
                    setOnFrameAvailableListener {
                        if (!isVideoPrepared) {
                            isVideoPrepared = true
                            sdkCore.showEle(jniId)
                            coreRender.requestRender()
                        }
                    }
                }
                surface = Surface(videoElement.surfaceTexture)
                player = VideoPlayer(videoElement, this@VideoRender, surface).apply {
                    init(videoElement.sourcePath)
                    setVolume(videoElement.volume)
                }
                // The same texture and size are bound to both the front and the back side.
                sdkCore.setPicEleTexture_Video(
                    jniId,
                    GLSDKInterface.FontSideType.FontSideType_Front.ordinal,
                    videoElement.textureId,
                    videoElement.videoWidth,
                    videoElement.videoHeight
                )
                sdkCore.setPicEleTexture_Video(
                    jniId,
                    GLSDKInterface.FontSideType.FontSideType_Back.ordinal,
                    videoElement.textureId,
                    videoElement.videoWidth,
                    videoElement.videoHeight
                )
                videoElement.surfaceTexture?.updateTexImage()
                // Keep requesting renders until the first video frame arrives
                repeat(41) {
                    // Makes at most 41 tries, 100 ms apart, which is about 4.1 s. After a frame
                    // arrives, return@repeat ends only the current iteration, and each remaining
                    // iteration returns at once.
                    if (!isVideoPrepared) {
                        coreRender.requestRender()
                        delay(100)
                    } else {
                        return@repeat
                    }
                }
            }
        }
    }

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        // Only a sourcePath change reaches the player. Rotation, size and volume are read only
        // when a build runs.
        when (name) {
            "sourcePath" -> {
                player?.init(value as String)
            }
        }
    }

    /**
     * curTimeMs is unused; the position comes from the seek in onDrawBefore.
     */
    private fun onPlayListener(play: Boolean, curTimeMs: Long) {
        if (play) {
            player?.start()
        } else {
            player?.stop()
        }
    }

    /**
     * Points the player at the current source before the base refresh. Nothing happens while no
     * player exists yet.
     */
    override fun flashData() {
        player?.init(videoElement.elementData.sourcePath)
        super.flashData()
    }
}
