/*
 * Groups a URL, a key and a response, each field set once at construction.
 */
package com.brareto.network.optional.cache;

import okhttp3.Response;

public class Entry {
    public final String url;
    public final String key;
    public final Response response;

    public Entry(String url, String key, Response response) {
        this.url = url;
        this.key = key;
        this.response = response;
    }
}
