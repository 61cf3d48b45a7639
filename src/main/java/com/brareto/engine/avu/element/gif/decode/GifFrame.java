/*
 * Decodes and draws one GIF image. The constructor takes the placement, colour table, disposal,
 * transparency and delay from the image descriptor and the optional graphic control extension.
 * draw calls decodeIndices, which uses readSubBlocks to seek the shared reader to the image data
 * and join its sub-blocks, then LZW-decodes them into one colour index per pixel. draw then
 * samples those indices, maps rows through sourceRow for interlaced images, converts each through
 * the colour table, and paints the result. Nothing decoded is kept, so every draw reads and
 * decodes the data again.
 */
package com.brareto.engine.avu.element.gif.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.gif.decode.ColorTable;
import com.github.penfeizhou.animation.gif.decode.GraphicControlExtension;
import com.github.penfeizhou.animation.gif.decode.ImageDescriptor;
import com.github.penfeizhou.animation.gif.io.GifReader;
import com.github.penfeizhou.animation.gif.io.GifWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One GIF image: its LZW data is read from the stream and decoded when drawn.
 */
public class GifFrame extends Frame<GifReader, GifWriter> {
    /** 0/1 keep, 2 restore to background, 3 restore to previous */
    public final int disposalMethod;
    /**
     * Holds -1 when there is no control extension or its transparency flag is off;
     * transparencyFlag tests exactly this.
     */
    public final int transparentColorIndex;
    public final ColorTable colorTable;
    /**
     * Absolute byte position of the first sub-block size byte; readSubBlocks resets the reader and
     * skips this far.
     */
    private final int imageDataOffset;
    private final int lzwMinCodeSize;
    private final boolean interlace;

    public GifFrame(GifReader reader, ColorTable globalColorTable, GraphicControlExtension control,
                    ImageDescriptor descriptor) {
        super(reader);
        frameX = descriptor.frameX;
        frameY = descriptor.frameY;
        frameWidth = descriptor.frameWidth;
        frameHeight = descriptor.frameHeight;
        interlace = descriptor.interlaceFlag();
        // A local table takes precedence when the descriptor flags one; if the chosen table is
        // null, draw uses an empty table and every pixel comes out transparent.
        colorTable = descriptor.localColorTableFlag() ? descriptor.localColorTable : globalColorTable;
        lzwMinCodeSize = descriptor.lzwMinimumCodeSize;
        imageDataOffset = descriptor.imageDataOffset;
        if (control != null) {
            disposalMethod = control.disposalMethod();
            transparentColorIndex = control.transparencyFlag() ? control.transparentColorIndex : -1;
            // centiseconds; browsers show 0 and 1 as 100 ms
            frameDuration = control.delayTime <= 1 ? 100 : control.delayTime * 10;
        } else {
            disposalMethod = 0;
            transparentColorIndex = -1;
            frameDuration = 100;
        }
    }

    public boolean transparencyFlag() {
        return transparentColorIndex >= 0;
    }

