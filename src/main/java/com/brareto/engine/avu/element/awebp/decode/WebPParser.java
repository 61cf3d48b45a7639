/*
 * Checks the 12-byte RIFF/WEBP header, then walks the top-level chunks after it. VP8X, ANIM and
 * ANMF get their own parsed types and any other chunk gets a plain WebPChunk. Chunks nested inside
 * ANMF are stepped over together with their parent.
 */
package com.brareto.engine.avu.element.awebp.decode;

import com.github.penfeizhou.animation.webp.io.WebPReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a WebP (RIFF) stream into its top-level chunks.
 */
public class WebPParser {

    public static List<WebPChunk> parse(WebPReader reader) throws IOException {
        reader.reset();
        byte[] header = WebPChunk.readFully(reader, 12);
        if (!"RIFF".equals(new String(header, 0, 4)) || !"WEBP".equals(new String(header, 8, 4))) {
            throw new IOException("not a WebP");
        }
        List<WebPChunk> chunks = new ArrayList<>();
        while (reader.available() > 0) {
            int offset = reader.position();
            String fourCC = new String(WebPChunk.readFully(reader, 4));
            // The payload size, little-endian as RIFF stores it. It excludes the eight header
            // bytes and any pad byte.
            int size = reader.getUInt32();
            WebPChunk chunk;
            switch (fourCC) {
                case "VP8X": chunk = new VP8XChunk(); break;
                case "ANIM": chunk = new ANIMChunk(); break;
                case "ANMF": chunk = new ANMFChunk(); break;
                default: chunk = new WebPChunk();
            }
            chunk.offset = offset;
            chunk.payloadSize = size;
            chunk.fourCC = fourCC;
            chunk.innerParse(reader);
            // Chunks are padded to an even length, so an odd size adds one byte. Size 13 at offset
            // 12 ends at 12 + 8 + 13 + 1 = 34.
            long end = offset + 8L + size + (size & 1);
            long skip = end - reader.position();
            while (skip > 0) {
                long n = reader.skip(skip);
                // If the stream ends inside a chunk, parsing stops and returns the chunks before
                // it, leaving out the cut one instead of throwing.
                if (n <= 0) return chunks;
                skip -= n;
            }
            chunks.add(chunk);
        }
        return chunks;
    }
}
