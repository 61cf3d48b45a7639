/*
 * Adds configured headers to each OkHttp request, rewrites requests according to the UrlSwitch and
 * NeedLock headers, logs both directions through Printer, and decrypts the bodies of locked
 * responses. intercept runs addHeaders, then changeNewRequest, and sends the result. It passes the
 * response to decompressResponse together with the request from before rewriting, since only that
 * one still holds the NeedLock header. The key built in the constructor serves both request
 * locking and response decryption. The token field is taken from a locked response's User-Token
 * header and sent on every later request, so one instance carries that token across calls.
 */
package com.syrira.common.network.interceptor;

import android.text.TextUtils;

import com.syrira.common.Global;
import com.syrira.common.network.encry.Base64;
import com.syrira.common.network.encry.EncryptUtil;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Adds the configured headers, encrypts requests marked with the NeedLock header
 * and decrypts their responses.
 **/
public class AutoDataEncryptInterceptor implements Interceptor {
    /**
     * Kept for its header map and its log tag.
     */
    private Builder builder;
    private String token;
    private String encryptKey;
    /**
     * The key is the decrypted Global.APP_KEY_PRE followed by the Base64-decoded
     * Global.KEY_END_PREFIX; if decryption throws, the prefix is empty and only the suffix
     * remains.
     */
    private AutoDataEncryptInterceptor(Builder builder) {
        this.builder = builder;
        byte[] endKey = Base64.decode(Global.KEY_END_PREFIX);
        String keyEnd =  new  String(endKey);
        String keyPre = null;
        try {
            keyPre = new String(Objects.requireNonNull(EncryptUtil.decrypt(Base64.decode(Global.APP_KEY_PRE), Global.ENCRYPT_KEY_NAME.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            keyPre = "";
        }
        encryptKey = keyPre + keyEnd;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = addHeaders(chain.request());
        Request newRequest = changeNewRequest(original);
        printlnRequestLog(newRequest);
        // The measured time covers the network call and the response decryption, not the request
        // building above.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(newRequest);
        } catch (Exception e) {
            LogUtils.e(builder.tag, "<-- HTTP FAILED: " + e);
            // Rethrown after logging so the caller still sees the failure.
            throw e;
        }
        // the original request still carries the NeedLock header
        response = decompressResponse(original, response);
        long end = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(end - start);
        printlnResponseLog(tookMs, response, newRequest);
        return response;
    }

    private Request addHeaders(Request original) {
        Request.Builder requestBuilder = original.newBuilder();
        for (String key : builder.headsMap.keySet()) {
            String val = builder.headsMap.get(key);
            // Empty or null values are skipped, so an unset token adds no header.
            if(!StringUtils.isEmpty(val)) {
                requestBuilder.addHeader(key, val);
            }
        }
        // token holds the User-Token from the latest locked response; see decompressResponse.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("User-Token", token);
        }
        return requestBuilder.build();
    }

    private void printlnRequestLog(Request newReq) {
        Printer.printJsonRequest(builder, newReq.body(), newReq.url().url().toString(),
                newReq.headers(), newReq.method());
    }

    private void printlnResponseLog(long tookMs, Response response, Request original) throws IOException {
        Printer.printJsonResponse(builder, tookMs, response.isSuccessful(),
                response.code(), response.headers(), response, original.method(),
                original.url().toString());
    }

    // url以及header的更改
    private Request changeNewRequest(Request original) {
        Request.Builder requestBuilder = original.newBuilder();
        // Only the first value of each header counts, and NeedLock is on only when that value is
        // exactly "true".
        List<String> urlKeys = original.headers("UrlSwitch");
        List<String> needLocks = original.headers("NeedLock");

        boolean needLock = false;
        if (!needLocks.isEmpty() && needLocks.get(0).equals("true") ) {
            needLock = true;
        }
        // There are four cases. With neither header, the request goes on as is. UrlSwitch alone
        // rewrites the URL with its first value. NeedLock alone passes the request to
        // methodLockRequest with the key. With both, the URL is rewritten first and the result is
        // then locked.
        if (urlKeys.isEmpty() && !needLock) {
            return original;
        } else if (!urlKeys.isEmpty() && !needLock) {
            requestBuilder.removeHeader("UrlSwitch");
            HttpUrl url = original.url();
            return RequestCreateBuilder.urlRequest(requestBuilder, urlKeys.get(0), url);
        } else if (urlKeys.isEmpty()) {
            requestBuilder.removeHeader("NeedLock");
            return RequestCreateBuilder.methodLockRequest(original, encryptKey);
        } else {
            HttpUrl url = original.url();
            requestBuilder.removeHeader("UrlSwitch");
            requestBuilder.removeHeader("NeedLock");
            return RequestCreateBuilder.methodLockRequest(RequestCreateBuilder.urlRequest(requestBuilder, urlKeys.get(0), url), encryptKey);
        }
    }

    private Response decompressResponse(Request original, Response response) {
        List<String> needLocks = original.headers("NeedLock");
        boolean needLock = false;
        if (!needLocks.isEmpty() && needLocks.get(0).equals("true") ) {
            needLock = true;
        }
        // Only locked requests answered with exactly 200 are touched; any other code passes
        // through unchanged.
        if(!needLock || response.code() != 200)
            return response;
        try {
            ResponseBody responseBody = null;
            String headToken = response.headers().get("User-Token");
            // Saved so that addHeaders sends it on later requests.
            if(!TextUtils.isEmpty(headToken))
                token = headToken;
            Headers headers = response.headers();
            // bytes() consumes the body, so each branch below must build a new body from this
            // string.
            String modifiedResponse = new String(response.body().bytes());
            String result;
            // A body that parses as a JSON object is taken as plain text; anything else, including
            // a JSON array, is treated as Base64 of encrypted data.
            if(!isJson(modifiedResponse)) {
                byte[] temp = EncryptUtil.decrypt(Base64.decode(modifiedResponse), encryptKey.getBytes());
                if (temp != null) {
                    modifiedResponse = new String(temp);
                    result = modifiedResponse.toString();
                    response.body().close();
                    responseBody = ResponseBody.create(response.body().contentType(), result);
                    return response.newBuilder().body(responseBody).build();
                }
                // When decryption returns null, the text is passed on as it was received.
                responseBody = ResponseBody.create(response.body().contentType(), modifiedResponse);
                return response.newBuilder().body(responseBody).build();
            } else {
                responseBody = ResponseBody.create(response.body().contentType(), modifiedResponse);
                return response.newBuilder().body(responseBody).build();
            }
        } catch (IOException e) {
            // On a read failure the original response object is returned.
            e.printStackTrace();
            return response;
        }
    }

    /**
     * Only a JSON object counts; "[1]" or empty text returns false.
     */
    private boolean isJson(String value) {
        try {
            new JSONObject(value);
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    public static class Builder {
        /**
         * A HashMap keeps one value per name, so a repeated addHeader replaces the earlier value,
         * and headers are added in no fixed order.
         */
        private HashMap<String, String> headsMap;
        private String tag;

        public Builder() {
            headsMap = new HashMap<>();
            tag = "HttpNetWork";
        }

        public Builder addHeader(String key, String value) {
            headsMap.put(key, value);
            return this;
        }

        public Builder setTag(String tag) {
            // An empty or null tag keeps the default "HttpNetWork".
            if (!StringUtils.isEmpty(tag))
                this.tag = tag;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public AutoDataEncryptInterceptor build() {
            return new AutoDataEncryptInterceptor(this);
        }
    }

}
