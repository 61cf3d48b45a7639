/*
 * Plays an animated PNG element by decoding its frames and copying the frame for the current
 * project time into the texture of a native picture element. The first draw loads the decoder and
 * creates a transparent placeholder picture of the canvas size, and later draws pick a frame by
 * the time since inShowTime. In compose mode each frame is uploaded before the draw goes on;
 * otherwise at most one upload job runs at a time on the render scope. A sourcePath change or a
 * detach from the core render stops the decoder and drops it.
 */
package com.brareto.engine.avu.element.apng

import android.graphics.Color

import com.github.penfeizhou.animation.apng.io.APNGReader
import com.github.penfeizhou.animation.apng.io.APNGWriter
import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.loader.FileLoader
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.element.doSDKActionOnElementCreated
import com.brareto.engine.avu.element.getAvuProject
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class APNGRender(val ele: AVUAPNGElement) : AVUElementRender<APNGEleData>(ele) {

    /**
     * Null until resetDecoder has read a file, and while null picWidth and picHeight read 0.
     */
    private var decoder: AVUAPNGDecoder? = null
    var updateJob: Job? = null
    /**
     * Transparent cached picture the native element is created from; it is passed again with every
     * texture update.
     */
    var placeholderFilePath = ""

    override fun <V> onEleDataChange(name: String, value: V) {
        super.onEleDataChange(name, value)
        // Only a sourcePath change reloads the decoder; the value is cast to String.
        if ("sourcePath" == name){
            doSDKActionOnElementCreated { render, _ ->
                resetDecoder(value as String, render)
            }
        }
    }

    override fun onDetachCoreRender(coreRender: AVUCoreRender) {
        super.onDetachCoreRender(coreRender)
        // Dropping the decoder makes the next onDrawBefore load it again.
        decoder?.stop()
        decoder = null
    }

    val picWidth: Int
        get() = decoder?.canvasWidth ?: 0

    val picHeight: Int
        get() = decoder?.canvasHeight ?: 0

    override fun onDrawBefore(arg: AVUCoreRender) {
        if (decoder == null){
            // Blocks the draw until suspendRead has finished reading the file.
            runBlocking {
                resetDecoder(element.elementData.sourcePath, arg)
            }
        }
        // No decoder or a non-positive canvas size leaves nothing to draw, so no element is
        // created.
        if (picWidth <= 0 || picHeight <= 0) {
            return
        }
        // The check on elementCreateJob keeps a second draw from creating a duplicate element
        // while one is being made.
        if (!element.isAVUCoreEleCreated() && elementCreateJob?.isActive != true && element.elementData.sourcePath.isNotEmpty()) {
            //需要创建元素
            runBlocking {
                // runBlocking waits for the launched child, so the element exists by the check
                // below.
                elementCreateJob =
                    launch {
                        placeholderFilePath =
                            FileManager.createCachePic(picWidth, picHeight, Color.TRANSPARENT)
                        element.jniUid = arg.avuSDKCore.createPicEle(placeholderFilePath)
                        arg.avuSDKCore.enableRender(element.jniUid)
                        arg.avuSDKCore.showEle(element.jniUid)
                        flashData()
                    }
            }
        }
        if (!element.isAVUCoreEleCreated()) {
            return
        }
        // The frame search moves the decoder's frame index, so it waits for the running update.
        if (!arg.isComposeMode && updateJob?.isActive == true) {
            super.onDrawBefore(arg)
            return
        }
        // A missing frame returns before super.onDrawBefore is called.
        val frame = findFrameByTime(getRealTime()) ?: return
        val function: suspend CoroutineScope.() -> Unit = {
            decoder?.getRenderFrameBitmap(frame)?.let {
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
        // If arg.scope is null, launch is never called and no upload happens in non-compose mode.
        if (arg.isComposeMode) {
            //同步获取bitmap
            runBlocking(block = function)
        } else {
            if (updateJob?.isActive != true) {
                //默认情况下，使用异步请求让Texture更新成功
                updateJob = arg.scope?.launch(block = function)
            }
        }
        super.onDrawBefore(arg)
    }

    private suspend fun resetDecoder(filePath: String?, coreRender: AVUCoreRender){
        decoder?.stop()
        decoder = null
        if (filePath == null) {
            return
        }
        val loader = FileLoader(filePath)
        decoder = AVUAPNGDecoder(loader, null)
        decoder?.suspendRead()
    }

    private fun getRealTime(): Long {
        val curTimeMs = getAvuProject()?.timeController?.curTimeMs ?: 0L
        //可播放的区间
        return curTimeMs - element.elementData.inShowTime
    }

    private fun findFrameByTime(realTime: Long): Frame<APNGReader, APNGWriter>? {
        val decoder = this.decoder ?: return null
        // Guards against a file with no timed frames.
        if (decoder.frameTotalDuration <= 0) {
            return null
        }
        decoder.loopCount = element.elementData.looperCount
        // Example: a duration of 2000 with loopCount 3 gives 6000.
        val totalDuration = decoder.frameTotalDuration * decoder.loopCount
        // Only a negative looperCount wraps the time; when totalDuration is not positive, it is
        // taken modulo Integer.MAX_VALUE, so the modulo never divides by zero.
        return decoder.findFrameByTime(
            if (element.elementData.looperCount < 0)
                realTime % (if (totalDuration > 0) totalDuration else Integer.MAX_VALUE)
            else realTime
        )
    }

    override fun flashData() {
        doSDKActionOnElementCreated { render, _ ->
            val sourcePath = element.elementData.sourcePath
            // Reloads the decoder from the current sourcePath.
            resetDecoder(sourcePath, render)
        }
        super.flashData()
    }
}
