/*
 * intercept logs the request line, then headers and body as the level allows, and then proceeds
 * with the chain. It then logs the status line with the elapsed time, followed by the response
 * headers and body. Lines about method, URL, headers and failures are logged with isEncrypt false;
 * only bodies pass true. The level is read on each call, so setLevel takes effect for later
 * requests.
 */
package com.brareto.network.optional;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its response at the chosen level. Bodies go to the logger with
 * isEncrypt = true, so a logger that knows the key can show an encrypted body in clear.
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Order matters: intercept compares ordinals, so HEADERS and BODY both log headers, and only
     * BODY logs bodies.
     */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(boolean isEncrypt, String message);

        Logger DEFAULT = (isEncrypt, message) -> Platform.get().log(message, Platform.INFO, null);
    }

    private final Logger logger;
    /**
     * Volatile so that a setLevel call is seen by requests running on other threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        RequestBody body = request.body();
        logger.log(false, "--> " + request.method() + " " + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) logHeaders(request.headers());
        if (level == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            logger.log(true, body instanceof EncryptedRequestBody ? ((EncryptedRequestBody) body).getClear() : buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(false, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds are truncated to whole milliseconds; for example, 250,900,000 ns gives 250
        // ms. The time covers only chain.proceed.
        long ms = (System.nanoTime() - start) / 1_000_000;
        logger.log(false, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        if (level.compareTo(Level.HEADERS) >= 0) logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (level == Level.BODY && responseBody != null) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body; the clone is read, so the caller still gets every byte of
            // it.
            source.request(Long.MAX_VALUE);
            logger.log(true, source.getBuffer().clone().readString(StandardCharsets.UTF_8));
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(false, headers.name(i) + ": " + headers.value(i));
        }
    }
}
