/*
 * Turns key/value parameters into JSON text, or into an OkHttp request body with a JSON media
 * type, using Gson. An instance gathers pairs in an ArrayMap, where a repeated key replaces the
 * earlier value. The static methods serialise any map or object directly.
 */
package com.syrira.common.network;

import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamBuilder {
    private ArrayMap<String, Object> params;
    public ParamBuilder() {
        params = new ArrayMap<>();
    }

    public ParamBuilder put(String key, Object val) {
        params.put(key, val);
        return this;
    }

    public String paresToJson() {
        return ParamBuilder.paresToJson(params);
    }

    public RequestBody parseToRequestBody() {
        // ArrayMap is a Map, so this call resolves to the Map overload of getRequestBody.
        return ParamBuilder.getRequestBody(params);
    }

    public static String parseToJson(String... params) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Arguments are read as key, value pairs, and an odd count drops the last one; for
        // example, ("a","1","b") gives size 1 and {"a":"1"}.
        int size = params.length/2;
        for (int i = 0; i < size; i++) {
            map.put(params[i*2], params[i*2+1]);
        }
        return paresToJson(map);
    }

    public static String paresToJson(ArrayMap<String, Object> params) {
        return new Gson().toJson(params);
    }

    public static String parseToJson(Object params) {
        return new Gson().toJson(params);
    }

    public static RequestBody getRequestBody(Object params) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(params));
    }

    public static RequestBody getRequestBody(Map map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(map));
    }


}
