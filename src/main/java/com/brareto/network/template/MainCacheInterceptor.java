/*
 * Cache interceptor whose session check accepts a response only when its body is a JSON object
 * with a non-null "status" member equal to "OK".
 */
package com.brareto.network.template;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brareto.network.optional.cache.CacheInterceptor;
import com.brareto.network.optional.cache.SessionValidator;

import java.io.IOException;

public class MainCacheInterceptor extends CacheInterceptor {
    @Override
    protected SessionValidator getSessionValidator() {
        return response -> {
            // A missing body, an empty body (for which Gson returns null), a missing or JSON-null
            // status, or a read or parse error all count as invalid.
            if (response.body() == null) {
                return false;
            }
            try {
                JsonObject jsonObject = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (jsonObject == null || jsonObject.get("status") == null || jsonObject.get("status").isJsonNull()) {
                    return false;
                }
                // The comparison is case-sensitive, so "ok" fails.
                return TextUtils.equals("OK", jsonObject.get("status").getAsString());
            } catch (IOException | JsonParseException exception) {
                exception.printStackTrace();
            }
            return false;
        };
    }
}
