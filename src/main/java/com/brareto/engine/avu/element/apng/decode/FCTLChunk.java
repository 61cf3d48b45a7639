/*
 * Holds the fields of one fcTL chunk, filled by innerParse when the parser meets that chunk type.
 */
package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;

/**
 * fcTL: the area, delay and compositing of the next frame.
 */
public class FCTLChunk extends Chunk {
    static final int ID = fourCCToInt("fcTL");

    public int sequence_number;
    public int width;
    public int height;
    public int x_offset;
    public int y_offset;
    public short delay_num;
    public short delay_den;
    // 0 none, 1 to background, 2 to previous
    public byte dispose_op;
    // 0 source (replace), 1 over
    public byte blend_op;

    @Override
    void innerParse(APNGReader reader) throws IOException {
        // The 26-byte payload is read in order: four-byte sequence number, width, height, x and y
        // offsets, then the two-byte delay numerator and denominator, then one byte each for
        // dispose and blend.
        sequence_number = reader.readInt();
        width = reader.readInt();
        height = reader.readInt();
        x_offset = reader.readInt();
        y_offset = reader.readInt();
        delay_num = reader.readShort();
        delay_den = reader.readShort();
        byte[] ops = readFully(reader, 2);
        dispose_op = ops[0];
        blend_op = ops[1];
    }
}
