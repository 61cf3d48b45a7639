/*
 * Serves responses from HttpCache when a request opts in through a cache-lifetime header given in
 * seconds; without a positive value the request goes straight to the network. A stored response is
 * returned while the seconds since its cache-start-time header are below the lifetime. Otherwise
 * the network response's body is rebuilt, stored when the subclass's SessionValidator accepts it,
 * and returned.
 */
package com.brareto.network.optional.cache;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class CacheInterceptor implements Interceptor {

    private final SessionValidator sessionValidator = getSessionValidator();

    public static final String HEADER_CACHE_START_TIME = "cache-start-time";
    public static final String HEADER_CACHE_FROM = "cache-from";
    public static final String HEADER_CACHE_LIFETIME = "cache-lifetime";

    protected abstract SessionValidator getSessionValidator();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // A missing or unparsable header becomes -2, so the check below bypasses caching.
        long cacheSecond = safeFormatStringToLong(request.header(HEADER_CACHE_LIFETIME), -2L);

        if (cacheSecond <= 0) {
            return chain.proceed(request);
        }

        Response from = HttpCache.getInstance().get(getCacheKey(chain));
        if (from != null) {
            long startTime = safeFormatStringToLong(from.header(HEADER_CACHE_START_TIME), 0L);
            // Integer division truncates: with a lifetime of 60, a response stored 59.9 seconds
            // ago counts as 59 and is still served.
            if ((System.currentTimeMillis() - startTime) / 1000 < cacheSecond) {
                return from;
            }
        }

        Response receiver = chain.proceed(request);

        Response response = receiver.newBuilder().body(MemoryResponseBody.parseBody(receiver)).build();

        if (sessionValidator.check(response)) {
            HttpCache.getInstance().saveOrUpdate(getCacheKey(chain), response);
        }

        return response;
    }

    /**
     * 获取外部使用的请求体，作为缓存的key
     */
    protected Request getCacheKey(Chain chain) {
        return chain.request();
    }

    private long safeFormatStringToLong(String value, long devalue) {
        if (TextUtils.isEmpty(value)) {
            return devalue;
        }

        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return devalue;
        }
    }
}
