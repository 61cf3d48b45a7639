package com.brareto.network.optional;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The JSON body of an enhanced (@JsonMap) method: its @JsonParam values as one JSON object, sent
 * encrypted where the template encrypts. getMap gives the values back for a generated method that
 * takes the map itself.
 */
public class ExpectEncryptMapWrapper extends RequestBody implements ExpectEncrypt {

    private final Map<String, Object> map;
    private final String json;

    public ExpectEncryptMapWrapper(Map<String, Object> map) {
        this.map = map;
        this.json = new Gson().toJson(map);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String clearText() {
        return json;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json;charset=utf-8");
    }

    @Override
    public long contentLength() {
        return json.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(json.getBytes(StandardCharsets.UTF_8));
    }
}
