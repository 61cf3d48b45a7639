/*
 * OkHttp interceptor that rewrites outgoing headers from a HeaderParam list on every request,
 * reading each value at send time. The list given to the constructor is kept by reference, not
 * copied, and both intercept and changeHeader lock on it.
 */
package com.brareto.network.config;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private final List<HeaderParam> paramList;

    public HeaderInterceptor() {
        this.paramList = new ArrayList<>();
    }

    public HeaderInterceptor(List<HeaderParam> headerParams) {
        this.paramList = headerParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        synchronized (paramList) {
            for (HeaderParam param : paramList) {
                // Removing first makes each param replace, rather than add to, any header the
                // request already had under that name.
                builder.removeHeader(param.getName());
                String value = param.getValue();
                // OkHttp rejects a null header value, so a missing value is sent as an empty
                // header.
                if (value == null)
                    value = "";
                builder.addHeader(param.getName(), value);
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * Drops the first entry with the same name and appends the new one at the end. The break is
     * required because removing inside the for-each would otherwise throw
     * ConcurrentModificationException on the next step.
     */
    public void changeHeader(HeaderParam param) {
        synchronized (paramList) {
            for (HeaderParam headerParam : paramList) {
                if (TextUtils.equals(headerParam.getName(), param.getName())){
                    paramList.remove(headerParam);
                    break;
                }
            }
            paramList.add(param);
        }
    }
}
