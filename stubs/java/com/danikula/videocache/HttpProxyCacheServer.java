package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for com.danikula.videocache (HTTP caching proxy, not served by any registry here).
 * It caches nothing: the proxy URL is the original URL, so players read the source directly.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing was started, so nothing is stopped. */
    public void shutdown() {
    }
}
