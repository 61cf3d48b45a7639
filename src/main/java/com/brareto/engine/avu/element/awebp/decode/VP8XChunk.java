/*
 * Parses the VP8X chunk for the feature flags and canvas size that WebPDecoder reads.
 */
package com.brareto.engine.avu.element.awebp.decode;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * VP8X: feature flags and the canvas size of an extended WebP.
 */
public class VP8XChunk extends WebPChunk {
    /**
     * Bit masks tested against the single flag byte.
     */
    private static final int FLAG_ANIMATION = 0x02;
    private static final int FLAG_ALPHA = 0x10;

    byte flags;
    public int canvasWidth;
    public int canvasHeight;

    @Override
    void innerParse(WebPReader reader) throws IOException {
        // Only the first of the four bytes is kept as flags; the other three are read so the
        // reader reaches the canvas size.
        flags = readFully(reader, 4)[0];
        canvasWidth = reader.get1Based();
        canvasHeight = reader.get1Based();
    }

    public boolean animation() {
        return (flags & FLAG_ANIMATION) != 0;
    }

    public boolean alpha() {
        return (flags & FLAG_ALPHA) != 0;
    }
}
