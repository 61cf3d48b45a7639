/*
 * Renames fields in JSON response bodies before they reach the caller. The whole body is read and
 * parsed with Gson, and changeName moves each matched field to its new name. The response is then
 * rebuilt from the rewritten bytes with the original content type. Bodies that are not JSON pass
 * through unchanged, and a null or empty map skips all of this.
 */
package com.brareto.network.optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MergeResultInterceptor implements Interceptor {
    /**
     * Keys are dot-separated paths, so "data.user_name" mapped to "userName" turns
     * {"data":{"user_name":1}} into {"data":{"userName":1}}.
     */
    private final Map<String, String> replaceNameMap;

    public MergeResultInterceptor(Map<String, String> replaceNameMap) {
        this.replaceNameMap = replaceNameMap;
        /*
         * replaceNameMap中的key是服务端字段，value是客户端字段
         */
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (replaceNameMap == null || replaceNameMap.isEmpty()) {
            // 需要剔除的map为null或为空，就不做特殊处理了
            return chain.proceed(chain.request());
        }
        Request request = chain.request();
        request = request.newBuilder().build();
        Response proceed = chain.proceed(request);
        byte[] bytes = null;

        if (proceed.body() != null) {
            bytes = proceed.body().bytes();        // 该方法只能调一次
        }

        if (bytes != null) {
            byte[] newBytes = bytes;
            try {
                JsonElement element = new JsonParser().parse(new String(bytes));
                changeName(element);
                newBytes = element.toString().getBytes();
            } catch (JsonParseException e) {
                // Body is not JSON; the original bytes are passed through.
            }
            // A new body is needed because bytes() consumed the original stream.
            ResponseBody responseBody = ResponseBody.create(proceed.body().contentType(), newBytes);
            proceed = proceed.newBuilder().body(responseBody).build();
        }

        return proceed;
    }

    /**
     * Applies entries in map iteration order, so a path may match a name that an earlier entry
     * created; a root that is not an object, such as a top-level array, is left untouched.
     */
    private void changeName(JsonElement element) {
        if (!element.isJsonObject()) {
            return;
        }
        JsonObject elementAsJsonObject = element.getAsJsonObject();
        Iterator<Map.Entry<String, String>> iterator = replaceNameMap.entrySet().iterator();
        while (iterator.hasNext()) { // 每次遍历数据
            Map.Entry<String, String> next = iterator.next();
            JsonObject tempJsonObject = elementAsJsonObject;

            String[] split = next.getKey().split("\\.");
            // 遍历到数组的倒数第二个元素
            for (int i = 0; i < split.length - 1; i++) {
                // Only objects are walked; a missing step or one that is not an object, arrays
                // included, drops this entry.
                JsonElement temp = tempJsonObject.get(split[i]);
                if (temp != null && temp.isJsonObject()) {
                    tempJsonObject = (JsonObject) temp;
                } else {
                    tempJsonObject = null;
                    break;
                }
            }
            if (tempJsonObject == null) {
                continue;
            }

            // 取数组的最后一个元素作为key
            String key = split[split.length - 1];
            JsonElement jsonElement = tempJsonObject.get(split[split.length - 1]);
            if (jsonElement != null) {
                // The value moves to the same parent object under the client name, replacing any
                // member that already has that name.
                tempJsonObject.remove(key);
                tempJsonObject.add(next.getValue(), jsonElement);
            }
        }
    }
}
