/*
 * Turns one APNG frame into a standalone PNG in memory and decodes it with BitmapFactory. The
 * constructor takes placement, delay and compositing ops from the frame's fcTL. ihdrData,
 * prefixChunks and imageChunks must be filled before encode runs. encode reads those chunks back
 * through the shared reader, and draw decodes the result with a sample size and an optional reused
 * bitmap, then paints it at the frame offset.
 */
package com.brareto.engine.avu.element.apng.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.penfeizhou.animation.apng.io.APNGReader;
import com.github.penfeizhou.animation.apng.io.APNGWriter;
import com.github.penfeizhou.animation.decode.Frame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * One APNG frame: decoded by rebuilding a plain PNG (IHDR of the frame size, the shared prefix
 * chunks, its image data as IDAT, IEND).
 */
public class APNGFrame extends Frame<APNGReader, APNGWriter> {
    /**
     * The eight-byte PNG signature that encode writes at the start of each rebuilt image.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    public final byte blend_op;
    public final byte dispose_op;
    /**
     * The 13-byte IHDR payload of the whole image. encode copies it and overwrites only its first
     * eight bytes (width and height), so bit depth, color type and the other fields carry over.
     */
    public byte[] ihdrData;
    /**
     * Chunks holding this frame's image data. encode turns each FDATChunk into an IDAT and copies
     * any other chunk byte for byte.
     */
    public List<Chunk> imageChunks = new ArrayList<>();
    /**
     * Chunks copied unchanged between IHDR and the image data of the rebuilt PNG.
     */
    public List<Chunk> prefixChunks = new ArrayList<>();

    public APNGFrame(APNGReader reader, FCTLChunk fctl) {
        super(reader);
        blend_op = fctl.blend_op;
        dispose_op = fctl.dispose_op;
        frameX = fctl.x_offset;
        frameY = fctl.y_offset;
        frameWidth = fctl.width;
        frameHeight = fctl.height;
        // delay_num / delay_den seconds; a denominator of 0 means 1/100 s
        int den = fctl.delay_den == 0 ? 100 : fctl.delay_den;
        // Example: delay_num 3 with delay_den 0 gives 3 * 1000 / 100 = 30 ms. Integer division
        // truncates, so 1/3 s becomes 333 ms.
        frameDuration = fctl.delay_num * 1000 / den;
        // Any result under 10 ms, including a zero delay, is played as 100 ms.
        if (frameDuration < 10) frameDuration = 100;
    }

    /**
     * Writes the signature, an IHDR resized to this frame, the prefix chunks, the image data and
     * an empty IEND, in that order, because a PNG decoder expects IHDR first and IEND last. Each
     * toBytes call resets the shared reader and reads from it, which moves its position.
     */
    byte[] encode() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SIGNATURE);
        // Cloned so that writing the frame size leaves ihdrData itself unchanged.
        byte[] ihdr = ihdrData.clone();
        // Width and height are big-endian ints at payload offsets 0 and 4, and ByteBuffer's
        // default order is big-endian.
        ByteBuffer.wrap(ihdr).putInt(0, frameWidth).putInt(4, frameHeight);
        writeChunk(out, "IHDR", ihdr, 0, ihdr.length);
        for (Chunk chunk : prefixChunks) {
            out.write(chunk.toBytes(reader));
        }
        for (Chunk chunk : imageChunks) {
            byte[] bytes = chunk.toBytes(reader);
            // An fdAT as stored is length(4), type(4), sequence(4), data, CRC. Its data therefore
            // starts at byte 12 and is length - 4 long, so a length of 1004 gives 1000 bytes of
            // IDAT data.
            if (chunk instanceof FDATChunk) {
                // fdAT payload less its sequence number is IDAT data
                writeChunk(out, "IDAT", bytes, 12, chunk.length - 4);
            } else {
                out.write(bytes);
            }
        }
        // IEND has an empty payload, so its chunk is only length 0, the type and the CRC.
        writeChunk(out, "IEND", new byte[0], 0, 0);
        return out.toByteArray();
    }

    /**
     * Writes one PNG chunk: big-endian length, the four type bytes, data[from, from + length),
     * then a CRC-32 over the type and the data. The length field is not covered by the CRC, as PNG
     * requires.
     */
    static void writeChunk(ByteArrayOutputStream out, String type, byte[] data, int from, int length) {
        ByteBuffer head = ByteBuffer.allocate(8).putInt(length);
        head.put(type.getBytes());
        out.write(head.array(), 0, 8);
        out.write(data, from, length);
        CRC32 crc = new CRC32();
        crc.update(head.array(), 4, 4);
        crc.update(data, from, length);
        // getValue returns the unsigned 32-bit CRC in a long. The int cast keeps those low 32
        // bits, which are written big-endian.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /**
     * Draws the frame at its place (scaled down by sampleSize) and returns the decoded bitmap,
     * which the caller recycles; null when the data does not decode.
     */
    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, APNGWriter writer) {
        try {
            byte[] png = encode();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            // Reusing reusedBitmap is only a request. BitmapFactory throws
            // IllegalArgumentException when that bitmap cannot hold the result, and the catch then
            // decodes again into a new bitmap.
            options.inBitmap = reusedBitmap;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeByteArray(png, 0, png.length, options);
            } catch (IllegalArgumentException e) {
                options.inBitmap = null;
                bitmap = BitmapFactory.decodeByteArray(png, 0, png.length, options);
            }
            if (bitmap == null) return null;
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Offsets are divided by sampleSize to match the smaller bitmap: x_offset 30 with
            // sampleSize 2 puts the frame at x 15. Integer division drops odd remainders.
            dstRect.set(frameX / sampleSize, frameY / sampleSize,
                    frameX / sampleSize + bitmap.getWidth(), frameY / sampleSize + bitmap.getHeight());
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
