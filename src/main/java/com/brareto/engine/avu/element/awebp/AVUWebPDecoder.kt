/*
 * Parses a WebP stream on the IO dispatcher into frames, canvas size, loop count and total
 * duration, then maps a playback time to a frame and draws that frame into a reused bitmap.
 * suspendRead must succeed first, because it sets fullRect, paint and frameBuffer. findFrameByTime
 * then stores frameIndex, which getRenderFrameBitmap reads to choose how to clear the canvas
 * before drawing. A separate soft-reference map holds per-frame bitmaps keyed by list index, and
 * clearBitMapCache recycles whichever of them are still alive.
 */
package com.brareto.engine.avu.element.awebp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect

import com.github.penfeizhou.animation.decode.Frame
import com.github.penfeizhou.animation.decode.FrameSeqDecoder
import com.github.penfeizhou.animation.loader.Loader
import com.github.penfeizhou.animation.webp.io.WebPReader
import com.github.penfeizhou.animation.webp.io.WebPWriter
import com.brareto.engine.avu.element.awebp.decode.ANIMChunk
import com.brareto.engine.avu.element.awebp.decode.ANMFChunk
import com.brareto.engine.avu.element.awebp.decode.AnimationFrame
import com.brareto.engine.avu.element.awebp.decode.StillFrame
import com.brareto.engine.avu.element.awebp.decode.VP8XChunk
import com.brareto.engine.avu.element.awebp.decode.WebPDecoder
import com.brareto.engine.avu.element.awebp.decode.WebPParser

import java.lang.ref.SoftReference
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WebP decoder that parses frames on the IO dispatcher and renders them by playback time.
 */
class AVUWebPDecoder(private val loader: Loader, renderListener: FrameSeqDecoder.RenderListener? = null) : WebPDecoder(loader, renderListener) {
    companion object {
        private val TAG = AVUWebPDecoder::class.java.simpleName
    }

    /**
     * 帧总时长
     */
    var frameTotalDuration: Int = 0

    /**
     * Set only when an ANIM chunk is parsed; while false, suspendRead treats the file as a single
     * still image.
     */
    var anim: Boolean = false

    /**
     * Keys are positions in frames. Values may be cleared by the garbage collector at any time.
     */
    private val bitmaps = HashMap<Int, SoftReference<Bitmap>>()

    /**
     * Yields the full canvas rectangle, or null if any Throwable is raised while parsing or
     * setting up.
     */
    suspend fun suspendRead(): Rect? = withContext(Dispatchers.IO) {
        try {
            frameTotalDuration = 0
            val reader = getReader(loader.obtain())
            // Whether a VP8X chunk supplied the canvas size
            var vp8x = false
            // A VP8X chunk gives canvas size and alpha, an ANIM chunk gives background colour and
            // loop count, and each ANMF chunk appends one frame and adds its duration to the
            // total.
            for (chunk in WebPParser.parse(reader)) {
                if (chunk is VP8XChunk) {
                    canvasWidth = chunk.canvasWidth
                    canvasHeight = chunk.canvasHeight
                    alpha = chunk.alpha()
                    vp8x = true
                } else if (chunk is ANIMChunk) {
                    anim = true
                    backgroundColor = chunk.backgroundColor
                    loopCount = chunk.loopCount
                } else if (chunk is ANMFChunk) {
                    frames.add(AnimationFrame(reader, chunk).apply {
                        frameTotalDuration += this.frameDuration
                    })
                }
            }
            // Without VP8X, the size comes from a bounds-only BitmapFactory decode, which
            // allocates no pixels. The single still frame then covers the canvas, and loopCount 1
            // makes findFrameByTime hold the last frame after one pass.
            if (!anim) {
                if (!vp8x) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(reader.toInputStream(), null, options)
                    canvasWidth = options.outWidth
                    canvasHeight = options.outHeight
                }
                frames.add(StillFrame(reader, canvasWidth, canvasHeight).apply {
                    frameTotalDuration += this.frameDuration
                })
                loopCount = 1
            }
            paint = Paint()
            paint?.isAntiAlias = true
            // For opaque images the fill used for disposed regions is the ANIM background colour
            // rather than the paint's own colour.
            if (!alpha) {
                mTransparentFillPaint.color = backgroundColor
            }
            val rect = Rect(0, 0, canvasWidth, canvasHeight)
            fullRect = rect
            // Four bytes per sampled pixel plus one. For example, a 100x100 canvas at sampleSize 2
            // gives 100*100/4 = 2500, plus 1 is 2501, times 4 is 10004 bytes.
            frameBuffer = ByteBuffer.allocate(
                (4 * (rect.width() * rect.height() / (sampleSize * sampleSize) + 1))
            )
            rect
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Returns null when frame is null, fullRect is unset or empty, or no bitmap can be obtained.
     * The output bitmap is canvas-sized divided by sampleSize.
     */
    suspend fun getRenderFrameBitmap(frame: Frame<WebPReader, WebPWriter>?): Bitmap? = withContext(Dispatchers.Default) {
        val rect = fullRect
        if (frame == null || rect == null || rect.width() <= 0 || rect.height() <= 0) return@withContext null
        val bitmap = obtainBitmap(
            (rect.width() / sampleSize),
            (rect.height() / sampleSize)
        ) ?: return@withContext null
        // Each bitmap keeps one Canvas in cachedCanvas, so repeated calls on the same bitmap avoid
        // building a new Canvas.
        val cacheCanvas = cachedCanvas[bitmap]
        val canvas = cacheCanvas ?: Canvas(bitmap)
        if (cacheCanvas == null) {
            cachedCanvas[bitmap] = canvas
        }
        frameBuffer?.rewind()
        // On frame 0 the whole canvas is replaced in SRC mode by transparent or the background
        // colour. For later frames, only the previous animation frame's area is filled, and only
        // when its disposalMethod is true.
        if (frameIndex == 0) {
            if (alpha) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
            } else {
                canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC)
            }
        } else {
            val lastFrame = frames[frameIndex - 1]
            // Example: frameX 10, frameWidth 50, sampleSize 2 gives left (20)/2 = 10 and right
            // (20+50)/2 = 35.
            if (lastFrame is AnimationFrame && lastFrame.disposalMethod) {
                //特殊之处：双倍获取裁剪后的宽
                canvas.drawRect(
                    (lastFrame.frameX * 2).toFloat() / sampleSize,
                    (lastFrame.frameY * 2).toFloat() / sampleSize,
                    (lastFrame.frameX * 2 + lastFrame.frameWidth).toFloat() / sampleSize,
                    (lastFrame.frameY * 2 + lastFrame.frameHeight).toFloat() / sampleSize,
                    mTransparentFillPaint
                )
            }
        }

