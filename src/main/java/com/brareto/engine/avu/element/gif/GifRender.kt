/*
 * Renders a GIF element by decoding its source file and uploading the frame for the current
 * timeline position to a native picture element as a GL texture. The decoder is built on the first
 * draw that has none, and rebuilds are requested when the source path changes or data is
 * refreshed. The native element is created only once the canvas size is known, from a blank
 * placeholder picture of that size. Each later draw maps project time to a frame and uploads its
 * bitmap, blocking in compose mode and through one coroutine job otherwise.
 */
package com.brareto.engine.avu.element.gif

import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.gif.io.GifReader
import com.github.penfeizhou.animation.gif.io.GifWriter
import com.github.penfeizhou.animation.loader.FileLoader
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.doSDKActionOnElementCreated
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GifRender(val ele: AVUGifElement) : AVUElementRender<GifEleData>(ele) {
    private var decoder: AVUGifDecoder? = null
    /**
     * Holds the one in-flight texture upload outside compose mode; draws start no new upload while
     * it is active.
     */
    var updateJob: Job? = null
    /**
     * Blank picture sized to the canvas; it creates the native element and is passed with every
     * texture update.
     */
    var placeholderFilePath = ""

    override fun <V> onEleDataChange(
        name: String,
        value: V
    ) {
        super.onEleDataChange(name, value)
        // Only a source path change rebuilds the decoder; other fields get just the base handling.
        if (name == "sourcePath")
            doSDKActionOnElementCreated { render, _ ->
                resetDecoder(value as String, render)
            }
    }

    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        super.onDetachCoreRender(coreRender)
        // Dropping the decoder makes the next draw build a fresh one for the core render that
        // draws then.
        decoder?.apply {
            stop()
            decoder = null
        }
    }

    /**
     * Stays zero until a decoder has read the file, which keeps the draw path from creating the
     * native element.
     */
    val picWidth get() = decoder?.canvasWidth ?: 0
    val picHeight get() = decoder?.canvasHeight ?: 0

    override fun onDrawBefore(arg: AVUCoreRender) {
        // runBlocking makes this draw wait for the file read, so the sizes checked next are
        // already known.
        if (decoder == null) {
            runBlocking {
                resetDecoder(element.elementData.sourcePath, arg)
            }
        }
        if (picWidth > 0 && picHeight > 0) {
            // Creation starts only when no element exists, no creation job is running and the
            // source path is not empty.
            if (!element.isAVUCoreEleCreated() && elementCreateJob?.isActive != true && element.elementData.sourcePath.isNotEmpty()) {
                runBlocking {
                    elementCreateJob = launch {
                        placeholderFilePath = FileManager.createCachePic(picWidth, picHeight, 0)
                        element.jniUid =
                            arg.avuSDKCore.createPicEle(placeholderFilePath)
                        arg.avuSDKCore.enableRender(element.jniUid)
                        arg.avuSDKCore.showEle(element.jniUid)
                        flashData()
                    }
                }
            }
            if (!element.isAVUCoreEleCreated()) return
            // The frame search moves the decoder's frame index, so it waits for the running update.
            if (!arg.isComposeMode && updateJob?.isActive == true) {
                super.onDrawBefore(arg)
                return
            }
            // A null frame, as when the GIF has no total duration, skips the base draw as well.
            val frame = findFrameByTime(realTime) ?: return

            val action: suspend CoroutineScope.() -> Unit = {
                decoder?.apply {
                    val bitmap = getRenderFrameBitmap(frame)
                    if (bitmap != null) {
                        arg.avuSDKCore.updateGLTexture(
                            element.jniUid,
                            false,
                            bitmap,
                            placeholderFilePath
                        )
                        arg.avuSDKCore.updateGLTexture(
                            element.jniUid,
                            true,
                            bitmap,
                            placeholderFilePath
                        )
                    }
                }

            }
            // Compose mode waits for the upload so the texture is set before the base draw;
            // otherwise at most one upload is launched in the render scope.
            if (arg.isComposeMode) runBlocking(block = action)
            else {
                if (updateJob?.isActive != true) updateJob = arg.scope?.launch(block = action)
            }
            super.onDrawBefore(arg)
        }
    }

    private suspend fun resetDecoder(filePath: String?, coreRender: AVUCoreRender) {
        decoder?.apply {
            stop()
            decoder = null
        }
        // With no path no decoder is left, so the next draw tries again with the stored source
        // path.
        if (filePath == null) return
        decoder = AVUGifDecoder(FileLoader(filePath), null)
        decoder?.suspendRead()
    }

    /**
     * Time since the element's show start, negative before it: 1500 ms project time with
     * inShowTime 1000 gives 500.
     */
    private val realTime: Long
        get() = (avuProject?.timeController?.curTimeMs
            ?: 0L) - element.elementData.inShowTime


    // 获取time在哪一帧
    private fun findFrameByTime(time: Long): Frame<GifReader, GifWriter>? {
        return (decoder?.run {
            if (this.frameTotalDuration <= 0) {
                return@run null
            }
            loopCount = element.elementData.looperCount
            // For example 800 ms with looperCount 3 gives 2400; a product of zero or less becomes
            // Int.MAX_VALUE.
            val loopTime = ((frameTotalDuration * loopCount).let { if (it <= 0) Int.MAX_VALUE else it })
            // Only a negative looperCount applies the modulo, and then loopTime is Int.MAX_VALUE.
            findFrameByTime(if (element.elementData.looperCount < 0) time % loopTime else time)
        })
    }

    override fun flashData() {
        super.flashData()
        // Re-reads the current source after the base refresh; the creation job also calls this
        // right after making the native element.
        doSDKActionOnElementCreated { render, _ ->
            resetDecoder(element.elementData.sourcePath, render)
        }
    }
}
