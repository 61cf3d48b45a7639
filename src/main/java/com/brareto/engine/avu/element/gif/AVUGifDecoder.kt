/*
 * Adds coroutine-based loading and time-based frame rendering on top of GifDecoder. suspendRead
 * parses the stream on the IO dispatcher and fills the frame list, canvas size, loop count and
 * background color. It also sizes frameBuffer and the snapshot buffer and sets fullRect, so it
 * must run before the other methods. findFrameByTime maps a playback time to a frame and sets
 * frameIndex. getRenderFrameBitmap then uses that index to apply the previous frame's disposal
 * before drawing the current frame, and frameBuffer carries the composed canvas from one render to
 * the next.
 */
package com.brareto.engine.avu.element.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect

import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.decode.FrameSeqDecoder
import com.github.penfeizhou.animation.gif.io.GifReader
import com.github.penfeizhou.animation.gif.io.GifWriter
import com.github.penfeizhou.animation.loader.Loader
import com.brareto.engine.avu.element.gif.decode.ApplicationExtension
import com.brareto.engine.avu.element.gif.decode.ColorTable
import com.brareto.engine.avu.element.gif.decode.GifDecoder
import com.brareto.engine.avu.element.gif.decode.GifFrame
import com.brareto.engine.avu.element.gif.decode.GifParser
import com.brareto.engine.avu.element.gif.decode.GraphicControlExtension
import com.brareto.engine.avu.element.gif.decode.ImageDescriptor
import com.brareto.engine.avu.element.gif.decode.LogicalScreenDescriptor

import java.nio.ByteBuffer
import java.util.ConcurrentModificationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.internal.and

