package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

/**
 * One PNG chunk: 4-byte length, 4-byte type, payload, CRC. offset is where the length starts, so
 * the whole chunk is the 12 + length bytes from there.
 */
public class Chunk {
    public int offset;
    public int length;
    public int fourcc;

    /**
     * The four characters as an int, the first in the low byte; {@link #readFourCC} reads a type
     * in the same order.
     */
    static int fourCCToInt(String fourCC) {
        return (fourCC.charAt(0) & 0xff) | (fourCC.charAt(1) & 0xff) << 8
                | (fourCC.charAt(2) & 0xff) << 16 | (fourCC.charAt(3) & 0xff) << 24;
    }

    static int readFourCC(APNGReader reader) throws IOException {
        byte[] b = readFully(reader, 4);
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /**
     * Reads the payload fields of this chunk type; the reader stands at the payload start.
     */
    void innerParse(APNGReader reader) throws IOException {
    }

    /** The whole chunk as stored. */
    byte[] toBytes(Reader reader) throws IOException {
        reader.reset();
        skipFully(reader, offset);
        return readFully(reader, length + 12);
    }

    static byte[] readFully(Reader reader, int count) throws IOException {
        byte[] bytes = new byte[count];
        int read = 0;
        while (read < count) {
            int n = reader.read(bytes, read, count - read);
            if (n <= 0) throw new IOException("unexpected end of data");
            read += n;
        }
        return bytes;
    }

    static void skipFully(Reader reader, long count) throws IOException {
        while (count > 0) {
            long n = reader.skip(count);
            if (n <= 0) throw new IOException("unexpected end of data");
            count -= n;
        }
    }
}
