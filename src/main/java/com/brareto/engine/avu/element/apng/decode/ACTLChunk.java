package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

/**
 * acTL
 *
 */
public class ACTLChunk extends Chunk {
    static final int ID = fourCCToInt("acTL");

    // number of frames
    public int num_frames;

    // 0	unlimited
    // positive number	the number of times to loop this APNG.
    public int num_plays;

    @Override
    void innerParse(APNGReader reader) throws IOException {
        // Read order follows the acTL layout: frame count first, then play count.
        num_frames = reader.readInt();
        num_plays = reader.readInt();

    }
}
