/*
 * Reads an APNG source into a list of frames, draws each frame over the previous image on a reused
 * bitmap, and picks the frame to show for a given play time. suspendRead must run first. It fills
 * frames, the canvas size, the loop count and frameTotalDuration, and it allocates frameBuffer and
 * the snapshot buffer. findFrameByTime then picks a frame and sets frameIndex, and
 * getRenderFrameBitmap reads frameIndex to decide whether to wipe the canvas. Between calls the
 * drawn image lives in frameBuffer, and snapShot holds the previous frame's region and disposal so
 * it can be applied before the next frame.
 */
package com.brareto.engine.avu.element.apng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import com.github.penfeizhou.animation.apng.io.APNGReader
import com.github.penfeizhou.animation.apng.io.APNGWriter
import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.decode.FrameSeqDecoder
import com.github.penfeizhou.animation.loader.Loader
import com.brareto.engine.avu.element.apng.decode.ACTLChunk
import com.brareto.engine.avu.element.apng.decode.APNGDecoder
import com.brareto.engine.avu.element.apng.decode.APNGFrame
import com.brareto.engine.avu.element.apng.decode.APNGParser
import com.brareto.engine.avu.element.apng.decode.Chunk
import com.brareto.engine.avu.element.apng.decode.FCTLChunk
import com.brareto.engine.avu.element.apng.decode.FDATChunk
import com.brareto.engine.avu.element.apng.decode.IDATChunk
import com.brareto.engine.avu.element.apng.decode.IENDChunk
import com.brareto.engine.avu.element.apng.decode.IHDRChunk
import com.brareto.engine.avu.element.apng.decode.StillFrame
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AVUAPNGDecoder(private val loader: Loader, renderListener: FrameSeqDecoder.RenderListener? = null) :
    APNGDecoder(loader, renderListener) {

    /**
     * Sum of all frame durations, added to by suspendRead; a still image counts as 100.
     * findFrameByTime uses it as the loop period, and a value of zero or less means no frame is
     * found.
     */
    var frameTotalDuration: Int = 0


    /**
     * Returns the full canvas rect, or null when any Throwable is raised while reading or parsing.
     */
    suspend fun suspendRead(): Rect? = withContext(Dispatchers.IO) {
        return@withContext try {
            frameTotalDuration = 0
            val reader = APNGReader(loader.obtain())
            val chunks = APNGParser.parse(reader)
            var frame: APNGFrame? = null
            // Other chunks, shared by every frame as its prefix chunks
            var prefixChunkList: MutableList<Chunk> = ArrayList()
            var ihdr_data: ByteArray? = ByteArray(0)
            var hasACTL = false
            for (chunk in chunks) {
                if (chunk is ACTLChunk) {
                    mLoopCount = chunk.num_plays
                    hasACTL = true
                } else if (chunk is FCTLChunk) {
                    frame = APNGFrame(reader, chunk)
                    // Every frame gets the same list object, so chunks added after this frame
                    // still appear in its prefix chunks.
                    frame.prefixChunks = prefixChunkList
                    frame.ihdrData = ihdr_data
                    frames.add(frame)
                    frameTotalDuration += frame.frameDuration
                } else if (chunk is FDATChunk) {
                    // An fdAT that comes before any fcTL is dropped, because frame is still null.
                    frame?.imageChunks?.add(chunk)
                } else if (chunk is IDATChunk) {
                    // With an acTL, IDAT data belongs to the current animated frame. Without one
                    // the source is a plain PNG: one StillFrame covering the canvas, 100 of
                    // duration, one loop, and parsing stops.
                    if (hasACTL) {
                        frame?.imageChunks?.add(chunk)
                    } else {
                        val stillFrame = StillFrame(reader)
                        stillFrame.frameWidth = canvasWidth
                        stillFrame.frameHeight = canvasHeight
                        frames.add(stillFrame)
                        frameTotalDuration += 100
                        mLoopCount = 1
                        break
                    }
                } else if (chunk is IHDRChunk) {
                    canvasWidth = chunk.width
                    canvasHeight = chunk.height
                    ihdr_data = chunk.data
                } else if (chunk !is IENDChunk) {
                    prefixChunkList.add(chunk)
                }
            }
            // Four bytes (ARGB_8888) per sampled pixel plus one spare pixel. For example, 400x300
            // at sampleSize 2 gives 30000 + 1 = 30001 pixels, which is 120004 bytes. The snapshot
            // buffer gets the same size.
            frameBuffer = ByteBuffer.allocate(
                (canvasWidth * canvasHeight / (this@AVUAPNGDecoder.sampleSize * this@AVUAPNGDecoder.sampleSize) + 1) * 4
            )
            snapShot.byteBuffer = ByteBuffer.allocate(
                (canvasWidth * canvasHeight / (this@AVUAPNGDecoder.sampleSize * this@AVUAPNGDecoder.sampleSize) + 1) * 4
            )
            val rect = Rect(0, 0, canvasWidth, canvasHeight)
            fullRect = rect
            return@withContext rect
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * Returns the drawn canvas-sized bitmap. It returns null when frame is null, when suspendRead
     * has not set fullRect, or when anything throws.
     */
    suspend fun getRenderFrameBitmap(frame: Frame<APNGReader, APNGWriter>?) = withContext(Dispatchers.Default) {
        try {
            if (frame != null && fullRect != null) {
                val bitmap: Bitmap? = obtainBitmap(
                    fullRect!!.width() / this@AVUAPNGDecoder.sampleSize,
                    fullRect!!.height() / this@AVUAPNGDecoder.sampleSize
                )
                // Canvases are cached per bitmap, so a bitmap reused from the pool keeps its
                // canvas.
                var cacheCanvas = cachedCanvas[bitmap]
                if (cacheCanvas == null) {
                    cacheCanvas = Canvas(bitmap!!)
                    cachedCanvas[bitmap] = cacheCanvas
                }
                if (frame is APNGFrame) {
                    // Loads the image drawn by the last call into the bitmap before this frame is
                    // applied; a StillFrame skips this step.
                    frameBuffer.rewind()
                    bitmap!!.copyPixelsFromBuffer(frameBuffer)
                    // frameIndex comes from findFrameByTime; at frame 0 the whole canvas is wiped
                    // so nothing from the last loop remains.
                    if (frameIndex == 0) {
                        // First frame
                        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    } else {
                        // Restore snapshot buffer area
                        cacheCanvas.save()
                        // dstRect and dispose_op describe the previous frame, so the clip limits
                        // its disposal to that frame's region; op 0 leaves the pixels as they are.
                        cacheCanvas.clipRect(snapShot.dstRect)
                        when (snapShot.dispose_op.toInt()) {
                            // dispose to background
                            1 -> {
                                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                            }

                            // dispose to previous
                            2 -> {
                                snapShot.byteBuffer.rewind()
                                // copyPixelsFromBuffer is a Bitmap call, so the canvas clip does
                                // not limit it and the saved image replaces the whole bitmap.
                                bitmap.copyPixelsFromBuffer(snapShot.byteBuffer)
                            }
                        }
                        cacheCanvas.restore()
                    }
                    // Saves the image before a dispose-to-previous frame draws, so the next call
                    // can restore it. When the previous frame was also op 2 the save is skipped,
                    // keeping the image from before that run of frames.
                    if (frame.dispose_op.toInt() == 2
                        && snapShot.dispose_op.toInt() != 2
                    ) {
                        // Save snapshot buffer
                        snapShot.byteBuffer.rewind()
                        bitmap.copyPixelsToBuffer(snapShot.byteBuffer)
                    }
                    snapShot.dispose_op = frame.dispose_op
                    cacheCanvas.save()
                    // blend_op 0 replaces the region, so it is cleared first and old pixels don't
                    // show through the new frame's transparent ones. Coordinates are scaled down:
                    // frameX 10 and width 51 at sampleSize 2 give 5 to 30.
                    if (frame.blend_op.toInt() == 0) {
                        // Clear current area
                        cacheCanvas.clipRect(
                            frame.frameX / this@AVUAPNGDecoder.sampleSize,
                            frame.frameY / this@AVUAPNGDecoder.sampleSize,
                            (frame.frameX + frame.frameWidth) / this@AVUAPNGDecoder.sampleSize,
                            (frame.frameY + frame.frameHeight) / this@AVUAPNGDecoder.sampleSize
                        )
                        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    }
                    // Stored for the next call, which disposes this region.
                    snapShot.dstRect.set(
                        frame.frameX / this@AVUAPNGDecoder.sampleSize,
                        frame.frameY / this@AVUAPNGDecoder.sampleSize,
                        (frame.frameX + frame.frameWidth) / this@AVUAPNGDecoder.sampleSize,
                        (frame.frameY + frame.frameHeight) / this@AVUAPNGDecoder.sampleSize
                    )
                    cacheCanvas.restore()
                }
                // fb is a scratch bitmap for frame.draw; both it and the bitmap that draw returns
                // go back to the pool.
                val fb = obtainBitmap(frame.frameWidth, frame.frameHeight)
                recycleBitmap(
                    frame.draw(
                        cacheCanvas,
                        paint,
                        this@AVUAPNGDecoder.sampleSize,
                        fb,
                        writer
                    )
                )
                recycleBitmap(fb)
                // Stores the drawn image so the next frame starts from it.
                frameBuffer.rewind()
                bitmap?.copyPixelsToBuffer(frameBuffer)
                // Recycle the bitmap obtained for the next frame
                recycleBitmap(bitmap)
                // If the bitmap is not ARGB_8888, a mutable ARGB_8888 copy is returned instead.
                return@withContext if (bitmap?.config == Bitmap.Config.ARGB_8888) {
                    bitmap
                } else {
                    val nb = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
                    recycleBitmap(nb)
                    nb
                }
            }
            return@withContext null
        } catch (throwable: Throwable) {
            return@withContext null
        }
    }

    fun findFrameByTime(realTime: Long): Frame<APNGReader, APNGWriter>? {
        if (frameTotalDuration <= 0) return null
        val playTime: Long
        // Past the whole play time (total × loopCount, or Int.MAX_VALUE when that product is zero
        // or less), the time stays on the final moment; otherwise it wraps. With three frames of
        // 100 and loopCount 2 the limit is 600: 450 maps to 150, which is the second frame, and
        // 700 maps to 299, which is the third.
        playTime = if (realTime > (frameTotalDuration * loopCount).takeIf { it > 0 } ?: Int.MAX_VALUE)
            frameTotalDuration - 1L
        else
            realTime % frameTotalDuration
        var time = 0L
        var frame: Frame<APNGReader, APNGWriter>? = null
        val listIterator = frames.listIterator()
        try {
            while (listIterator.hasNext()) {
                val item = listIterator.next()
                time += item.frameDuration
                // The first frame whose running sum passes playTime covers that moment.
                if (time > playTime) {
                    frame = item
                    break
                }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        if (frame == null) {
            frame = frames.lastOrNull()
        }
        // Read by getRenderFrameBitmap; it is -1 when frames is empty.
        frameIndex = frames.indexOf(frame)
        return frame
    }
}
