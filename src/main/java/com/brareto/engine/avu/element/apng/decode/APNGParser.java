/*
 * Checks the PNG signature, then walks chunk headers from the start of the stream. It creates a
 * typed Chunk for the six known types and a plain Chunk for any other, and returns them in stream
 * order.
 */
package com.brareto.engine.avu.element.apng.decode;

import com.github.penfeizhou.animation.apng.io.APNGReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a PNG / APNG stream into its chunks, up to IEND.
 */
public class APNGParser {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    public static List<Chunk> parse(APNGReader reader) throws IOException {
        reader.reset();
        // The stream must open with the eight signature bytes; otherwise the whole parse fails
        // with IOException.
        if (!Arrays.equals(Chunk.readFully(reader, 8), SIGNATURE)) {
            throw new IOException("not a PNG");
        }
        List<Chunk> chunks = new ArrayList<>();
        while (reader.available() > 0) {
            int offset = reader.position();
            int length = reader.readInt();
            int fourcc = Chunk.readFourCC(reader);
            Chunk chunk;
            if (fourcc == ACTLChunk.ID) chunk = new ACTLChunk();
            else if (fourcc == FCTLChunk.ID) chunk = new FCTLChunk();
            else if (fourcc == FDATChunk.ID) chunk = new FDATChunk();
            else if (fourcc == IDATChunk.ID) chunk = new IDATChunk();
            else if (fourcc == IENDChunk.ID) chunk = new IENDChunk();
            else if (fourcc == IHDRChunk.ID) chunk = new IHDRChunk();
            else chunk = new Chunk();
            chunk.offset = offset;
            chunk.length = length;
            chunk.fourcc = fourcc;
            // innerParse may read part of the payload or none of it, and the skip below reaches
            // the next chunk either way. Example: a chunk at offset 33 with length 26 ends at 33 +
            // 12 + 26 = 71.
            chunk.innerParse(reader);
            // the rest of the payload and the CRC
            Chunk.skipFully(reader, offset + 12L + length - reader.position());
            chunks.add(chunk);
            // Parsing stops at IEND, so bytes after it are never read. A stream without IEND ends
            // when available() reaches 0.
            if (chunk instanceof IENDChunk) break;
        }
        return chunks;
    }
}
