package com.brareto.engine.avu.element.awebp.decode;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * ANMF: one animation frame; its image chunks (ALPH, VP8 or VP8L) follow this 16-byte header.
 */
public class ANMFChunk extends WebPChunk {
    static final int HEADER_SIZE = 16;

    /** half the offset, as stored */
    public int frameX;
    public int frameY;
    public int frameWidth;
    public int frameHeight;
    public int frameDuration;
    byte flags;
    boolean hasAlpha;

    @Override
    void innerParse(WebPReader reader) throws IOException {
        frameX = reader.getUInt24();
        frameY = reader.getUInt24();
        frameWidth = reader.get1Based();
        frameHeight = reader.get1Based();
        frameDuration = reader.getUInt24();
        flags = readFully(reader, 1)[0];
        hasAlpha = payloadSize > HEADER_SIZE + 4 && "ALPH".equals(new String(readFully(reader, 4)));
    }

    /** true: the frame area is cleared to the background before the next frame */
    boolean disposalMethod() {
        return (flags & 0x01) != 0;
    }

    /** true: alpha-blend over the canvas; false: replace */
    boolean blendingMethod() {
        return (flags & 0x02) == 0;
    }
}
