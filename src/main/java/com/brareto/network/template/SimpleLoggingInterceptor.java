/*
 * Logs each call at BODY level by delegating to a wrapped HttpLoggingInterceptor built with its
 * no-argument constructor.
 */
package com.brareto.network.template;

import com.brareto.network.optional.HttpLoggingInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 以BODY级别输出请求日志
 */
public class SimpleLoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor realLogging;

    public SimpleLoggingInterceptor() {
        // Created once per instance and reused for every intercepted call.
        realLogging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return realLogging.intercept(chain);
    }
}
