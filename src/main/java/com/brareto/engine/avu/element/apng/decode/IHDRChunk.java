package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

/**
 * IHDR: the canvas size; data keeps the 13 payload bytes for the PNG rebuilt for each frame.
 */
public class IHDRChunk extends Chunk {
    static final int ID = fourCCToInt("IHDR");

    public int width;
    public int height;
    public byte[] data = new byte[13];

    @Override
    void innerParse(APNGReader reader) throws IOException {
        data = readFully(reader, 13);
        width = (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | (data[3] & 0xff);
        height = (data[4] & 0xff) << 24 | (data[5] & 0xff) << 16 | (data[6] & 0xff) << 8 | (data[7] & 0xff);
    }
}
