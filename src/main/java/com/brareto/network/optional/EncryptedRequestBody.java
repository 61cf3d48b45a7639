package com.brareto.network.optional;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A body after encryption: sends the encrypted text and keeps the clear text for the log.
 */
public class EncryptedRequestBody extends RequestBody implements ExpectEncrypt {

    private final MediaType mediaType;
    private final String clear;
    private final byte[] encrypted;

    public EncryptedRequestBody(MediaType mediaType, String clear, String encrypted) {
        this.mediaType = mediaType;
        this.clear = clear;
        this.encrypted = encrypted.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Empty, so an encrypting interceptor that runs again leaves this body alone.
     */
    @Override
    public String clearText() {
        return "";
    }

    public String getClear() {
        return clear;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return encrypted.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(encrypted);
    }
}
