package com.brareto.network.config;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the service's fixed url parameters (ServiceAssembler.setUrlParam) to every request.
 */
public class UrlParamInterceptor implements Interceptor {

    private final Map<String, String> params;

    public UrlParamInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (params.isEmpty()) return chain.proceed(chain.request());
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.setQueryParameter(e.getKey(), e.getValue());
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
