/*
 * Encrypts marked request bodies and decrypts encrypted responses with one AES key. A request body
 * that implements ExpectEncrypt and has non-empty clear text is replaced by its Base64-encoded
 * ciphertext. A 200 response whose body does not parse as a JSON object is Base64-decoded and
 * decrypted, and any other body passes through unchanged. genKey builds the key once per instance.
 */
package com.brareto.network.template;

import android.text.TextUtils;

import com.brareto.network.optional.EncryptedRequestBody;
import com.brareto.network.optional.ExpectEncrypt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DataEncryptInterceptor implements Interceptor {

    private final String key;

    public DataEncryptInterceptor(){
        key = genKey();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String clear = null;
        // Other body types, or null or empty clear text, leave the request as it is.
        if (requestBody instanceof ExpectEncrypt) {
            ExpectEncrypt expectEncrypt = (ExpectEncrypt) requestBody;
            clear = expectEncrypt.clearText();
        }
        if (!TextUtils.isEmpty(clear)) {
            MediaType mediaType = requestBody.contentType();
            String requestBodyString = Base64.encode(EncryptUtil.encrypt(clear.getBytes(), key.getBytes()));
            EncryptedRequestBody newRequestBody = new EncryptedRequestBody(mediaType, clear, requestBodyString);
            request = request.newBuilder()
                .method(request.method(), newRequestBody)
                .build();
        }
        Response response = chain.proceed(request);
        // Non-200 responses go back untouched, body included.
        if (response.code() != 200) {
            return response;
        }
        // Reading the bytes consumes the body, so a new body is always built below, even when the
        // text is unchanged.
        String responseString = new String(response.body().bytes());
        String newResponseString;
        // A body that parses as a JSON object counts as plain text; anything else is treated as
        // ciphertext, and if decryption returns null the original text is kept.
        if (isJson(responseString) == false) {
            byte[] decrypt = EncryptUtil.decrypt(Base64.decode(responseString), key.getBytes());
            if (decrypt != null) {
                newResponseString = new String(decrypt);
                response.body().close();
            } else {
                newResponseString = responseString;
            }
        } else {
            newResponseString = responseString;
        }
        ResponseBody newResponseBody = ResponseBody.create(response.body().contentType(), newResponseString);
        return response.newBuilder().body(newResponseBody).build();
    }

    /**
     * True only for text that org.json parses as an object; arrays, plain strings and null all end
     * in the catch and give false.
     */
    public static boolean isJson(String message){
        try {
            new JSONObject(message);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Joins two decoded parts into the key; its bytes serve as an AES key, so their count must be
     * a valid AES key length, or EncryptUtil returns null.
     */
    public static String genKey(){
        String str2 = new String(Base64.decode("MWQzY2VhZmI="));
        String str = new String(EncryptUtil.decrypt(Base64.decode("m6N5W14vmb08vh4PZVGRnw=="), "75036e4e4f2401683119842801a2a515".getBytes()));
        return (str + str2);
    }

}
