/*
 * Decodes APNG files for the animation library's frame-sequence player. read walks the parsed
 * chunks once, groups each fcTL with the image chunks that follow it into a frame, takes the
 * canvas size from IHDR and sizes two pixel buffers. renderFrame then composites one frame per
 * call. frameBuffer carries the finished canvas from one call to the next, and snapShot carries
 * the previous frame's dispose op and area, so each call builds on the one before and starts over
 * at index 0. A plain PNG becomes one still frame, played once.
 */
package com.brareto.engine.avu.element.apng.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.github.penfeizhou.animation.apng.io.APNGReader;
import com.github.penfeizhou.animation.apng.io.APNGWriter;
import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.loader.Loader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * APNG decoder on the frame sequence of the animation library; its state is open to subclasses,
 * which parse and composite by playback time.
 */
public class APNGDecoder extends FrameSeqDecoder<APNGReader, APNGWriter> {

    /** What the previous frame's dispose op needs: its area and, for "to previous", the pixels before it. */
    protected static class SnapShot {
        /**
         * This holds the APNG dispose op of the last rendered frame: 0 leaves its pixels, 1 clears
         * its area, and 2 restores the pixels saved before it.
         */
        public byte dispose_op;
        public final Rect dstRect = new Rect();
        public ByteBuffer byteBuffer;
    }

    protected final Paint paint = new Paint();
    protected final SnapShot snapShot = new SnapShot();
    protected int mLoopCount;
    /**
     * Set by setLoopCount, so that a later read keeps the chosen count instead of the file's acTL
     * value.
     */
    private boolean loopCountSet;
    public int canvasWidth;
    public int canvasHeight;
    private APNGWriter apngWriter;

    public APNGDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
        paint.setAntiAlias(true);
    }

    @Override
    protected APNGWriter getWriter() {
        // The writer is created on first use, and created again after release drops it.
        if (apngWriter == null) apngWriter = new APNGWriter();
        return apngWriter;
    }

    @Override
    protected APNGReader getReader(Reader reader) {
        return new APNGReader(reader);
    }

    /** Plays of the animation, 0 = forever; the element's setting overrides the file's. */
    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
        loopCountSet = true;
    }

    @Override
    protected void release() {
        snapShot.byteBuffer = null;
        apngWriter = null;
    }

    @Override
    protected Rect read(APNGReader reader) throws IOException {
        List<Chunk> prefix = new ArrayList<>();
        // This array is empty until IHDR is seen; a frame built from an fcTL takes whatever array
        // is held at that moment.
        byte[] ihdr = new byte[0];
        APNGFrame frame = null;
        boolean animated = false;
        for (Chunk chunk : APNGParser.parse(reader)) {
            if (chunk instanceof ACTLChunk) {
                if (!loopCountSet) mLoopCount = ((ACTLChunk) chunk).num_plays;
                animated = true;
            } else if (chunk instanceof FCTLChunk) {
                frame = new APNGFrame(reader, (FCTLChunk) chunk);
                frame.prefixChunks = prefix;
                frame.ihdrData = ihdr;
                frames.add(frame);
            } else if (chunk instanceof FDATChunk || chunk instanceof IDATChunk) {
                // An IDAT with no acTL before it means a plain PNG. It becomes one still frame of
                // the whole canvas, played once even if setLoopCount was called, and parsing stops
                // here.
                if (!animated && chunk instanceof IDATChunk) {
                    StillFrame still = new StillFrame(reader);
                    still.frameWidth = canvasWidth;
                    still.frameHeight = canvasHeight;
                    frames.add(still);
                    mLoopCount = 1;
                    break;
                }
                // An IDAT after acTL but before any fcTL is the default image outside the
                // animation; with frame still null, it is dropped.
                if (frame != null) frame.imageChunks.add(chunk);
            } else if (chunk instanceof IHDRChunk) {
                canvasWidth = ((IHDRChunk) chunk).width;
                canvasHeight = ((IHDRChunk) chunk).height;
                ihdr = ((IHDRChunk) chunk).data;
            } else if (!(chunk instanceof IENDChunk)) {
                prefix.add(chunk);
            }
        }
        // The buffer holds 4 bytes per pixel of the canvas, scaled down by sampleSize on each
        // side, plus one pixel. For example, 100x80 at sampleSize 2 gives (8000/4 + 1) * 4 = 8004
        // bytes.
        int bytes = (canvasWidth * canvasHeight / (sampleSize * sampleSize) + 1) * 4;
        frameBuffer = ByteBuffer.allocate(bytes);
        snapShot.byteBuffer = ByteBuffer.allocate(bytes);
        return new Rect(0, 0, canvasWidth, canvasHeight);
    }

    /**
     * Composites the frame over the previous result kept in frameBuffer.
     */
    @Override
    protected void renderFrame(Frame<APNGReader, APNGWriter> frame) {
        if (frame == null || fullRect == null) return;
        Bitmap bitmap = obtainBitmap(fullRect.width() / sampleSize, fullRect.height() / sampleSize);
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        frameBuffer.rewind();
        bitmap.copyPixelsFromBuffer(frameBuffer);
        // The first frame of each loop starts from a clear canvas, so no earlier dispose op is
        // applied.
        if (frameIndex == 0) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else if (snapShot.dispose_op == 1) {
            canvas.save();
            canvas.clipRect(snapShot.dstRect);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.restore();
        } else if (snapShot.dispose_op == 2) {
            snapShot.byteBuffer.rewind();
            // Replaces the whole bitmap with the pixels saved before the previous frame was drawn.
            bitmap.copyPixelsFromBuffer(snapShot.byteBuffer);
        }
        if (frame instanceof APNGFrame) {
            APNGFrame apngFrame = (APNGFrame) frame;
            // Saves the canvas before this frame draws, so it can be restored after the frame.
            // When the previous op was also 2, the bitmap was just restored from this buffer and
            // already holds these pixels.
            if (apngFrame.dispose_op == 2 && snapShot.dispose_op != 2) {
                snapShot.byteBuffer.rewind();
                bitmap.copyPixelsToBuffer(snapShot.byteBuffer);
            }
            snapShot.dispose_op = apngFrame.dispose_op;
            // The frame's area is kept in scaled pixels for the next call's dispose step; frameX
            // 10 and frameWidth 30 at sampleSize 2 give left 5 and right 20.
            snapShot.dstRect.set(frame.frameX / sampleSize, frame.frameY / sampleSize,
                    (frame.frameX + frame.frameWidth) / sampleSize, (frame.frameY + frame.frameHeight) / sampleSize);
            // blend_op 0 replaces the area, so its old pixels are cleared first; otherwise the
            // frame is drawn over them.
            if (apngFrame.blend_op == 0) {
                canvas.save();
                canvas.clipRect(snapShot.dstRect);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.restore();
            }
        }
        Bitmap inBitmap = obtainBitmap(frame.frameWidth / sampleSize, frame.frameHeight / sampleSize);
        recycleBitmap(frame.draw(canvas, paint, sampleSize, inBitmap, getWriter()));
        recycleBitmap(inBitmap);
        frameBuffer.rewind();
        // The result is stored as the base for the next frame before the bitmap goes back through
        // recycleBitmap.
        bitmap.copyPixelsToBuffer(frameBuffer);
        recycleBitmap(bitmap);
    }
}
