/*
 * Drives an animated WebP element by keeping a decoder for the element's source file, creating a
 * native picture element sized to the decoded canvas, and pushing the frame for the current
 * playback time into that element's GL texture before each draw. The decoder is loaded when the
 * source path changes, when data is flushed, or lazily on draw, and it is dropped on detach.
 * Texture uploads either block the draw in compose mode or run as a single background job that
 * later draws wait on.
 */
package com.brareto.engine.avu.element.awebp

import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.loader.FileLoader
import com.github.penfeizhou.animation.webp.io.WebPReader
import com.github.penfeizhou.animation.webp.io.WebPWriter
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.doSDKActionOnElementCreated
import com.brareto.engine.avu.element.getAvuProject
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AWebPRender(ele: AVUAWebPElement) : AVUElementRender<AWebPEleData>(ele){

    /**
     * Null means nothing is loaded, which makes the next onDrawBefore load it again.
     */
    private var decoder: AVUWebPDecoder? = null

    /**
     * While this job is active, non-compose draws skip the frame search and upload.
     */
    var updateJob: Job? = null

    /**
     * Cache picture sized to the canvas, used to create the native element and passed with every
     * texture update.
     */
    var placeholderFilePath: String = ""

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        // Reloads the decoder only for a sourcePath change, and only once the element exists; the
        // value is cast to String.
        if ("sourcePath" == name) {
            doSDKActionOnElementCreated { coreRender, _ ->
                resetWebPDecoder(value as String, coreRender)
            }
        }
    }

    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        super.onDetachCoreRender(coreRender)
        // Clears the cached bitmaps and nulls the field so the next draw decodes from scratch.
        decoder?.let {
            it.clearBitMapCache()
            it.stop()
            decoder = null
        }
    }

    // Playback time relative to the moment the element starts showing
    private fun getRealTime(): Long {
        // For example, a current time of 5000 ms and an inShowTime of 2000 give 3000. Without a
        // project this is negative.
        return (getAvuProject()?.timeController?.curTimeMs ?: 0L) - element.elementData.inShowTime
    }

    /**
     * Stays 0 until a decoder has been read, and onDrawBefore stops early while it is 0.
     */
    val picWidth: Int get() = decoder?.canvasWidth ?: 0

    val picHeight: Int get() = decoder?.canvasHeight ?: 0

    private suspend fun resetWebPDecoder(filePath: String?, coreRender: AVUCoreRender) {
        // The old decoder is stopped before it is replaced. A null path leaves no decoder at all.
        decoder?.stop()
        decoder = null
        if (filePath == null) return
        val webPDecoder = AVUWebPDecoder(FileLoader(filePath), null)
        decoder = webPDecoder
        webPDecoder.suspendRead().apply {
            decoder?.let {
                element.elementData.isAnim = it.anim
                LogUtils.w("element.elementData.isAnim：${it.anim}")
            }
        }
    }

    private fun findFrameByTime(realTime: Long): Frame<WebPReader, WebPWriter>? {
        val decoder = decoder ?: return null
        if (decoder.frameTotalDuration <= 0) return null
        decoder.loopCount =  element.elementData.looperCount
        // For example, a total of 1000 ms and a loop count of 3 give 3000. A product of zero or
        // less falls back to Int.MAX_VALUE.
        val frameDuration = decoder.frameTotalDuration * decoder.loopCount
        val realDuration = (if (frameDuration > 0) frameDuration else Int.MAX_VALUE)
        // A negative loop count means endless looping, so wrap the time around
        return decoder.findFrameByTime(if (element.elementData.looperCount < 0) realTime % realDuration else realTime)
    }

    override fun flashData() {
        doSDKActionOnElementCreated { coreRender, _ ->
            resetWebPDecoder(element.elementData.sourcePath, coreRender)
        }
        super.flashData()
    }

    override fun onDrawBefore(arg: AVUCoreRender) {
        if (decoder == null) {
            // Loads the file synchronously on the drawing thread when no decoder is present.
            runBlocking {
                resetWebPDecoder(element.elementData.sourcePath, arg)
            }
        }
        if (picWidth <= 0 || picHeight <= 0) return
        if (!element.isAVUCoreEleCreated() && elementCreateJob?.isActive != true && element.elementData.sourcePath.isNotEmpty()) {
            // runBlocking waits for the launched child, so the native element is created, shown
            // and refreshed before the next check.
            runBlocking {
                elementCreateJob = launch {
                    placeholderFilePath = FileManager.createCachePic(picWidth, picHeight, 0)
                    element.jniUid = arg.avuSDKCore.createPicEle(placeholderFilePath)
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
        val frame = findFrameByTime(getRealTime())
        frame ?: return
        val updateBlock: suspend CoroutineScope.() -> Unit = {
            decoder?.apply {
                getRenderFrameBitmap(frame)?.let {
                    // The same bitmap is uploaded twice, first with the flag false and then with
                    // it true.
                    arg.avuSDKCore.updateGLTexture(
                        element.jniUid,
                        false,
                        it,
                        placeholderFilePath
                    )
                    arg.avuSDKCore.updateGLTexture(
                        element.jniUid,
                        true,
                        it,
                        placeholderFilePath
                    )
                }
            }
        }
        if (arg.isComposeMode) {
            // In compose mode the upload finishes before super draws. Otherwise only one job runs
            // at a time, and none starts if scope is null.
            runBlocking(block = updateBlock)
        } else if (updateJob?.isActive != true){
            updateJob =  arg.scope?.launch(block = updateBlock)
        }
        super.onDrawBefore(arg)
    }
}
