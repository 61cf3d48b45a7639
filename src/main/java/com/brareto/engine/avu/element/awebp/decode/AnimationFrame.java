/*
 * Decodes one ANMF frame of an animated WebP. The constructor records where the frame's image
 * chunks lie in the stream. encode reads those bytes back and wraps them in a RIFF/WEBP header,
 * adding a VP8X chunk when the frame has alpha. draw decodes the result with BitmapFactory and
 * paints it using either replace or alpha-blend compositing. Disposal is left to the decoder,
 * which reads disposalMethod before drawing the next frame.
 */
package com.brareto.engine.avu.element.awebp.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.webp.io.WebPReader;
import com.github.penfeizhou.animation.webp.io.WebPWriter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One frame of an animated WebP, decoded by wrapping its image chunks as a WebP of its own.
 * frameX and frameY stay halved as stored; the frame is drawn at twice them.
 */
public class AnimationFrame extends Frame<WebPReader, WebPWriter> {
    /**
     * Shared transfer modes: SRC replaces the pixels under the frame, and SRC_OVER blends over
     * them.
     */
    private static final PorterDuffXfermode SRC = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    private static final PorterDuffXfermode SRC_OVER = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

    final int imagePayloadOffset;
    final int imagePayloadSize;
    final boolean blendingMethod;
    public final boolean disposalMethod;
    private final boolean useAlpha;

    public AnimationFrame(WebPReader reader, ANMFChunk anmf) {
        super(reader);
        frameX = anmf.frameX;
        frameY = anmf.frameY;
        frameWidth = anmf.frameWidth;
        frameHeight = anmf.frameHeight;
        // A stored duration of 0 plays as 100 ms; any other value is kept as it is.
        frameDuration = anmf.frameDuration > 0 ? anmf.frameDuration : 100;
        // Skips the chunk's eight-byte type and size, then the 16-byte ANMF header. An ANMF at
        // offset 100 therefore has its image chunks starting at 124.
        imagePayloadOffset = anmf.offset + 8 + ANMFChunk.HEADER_SIZE;
        // A payload size of 1016 leaves 1000 bytes of image chunks.
        imagePayloadSize = anmf.payloadSize - ANMFChunk.HEADER_SIZE;
        blendingMethod = anmf.blendingMethod();
        disposalMethod = anmf.disposalMethod();
        useAlpha = anmf.hasAlpha;
    }

    /**
     * The RIFF size field counts everything after itself (4 for WEBP plus the chunks), so it is 8
     * less than the buffer length. Example: 1000 payload bytes with alpha give a size of 1022 in a
     * 1030-byte buffer.
     */
    private byte[] encode() throws IOException {
        byte[] payload = WebPChunk.readAt(reader, imagePayloadOffset, imagePayloadSize);
        int vp8xSize = useAlpha ? 18 : 0;
        ByteBuffer out = ByteBuffer.allocate(12 + vp8xSize + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes()).putInt(4 + vp8xSize + payload.length).put("WEBP".getBytes());
        if (useAlpha) {
            // The 10-byte VP8X payload is flag byte 0x10 for alpha, three zero bytes, then width
            // and height minus one as 24-bit little-endian values. A 100 x 50 frame stores 99 and
            // 49.
            out.put("VP8X".getBytes()).putInt(10).put((byte) 0x10).put(new byte[3]);
            putUInt24(out, frameWidth - 1);
            putUInt24(out, frameHeight - 1);
        }
        out.put(payload);
        return out.array();
    }

    /**
     * Writes the low three bytes of value, least significant first.
     */
    private static void putUInt24(ByteBuffer out, int value) {
        out.put((byte) value).put((byte) (value >> 8)).put((byte) (value >> 16));
    }

    /**
     * Draws the frame at its place and returns the decoded bitmap, which the caller recycles;
     * null when the data does not decode.
     */
    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, WebPWriter writer) {
        try {
            byte[] webp = encode();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            // The reused bitmap is only a hint. If BitmapFactory rejects it with
            // IllegalArgumentException, the catch decodes again into a fresh bitmap.
            options.inBitmap = reusedBitmap;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeByteArray(webp, 0, webp.length, options);
            } catch (IllegalArgumentException e) {
                options.inBitmap = null;
                bitmap = BitmapFactory.decodeByteArray(webp, 0, webp.length, options);
            }
            if (bitmap == null) return null;
            // The frame's transfer mode goes on the given paint, or on a new one when paint is
            // null. It is cleared after drawing so the shared paint is not left in SRC or
            // SRC_OVER.
            Paint framePaint = paint == null ? new Paint() : paint;
            framePaint.setXfermode(blendingMethod ? SRC_OVER : SRC);
            // frameX and frameY hold half the offset, so they are doubled before scaling: frameX
            // 10 with sampleSize 2 draws at x 10 of the sampled canvas.
            canvas.drawBitmap(bitmap, frameX * 2f / sampleSize, frameY * 2f / sampleSize, framePaint);
            framePaint.setXfermode(null);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
