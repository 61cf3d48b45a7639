package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

/**
 * fdAT: a sequence number, then image data as in IDAT.
 */
public class FDATChunk extends Chunk {
    static final int ID = fourCCToInt("fdAT");

    public int sequence_number;

    @Override
    void innerParse(APNGReader reader) throws IOException {
        sequence_number = reader.readInt();
    }
}
