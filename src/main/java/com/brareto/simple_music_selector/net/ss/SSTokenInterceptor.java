/*
 * An OkHttp interceptor that adds a User-Token header to each request and re-encodes POST form
 * bodies as JSON. The provider that supplies the token is looked up once, in the constructor, and
 * only when ApiCombine.isTestSSApi is false. intercept reads the same flag, so the flag must keep
 * the value it had at construction.
 */
package com.brareto.simple_music_selector.net.ss;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.brareto.route.provider.ssvideo.SSVideoMainProvider;
import com.brareto.simple_music_selector.net.ApiCombine;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SSTokenInterceptor implements Interceptor {
    SSVideoMainProvider providerFunc;
    public SSTokenInterceptor(){
        if(!ApiCombine.isTestSSApi) {
            providerFunc = (SSVideoMainProvider) ARouter.getInstance().build("/ssvideo_app/main_provider").navigation();
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String oldMethod = request.method();

        Request.Builder builder = request.newBuilder();
        if(!ApiCombine.isTestSSApi){
            // addHeader appends, so a User-Token header already on the request is kept alongside
            // this one.
            builder.addHeader("User-Token", providerFunc.getLoginToken());//添加会话标识
        }else {
            builder.addHeader("User-Token", "");//添加会话标识
        }

        //如果是Post表单请求，将表单参数转为JSON body.
        if("POST".equals(oldMethod) && request.body() instanceof FormBody){
            FormBody body = (FormBody)request.body();
            JsonObject jsonObject = new JsonObject();
            // Each form field becomes a string property. For example, type=pop&page_index=1
            // becomes {"type":"pop","page_index":"1"}, and numbers stay strings. A repeated field
            // name keeps only its last value.
            for (int i = 0; i < body.size(); i++){
                jsonObject.addProperty(body.name(i),body.value(i));
            }
            RequestBody newBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
            // Swaps in the JSON body and keeps the POST method. POST requests whose body is not a
            // form are left as they are.
            builder.post(newBody);
        }
        return chain.proceed(builder.build());
    }
}