    /**
     * Draws the frame at its place, every sampleSize-th pixel, and returns reusedBitmap (or a new
     * bitmap when that does not fit), which the caller recycles.
     */
    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, GifWriter writer) {
        // With frameWidth 100 and sampleSize 3 the bitmap is 33 wide, taking source columns 0, 3,
        // ..., 96.
        int width = frameWidth / sampleSize;
        int height = frameHeight / sampleSize;
        if (width <= 0 || height <= 0) return reusedBitmap;
        int[] pixels = new int[width * height];
        try {
            byte[] indices = decodeIndices();
            int[] table = colorTable == null ? new int[0] : colorTable.getColorTable();
            for (int y = 0; y < height; y++) {
                int row = sourceRow(y * sampleSize);
                for (int x = 0; x < width; x++) {
                    int p = row * frameWidth + x * sampleSize;
                    // Indices beyond the decoded data, when the stream ended early, are treated as
                    // the transparent index.
                    int index = p < indices.length ? indices[p] & 0xff : transparentColorIndex;
                    // The transparent index, a negative index (no transparency and missing data)
                    // or one past the table all give fully transparent 0.
                    if (index == transparentColorIndex || index >= table.length || index < 0) {
                        pixels[y * width + x] = 0;
                    } else {
                        // the table holds 0xFFBBGGRR
                        int c = table[index];
                        // Swaps red and blue into ARGB: table value 0xFF112233 gives 0xFF332211.
                        pixels[y * width + x] = 0xff000000 | (c & 0xff) << 16 | (c & 0xff00) | (c >> 16 & 0xff);
                    }
                }
            }
        } catch (IOException e) {
            // On a read failure nothing is drawn and the reused bitmap is returned unchanged.
            return reusedBitmap;
        }
        Bitmap bitmap = reusedBitmap;
        // The reused bitmap is only written into when it is mutable and exactly width x height.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height || !bitmap.isMutable()) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        canvas.drawBitmap(bitmap, frameX / (float) sampleSize, frameY / (float) sampleSize, paint);
        return bitmap;
    }

    /** Row y of the picture is stored at this row when the image is interlaced. */
    private int sourceRow(int y) {
        if (!interlace) return y;
        // The four GIF interlace passes: rows 0, 8, ...; then 4, 12, ...; then 2, 6, ...; then
        // every odd row.
        int[] starts = {0, 4, 2, 1};
        int[] steps = {8, 8, 4, 2};
        int row = 0;
        for (int pass = 0; pass < 4; pass++) {
            // Counts stored rows pass by pass; for frameHeight 10 the stored order is 0, 8, 4, 2,
            // 6, 1, 3, 5, 7, 9, so picture row 2 is stored row 3.
            for (int r = starts[pass]; r < frameHeight; r += steps[pass]) {
                if (r == y) return row;
                row++;
            }
        }
        // Rows outside the frame are returned unchanged.
        return y;
    }

    /** The color indices of all frameWidth x frameHeight pixels, in stored row order. */
    private byte[] decodeIndices() throws IOException {
        byte[] data = readSubBlocks();
        int pixelCount = frameWidth * frameHeight;
        byte[] out = new byte[pixelCount];
        // With a minimum code size of 2: clear is 4, end is 5, the first new entry is 6, codes
        // start at 3 bits and grow to 4 when next reaches 8.
        int clear = 1 << lzwMinCodeSize;
        int end = clear + 1;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        // One slot per dictionary entry plus the extra first byte pushed when a code is not yet
        // defined.
        byte[] stack = new byte[4097];
        int codeSize = lzwMinCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        byte first = 0;
        int bits = 0;
        int bitCount = 0;
        int pos = 0;
        int outPos = 0;
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        while (outPos < pixelCount) {
            while (bitCount < codeSize) {
                // If data runs out mid-code, the indices decoded so far are returned and the rest
                // stay 0.
                if (pos >= data.length) return out;
                // GIF packs codes least significant bit first, so new bytes are added above the
                // bits still held.
                bits |= (data[pos++] & 0xff) << bitCount;
                bitCount += 8;
            }
            int code = bits & ((1 << codeSize) - 1);
            bits >>= codeSize;
            bitCount -= codeSize;
            if (code == clear) {
                codeSize = lzwMinCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) break;
            // The first code after the start or a clear is emitted as a literal and adds no
            // dictionary entry.
            if (old == -1) {
                out[outPos++] = suffix[code];
                old = code;
                first = suffix[code];
                continue;
            }
            int in = code;
            int top = 0;
            // A code not yet in the dictionary stands for the previous string plus its own first
            // byte.
            if (code >= next) {
                stack[top++] = first;
                code = old;
            }
            // The prefix chain yields bytes last to first, so they are pushed and then popped in
            // order.
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code];
            stack[top++] = first;
            // Once all 4096 entries exist no more are added and codes stay 12 bits until a clear
            // code.
            if (next < 4096) {
                prefix[next] = (short) old;
                suffix[next] = first;
                next++;
                if (next == (1 << codeSize) && codeSize < 12) codeSize++;
            }
            while (top > 0 && outPos < pixelCount) out[outPos++] = stack[--top];
            old = in;
        }
        return out;
    }

    private byte[] readSubBlocks() throws IOException {
        reader.reset();
        long skip = imageDataOffset;
        while (skip > 0) {
            long n = reader.skip(skip);
            if (n <= 0) throw new IOException("unexpected end of data");
            skip -= n;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] block = new byte[255];
        int size;
        // Each sub-block is a size byte followed by that many bytes, at most 255; a size of 0 ends
        // the image data.
        while ((size = reader.peek() & 0xff) != 0) {
            int read = 0;
            while (read < size) {
                int n = reader.read(block, read, size - read);
                if (n <= 0) throw new IOException("unexpected end of data");
                read += n;
            }
            out.write(block, 0, size);
        }
        return out.toByteArray();
    }
}