        var inBitmap: Bitmap? = null
        // inBitmap is only requested for frames with positive size, sized to the frame's own
        // sampled area, and handed to frame.draw.
        if (frame.frameWidth > 0 && frame.frameHeight > 0) {
            inBitmap =
                obtainBitmap((frame.frameWidth / sampleSize), (frame.frameHeight / sampleSize))
        }

        // frame.draw returns a bitmap that, along with inBitmap, is handed back to recycleBitmap
        // once drawing is done.
        val partial = frame.draw(canvas, paint, sampleSize, inBitmap, getWriter())
        recycleBitmap(partial)
        recycleBitmap(inBitmap)
        // Leaves the buffer at position 0 for the next draw.
        frameBuffer?.rewind()
        recycleBitmap(bitmap)
        return@withContext bitmap
    }

    /**
     * Looks the frame up by its index, so a frame not in the list maps to key -1. It drops an
     * entry whose bitmap has been recycled, and returns null when the entry is absent or already
     * collected.
     */
    private fun getBitmapCache(frame: Frame<WebPReader, WebPWriter>): Bitmap? {
        val frameIndex = frames.indexOf(frame)
        val bitmapIns = bitmaps[frameIndex]
        if (bitmapIns != null) {
            val bitmap = bitmapIns.get()
            if (null != bitmap) {
                if (bitmap.isRecycled) {
                    bitmaps.remove(frameIndex)
                    return null
                }
                return bitmap
            }
        }
        return null
    }

    private fun setBitmapCache(frame: Frame<WebPReader, WebPWriter>, bitmap: Bitmap) {
        val frameIndex = frames.indexOf(frame)
        // Replaces any earlier entry for the same index.
        bitmaps[frameIndex] = SoftReference(bitmap)
    }

    /**
     * Recycles every bitmap still reachable, but the map entries themselves stay in place.
     */
    fun clearBitMapCache() {
        bitmaps.forEach { entry ->
            val bitmap = entry.value.get()
            if (bitmap?.isRecycled == false) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Example: three 100-unit frames give a total of 300, and loopCount 2 gives 600. realTime 450
     * is at most 600, so 450 % 300 = 150; the running sums are 100 and 200, and 200 > 150 picks
     * the second frame. realTime 700 exceeds 600, so loopTime becomes 299 and the third frame is
     * chosen.
     */
    fun findFrameByTime(realTime: Long): Frame<WebPReader, WebPWriter>? {
        if (frameTotalDuration <= 0) {
            return null
        }
        var loopTime = realTime
        // 先判定总时长，loopCount如果为0表示无限循环
        val totalTime = frameTotalDuration * loopCount
        // Any product that is not positive, which includes loopCount 0 and the data default -1,
        // switches the limit to Int.MAX_VALUE.
        if (loopTime > (if (totalTime > 0) totalTime else Int.MAX_VALUE)) {
            loopTime = (frameTotalDuration - 1).toLong()
        } else {
            loopTime %= frameTotalDuration
        }
        //循环列表，捕获并发
        var findFrame: Frame<WebPReader, WebPWriter>? = null
        var time = 0L
        try {
            val mutableListIterator = frames.listIterator()
            while (mutableListIterator.hasNext()) {
                val frame = mutableListIterator.next()
                time += frame.frameDuration
                if (time > loopTime) {
                    findFrame = frame
                    break
                }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        // Covers an interrupted iteration and the case where no running sum passes loopTime.
        if (findFrame == null) {
            findFrame = frames.lastOrNull()
        }
        // getRenderFrameBitmap reads this value. It is -1 when no frame is found.
        frameIndex = frames.indexOf(findFrame)
        return findFrame
    }
}
