/*
 * Decodes WebP files for the library's frame sequence player. read parses the chunks once: canvas
 * size and alpha from VP8X, background and loop count from ANIM, and one AnimationFrame per ANMF,
 * or a single StillFrame for a file without ANIM. It also sizes frameBuffer. renderFrame rebuilds
 * each displayed frame from frameBuffer, which holds the last composited canvas, so frames must be
 * rendered in order from index 0 for disposal and blending to find the right previous pixels.
 */
package com.brareto.engine.avu.element.awebp.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.loader.Loader;
import com.github.penfeizhou.animation.webp.io.WebPReader;
import com.github.penfeizhou.animation.webp.io.WebPWriter;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * WebP decoder on the frame sequence of the animation library; its state is open to subclasses,
 * which parse and composite by playback time.
 */
public class WebPDecoder extends FrameSeqDecoder<WebPReader, WebPWriter> {

    /** Clears a disposed frame area: transparent, or the background when the image has no alpha. */
    protected final Paint mTransparentFillPaint = new Paint();
    /**
     * Antialiased paint created in read and handed to each frame's draw.
     */
    protected Paint paint;
    private int loopCount;
    /**
     * Set by setLoopCount. It stops read from replacing an element-set count with the ANIM count
     * (or with 1 for a still image), whether setLoopCount ran before or after read.
     */
    private boolean loopCountOverridden;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Taken from the VP8X alpha flag; stays false when the file has no VP8X chunk.
     */
    protected boolean alpha;
    protected int backgroundColor;
    private WebPWriter webPWriter;

    public WebPDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
        mTransparentFillPaint.setColor(Color.TRANSPARENT);
        mTransparentFillPaint.setStyle(Paint.Style.FILL);
        // SRC mode makes the fill replace pixels, so even a transparent fill color really clears a
        // disposed area instead of drawing nothing.
        mTransparentFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @Override
    protected WebPWriter getWriter() {
        // One writer is created on first use and reused for every frame until release drops it.
        if (webPWriter == null) webPWriter = new WebPWriter();
        return webPWriter;
    }

    @Override
    protected WebPReader getReader(Reader reader) {
        return new WebPReader(reader);
    }

    /** Plays of the animation, 0 = forever; the element's setting overrides the file's. */
    @Override
    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        this.loopCountOverridden = true;
    }

    @Override
    protected void release() {
        webPWriter = null;
    }

    @Override
    protected Rect read(WebPReader reader) throws IOException {
        // A file counts as animated only if an ANIM chunk appears. VP8X alone gives a still frame,
        // whatever its flags say.
        boolean anim = false;
        boolean vp8x = false;
        for (WebPChunk chunk : WebPParser.parse(reader)) {
            if (chunk instanceof VP8XChunk) {
                canvasWidth = ((VP8XChunk) chunk).canvasWidth;
                canvasHeight = ((VP8XChunk) chunk).canvasHeight;
                alpha = ((VP8XChunk) chunk).alpha();
                vp8x = true;
            } else if (chunk instanceof ANIMChunk) {
                anim = true;
                backgroundColor = ((ANIMChunk) chunk).backgroundColor;
                if (!loopCountOverridden) loopCount = ((ANIMChunk) chunk).loopCount;
            } else if (chunk instanceof ANMFChunk) {
                frames.add(new AnimationFrame(reader, (ANMFChunk) chunk));
            }
        }
        // Without ANIM, the whole stream is one StillFrame played once. A file without VP8X gets
        // its size from a bounds-only decode, which reads the header without allocating pixels.
        if (!anim) {
            if (!vp8x) {
                reader.reset();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(reader.toInputStream(), null, options);
                canvasWidth = options.outWidth;
                canvasHeight = options.outHeight;
            }
            frames.add(new StillFrame(reader, canvasWidth, canvasHeight));
            if (!loopCountOverridden) loopCount = 1;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // Opaque images clear disposed areas to the ANIM background instead of to transparent.
        if (!alpha) mTransparentFillPaint.setColor(backgroundColor);
        // Allocates four bytes per pixel of the sampled canvas plus one spare pixel, using
        // sampleSize as it stands when read runs. Example: 100 x 100 with sampleSize 2 gives
        // (10000 / 4 + 1) * 4 = 10004 bytes.
        frameBuffer = ByteBuffer.allocate(4 * (canvasWidth * canvasHeight / (sampleSize * sampleSize) + 1));
        return new Rect(0, 0, canvasWidth, canvasHeight);
    }

    /**
     * Composites the frame over the previous result kept in frameBuffer.
     */
    @Override
    protected void renderFrame(Frame<WebPReader, WebPWriter> frame) {
        if (frame == null || fullRect == null) return;
        Bitmap bitmap = obtainBitmap(fullRect.width() / sampleSize, fullRect.height() / sampleSize);
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        // Rewound before each copy because copying pixels moves the buffer position. The canvas
        // starts from the last composited frame.
        frameBuffer.rewind();
        bitmap.copyPixelsFromBuffer(frameBuffer);
        // Frame 0 replaces the whole canvas with transparent, or with the background for an image
        // without alpha, so nothing from the previous loop carries over.
        if (frameIndex == 0) {
            canvas.drawColor(alpha ? Color.TRANSPARENT : backgroundColor, PorterDuff.Mode.SRC);
        } else {
            Frame<WebPReader, WebPWriter> last = frames.get(frameIndex - 1);
            // Disposal is taken from the frame shown before this one, and its rectangle uses the
            // doubled offsets it was drawn at. Example: frameX 10, width 40 and sampleSize 2 clear
            // x 10 to 30.
            if (last instanceof AnimationFrame && ((AnimationFrame) last).disposalMethod) {
                canvas.drawRect(last.frameX * 2f / sampleSize, last.frameY * 2f / sampleSize,
                        (last.frameX * 2f + last.frameWidth) / sampleSize,
                        (last.frameY * 2f + last.frameHeight) / sampleSize, mTransparentFillPaint);
            }
        }
        // A bitmap of the frame's sampled size is offered for reuse; a frame with no size gets
        // none.
        Bitmap inBitmap = frame.frameWidth > 0 && frame.frameHeight > 0
                ? obtainBitmap(frame.frameWidth / sampleSize, frame.frameHeight / sampleSize) : null;
        // Both the bitmap draw returns and the one offered go back to the pool. The composite is
        // then saved into frameBuffer for the next frame before the canvas bitmap is recycled.
        recycleBitmap(frame.draw(canvas, paint, sampleSize, inBitmap, getWriter()));
        recycleBitmap(inBitmap);
        frameBuffer.rewind();
        bitmap.copyPixelsToBuffer(frameBuffer);
        recycleBitmap(bitmap);
    }
}
