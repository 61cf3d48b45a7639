/*
 * Builds an OkHttp request body from a Gson JSON tree: callers either replace the whole tree with
 * setParam or add named members with putParam, and the tree is serialized anew in writeTo,
 * contentLength and toString.
 */
package com.brareto.network.optional;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class JsonBody extends RequestBody {

    private final Gson gson = new Gson();
    /**
     * Starts as an empty object so putParam works without a prior setParam.
     */
    private JsonElement jsonElement = new JsonObject();

    /**
     * json的请求体
     */
    public JsonBody setParam(Object obj) {
        jsonElement = gson.toJsonTree(obj);
        return this;
    }

    /**
     * Fails if setParam left a root that is not an object, such as an array, or JsonNull from a
     * null argument.
     */
    public JsonBody putParam(String name, Object obj) throws IllegalArgumentException {
        JsonElement jsonElement = gson.toJsonTree(obj);
        if (this.jsonElement.isJsonObject()) {
            JsonObject jsonObject = (JsonObject) this.jsonElement;
            jsonObject.add(name, jsonElement);
        } else {
            throw new IllegalArgumentException("不允许在Array里添加键值对");
        }
        return this;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json;charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(jsonElement.toString().getBytes());
    }

    @Override
    public long contentLength() {
        return jsonElement.toString().getBytes().length;
    }

    @Override
    public String toString() {
        return jsonElement.toString();
    }
}
