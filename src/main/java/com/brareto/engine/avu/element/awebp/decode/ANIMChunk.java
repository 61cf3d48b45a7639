package com.brareto.engine.avu.element.awebp.decode;

import android.graphics.Color;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * ANIM: background color and loop count (0 = forever) of an animation.
 */
public class ANIMChunk extends WebPChunk {
    public int backgroundColor;
    public int loopCount;

    @Override
    void innerParse(WebPReader reader) throws IOException {
        // stored as blue, green, red, alpha
        byte[] bgra = readFully(reader, 4);
        backgroundColor = Color.argb(bgra[3] & 0xff, bgra[2] & 0xff, bgra[1] & 0xff, bgra[0] & 0xff);
        loopCount = reader.getUInt16();
    }
}
