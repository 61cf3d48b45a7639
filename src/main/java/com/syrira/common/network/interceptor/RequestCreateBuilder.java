/*
 * Rewrites OkHttp requests in two ways. urlRequest keeps the old URL's path and query but takes
 * the scheme, host and port from another address. methodLockRequest moves the "request" query
 * parameter into an encrypted, Base64-encoded body.
 */
package com.syrira.common.network.interceptor;

import com.syrira.common.network.encry.Base64;
import com.syrira.common.network.encry.EncryptUtil;
import com.brareto.utils_standard.util.StringUtils;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 新建请求：替换请求地址的scheme、host、port，以及对request参数加密后作为请求体
 */
class RequestCreateBuilder {

    /**
     * 用新地址的scheme、host、port替换原请求地址中的对应部分，并生成新的Request
     */
    static Request urlRequest(Request.Builder builderRequest, String newUrl, HttpUrl oldRequestUrl) {
        // HttpUrl.parse returns null for an unparseable string, so a malformed newUrl throws
        // NullPointerException on the next line.
        HttpUrl getNewUrl = HttpUrl.parse(newUrl);
        HttpUrl newBuilderUrl = oldRequestUrl.newBuilder().scheme(getNewUrl.scheme()).host(getNewUrl.host()).port(getNewUrl.port()).build();
        return builderRequest.url(newBuilderUrl).build();
    }

    /**
     * 将url中的request参数用key加密并Base64编码后，作为新的请求体
     */
    static Request methodLockRequest(Request request,String key) {

        String requestValue = request.url().queryParameter("request");
        // 参数为空时不做处理
        if (!StringUtils.isEmpty(requestValue)) {
            // The original body must exist, or requireNonNull throws, so a bodyless request such
            // as a GET fails here; its content type is reused for the new body.
            MediaType mediaType = Objects.requireNonNull(request.body()).contentType();
            //加密，然后Base64编码
            byte[] encryptBytes = Objects.requireNonNull(EncryptUtil.encrypt(requestValue.getBytes(), key.getBytes()));
            RequestBody requestBody = RequestBody.create(mediaType, Base64.encode(encryptBytes));
            // The request parameter is removed from the URL and the body is replaced.
            HttpUrl strippedUrl = request.url().newBuilder().removeAllQueryParameters("request").build();
            // The same method is kept, so only the URL and body change.
            request = request.newBuilder().url(strippedUrl).method(request.method(), requestBody).build();
        }
        // With the parameter absent or empty, the original request comes back unchanged.
        return request;
    }
}
