package com.brareto.engine.avu.element.awebp.decode;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;

/**
 * One RIFF chunk of a WebP file: type, little-endian payload size, payload (padded to even).
 * offset is where the type starts.
 */
public class WebPChunk {
    public int offset;
    public int payloadSize;
    public String fourCC;

    /** Reads the payload fields of this chunk type; the reader stands at the payload start. */
    void innerParse(WebPReader reader) throws IOException {
    }

    static byte[] readAt(Reader reader, int offset, int count) throws IOException {
        reader.reset();
        long skip = offset;
        while (skip > 0) {
            long n = reader.skip(skip);
            if (n <= 0) throw new IOException("unexpected end of data");
            skip -= n;
        }
        return readFully(reader, count);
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
}