class AVUGifDecoder(
    private val loader: Loader,
    renderListener: FrameSeqDecoder.RenderListener? = null
) : GifDecoder(loader, renderListener) {

    /**
     * Sum of all frame durations found by suspendRead; findFrameByTime returns null while it is
     * zero or less.
     */
    var frameTotalDuration = 0

    suspend fun suspendRead(): Rect? = withContext(Dispatchers.IO){
        try {
            // Reset before summing the durations of the frames parsed in this read.
            frameTotalDuration = 0
            val reader = getReader(loader.obtain())
            // -1 means no global color table was flagged, so no background color is taken from the
            // header.
            var bgColorIndex = -1
            var colorTable: ColorTable? = null
            var graphicControlExtension: GraphicControlExtension? = null
            val gifFrames = GifParser.parse(reader)

            // Blocks come in stream order, so each image descriptor is paired with the most recent
            // color table and graphic control extension seen before it.
            for (block in gifFrames) {
                when (block) {
                    is LogicalScreenDescriptor -> {
                        canvasWidth = block.screenWidth
                        canvasHeight = block.screenHeight
                        if (block.gColorTableFlag()) {
                            // Masking keeps only the low eight bits, giving an index from 0 to
                            // 255.
                            bgColorIndex = block.bgColorIndex and 0xFF
                        }
                    }
                    is ColorTable -> {
                        colorTable = block
                    }
                    is GraphicControlExtension -> {
                        graphicControlExtension = block
                    }
                    is ImageDescriptor -> {
                        val frame = GifFrame(
                            reader,
                            colorTable,
                            graphicControlExtension,
                            block
                        )
                        frames.add(frame)
                        frameTotalDuration += frame.frameDuration
                    }
                    is ApplicationExtension -> {
                        if ("NETSCAPE2.0" == block.identifier) {
                            // Only a NETSCAPE2.0 application extension sets the loop count; other
                            // application extensions are ignored.
                            mLoopCount = block.loopCount
                        }
                    }
                    else -> {
                        // other block
                    }
                }
            }
            // Four bytes per pixel of the downsampled canvas plus one spare pixel; for example,
            // 100x80 with sampleSize 2 gives (8000/4 + 1) * 4 = 8004 bytes.
            frameBuffer =
                ByteBuffer.allocate(((canvasWidth * canvasHeight / (sampleSize * sampleSize)) + 1) * 4)
            // The snapshot buffer has the same size, so a whole frameBuffer can be copied into it
            // for disposal method 3.
            snapShot!!.byteBuffer =
                ByteBuffer.allocate(((canvasWidth * canvasHeight / (sampleSize * sampleSize)) + 1) * 4)
            // The bounds check means a header index beyond the table leaves bgColor unchanged.
            if (colorTable != null && bgColorIndex >= 0 && bgColorIndex < colorTable.colorTable.size) {
                val argb: Int = colorTable.colorTable[bgColorIndex]
                // Table entries hold red in the low byte and blue in bits 16 to 23, so the bytes
                // are reordered into Color.rgb's red, green, blue arguments.
                bgColor = Color.rgb(argb and 0xFF, argb shr 8 and 0xFF, argb shr 16 and 0xFF)
            }
            val screenRect = Rect(0, 0, canvasWidth, canvasHeight)
            // getRenderFrameBitmap returns null until fullRect is set here.
            fullRect = screenRect
            screenRect
        } catch (t: Throwable) {
            // Any parse or I/O failure gives null instead of throwing.
            null
        }
    }

    /**
     * Draws the frame at frameIndex over the previous render held in frameBuffer; frameIndex
     * should match the frame argument, as findFrameByTime leaves it.
     */
    suspend fun getRenderFrameBitmap(frame: Frame<GifReader, GifWriter>?): Bitmap? = withContext(Dispatchers.Default) {
        try {
            if (frame == null || fullRect == null){
                return@withContext null
            }
            val currentFrame = frame as GifFrame
            var renderBitmap = obtainBitmap(
                fullRect!!.width() / sampleSize,
                fullRect!!.height() / sampleSize
            )
            // Canvases are cached per bitmap, so a bitmap handed back by obtainBitmap reuses its
            // canvas.
            var canvas = cachedCanvas[renderBitmap]
            if (canvas == null) {
                canvas = Canvas(renderBitmap!!)
                cachedCanvas[renderBitmap] = canvas
            }
            frameBuffer!!.rewind()
            // Restores the last composed image, so only the previous frame's disposal and the new
            // frame change it.
            renderBitmap.copyPixelsFromBuffer(frameBuffer)
            // Opaque frames get bgColor behind them, while transparent frames get no fill.
            val backgroundColor: Int =
                if (!currentFrame.transparencyFlag()) {
                    bgColor
                } else {
                    0
                }
            // Filling the whole bitmap discards whatever frameBuffer held from an earlier pass.
            if (frameIndex == 0) {
                // 第一帧，直接以背景色填充
                renderBitmap!!.eraseColor(backgroundColor)
            } else {
                val prevFrame = frames[frameIndex - 1] as GifFrame
                // 处理上一帧区域
                canvas.save()
                // The previous frame's rectangle, divided by sampleSize, limits the disposal step
                // to that area.
                canvas.clipRect(
                    prevFrame.frameX / sampleSize, prevFrame.frameY / sampleSize,
                    (prevFrame.frameX + prevFrame.frameWidth) / sampleSize,
                    (prevFrame.frameY + prevFrame.frameHeight) / sampleSize
                )
                when (prevFrame.disposalMethod) {
                    2 -> { // 恢复为背景
                        // CLEAR mode ignores the color and makes the clipped area fully
                        // transparent.
                        canvas.drawColor(bgColor, PorterDuff.Mode.CLEAR)
                    }
                    3 -> { // 恢复为上上一帧
                        // Disposal 3 clears the area and then paints back the snapshot saved
                        // before the previous frame was drawn, limited by the clip.
                        snapShot!!.byteBuffer.rewind()
                        canvas.drawColor(bgColor, PorterDuff.Mode.CLEAR)
                        val recoverFrame = obtainBitmap(
                            fullRect!!.width() / sampleSize,
                            fullRect!!.height() / sampleSize
                        )
                        recoverFrame!!.copyPixelsFromBuffer(snapShot!!.byteBuffer)
                        canvas.drawBitmap(recoverFrame, 0f, 0f, paint)
                        recycleBitmap(recoverFrame)
                    }
                    else -> {

                    }
                }
                canvas.restore()
                // Saves the composed image before drawing a frame with disposal 3 so the next
                // render can restore it; if the previous frame also used 3, the older snapshot is
                // kept.
                if (currentFrame.disposalMethod == 3 && prevFrame.disposalMethod != 3) {
                    frameBuffer!!.rewind()
                    snapShot!!.byteBuffer.rewind()
                    snapShot!!.byteBuffer.put(frameBuffer)
                }
            }
            val currentBitmap = obtainBitmap(
                currentFrame.frameWidth / sampleSize,
                currentFrame.frameHeight / sampleSize
            )
            currentFrame.draw(
                canvas, paint,
                sampleSize, currentBitmap, writer!!
            )
            // DST_OVER paints the background only beneath pixels the frame left transparent.
            canvas.drawColor(backgroundColor, PorterDuff.Mode.DST_OVER)
            recycleBitmap(currentBitmap)
            frameBuffer!!.rewind()
            // Stores the result so the next render starts from it.
            renderBitmap.copyPixelsToBuffer(frameBuffer)
            recycleBitmap(renderBitmap)
            return@withContext renderBitmap
        } catch (e: Throwable) {
            // Errors are logged, and the method then returns null.
            e.printStackTrace()
        }
        return@withContext null
    }

    /**
     * Returns the frame on screen at realTime, in the same unit as frame durations, and sets
     * frameIndex to its position, or to -1 if there is none.
     */
    fun findFrameByTime(realTime: Long): Frame<GifReader, GifWriter>? {
        if (frameTotalDuration <= 0) return null
        // 总时长不大于 0 时视为无限循环
        val maxTime = (frameTotalDuration * loopCount).takeIf { it > 0 } ?: Int.MAX_VALUE
        // Within the limit, time wraps each loop; past it, the last instant is held. With a total
        // of 1000, realTime 2350 gives 350, and realTime 5000 against maxTime 3000 gives 999.
        val useTime = realTime
            .takeIf { it <= maxTime }
            ?.let { it % frameTotalDuration }
            ?: (frameTotalDuration - 1).toLong()
        var targetFrame: Frame<GifReader, GifWriter>? = null
        var time = 0L
        try {
            // Running sums are compared with useTime; durations 100, 100, 100 with useTime 150
            // stop at the second frame, whose sum is 200.
            for (it in frames.listIterator()) {
                time += it.frameDuration
                if (time > useTime) {
                    targetFrame = it
                    break
                }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        // Covers a search that ran past every frame or was interrupted.
        if (targetFrame == null) {
            targetFrame = frames.lastOrNull()
        }
        frameIndex = targetFrame?.let {
            frames.indexOf(it)
        } ?: -1
        return targetFrame
    }

}
