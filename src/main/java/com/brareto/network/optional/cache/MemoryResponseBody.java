/*
 * A ResponseBody backed by a byte array held in memory, which HttpCache uses for bodies it reads
 * back from cache files.
 */
package com.brareto.network.optional.cache;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class MemoryResponseBody extends ResponseBody {

    private final MediaType mediaType;
    private final byte[]    bytes;

    public MemoryResponseBody(MediaType mediaType, byte[] bytes) {
        this.mediaType = mediaType;
        this.bytes = bytes;
    }

    /**
     * Reads the whole body of the response into a byte array; returns null when there is no body
     * or reading fails.
     */
    public static MemoryResponseBody parseBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return new MemoryResponseBody(body.contentType(), body.bytes());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // The length is always the array size, never -1, so HttpCache never has to read the body
        // to measure it.
        return bytes.length;
    }

    @Override
    public BufferedSource source() {
        // Each call opens a new stream over the same array, so the bytes can be read again, and
        // close has nothing to release.
        return Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
    }

    @Override
    public void close() {
    }
}
