/*
 * Cache interceptor whose session check accepts a response only when its JSON body has a "code"
 * member that reads as the integer 200.
 */
package com.brareto.network.template;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brareto.network.optional.cache.CacheInterceptor;
import com.brareto.network.optional.cache.SessionValidator;

public class SecondCacheInterceptor extends CacheInterceptor {
    @Override
    protected SessionValidator getSessionValidator() {
        return response -> {
            if (response.body() == null) {
                return false;
            }
            try {
                // Any failure is caught and counts as invalid, for example an empty body giving a
                // null object, a missing or non-numeric code, or malformed JSON.
                JsonObject jsonObject = new Gson().fromJson(response.body().string(), JsonObject.class);
                return jsonObject.get("code").getAsInt() == 200;
            }catch (Exception e) {
                return false;
            }
        };
    }
}
