/*
 * Appends the segments of a fixed environment path after each request's own URL path before
 * passing the request on.
 */
package com.brareto.network.template;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把环境路径的各段追加到请求路径后面
 */
public class EnvironmentInterceptor implements Interceptor {

    private final String envPath;

    /**
     * @param envPathWrapper 包含环境参数的路径包装
     */
    public EnvironmentInterceptor(String envPathWrapper){
        envPath = envPathWrapper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String[] envFormat = envPath.split("/");
        final HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (String pathParam : envFormat) {
            if (TextUtils.isEmpty(pathParam) == false) {
                urlBuilder.addPathSegment(pathParam);
            }
        }
        Request newRequest = request.newBuilder()
            .url(urlBuilder.build())
            .build();
        return chain.proceed(newRequest);
    }
}
