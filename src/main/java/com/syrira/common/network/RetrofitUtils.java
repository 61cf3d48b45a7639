/*
 * Builds and caches one Retrofit instance. Its OkHttp client carries AutoDataEncryptInterceptor
 * with fixed and app-specific headers, 20-second timeouts, RxJava2 call adapters and a lenient
 * Gson converter. createService and getRetrofit both go through createRetrofit, which creates the
 * instance on first use under the class lock and returns the cached one after that.
 * setCustomOkhttpClient replaces the cached instance with one built on the caller's client. Header
 * values and Global.BASE_URL are read only when an instance is built, so later changes to Global
 * need a new instance.
 */
package com.syrira.common.network;

import com.google.gson.GsonBuilder;
import com.syrira.common.Global;
import com.syrira.common.network.interceptor.AutoDataEncryptInterceptor;
import com.brareto.utils_standard.util.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * <b>description:</b> 初始化 网络请求模块 <br>
 * </p>
 * http请求工具类（获得我们需要的Service实例）
 **/
public class RetrofitUtils {

    /**
     * These are the header names that AutoDataEncryptInterceptor looks for; the forms ending in a
     * colon match the "Name: value" strings of Retrofit header annotations.
     */
    public static final String URL_SWITCH_M = "UrlSwitch:";
    public static final String URL_SWITCH = "UrlSwitch";
    public static final String NEED_LOCK = "NeedLock";
    public static final String NEED_LOCK_M = "NeedLock:";

    private final String TAG = RetrofitUtils.class.getSimpleName();
    private static final long SOCKET_TIME_OUT_TIME = 20;
    private static Retrofit mRetrofit;

    private RetrofitUtils() {
    }

    private static Retrofit createRetrofit() {
        synchronized (RetrofitUtils.class) {
            if(mRetrofit == null) {
                synchronized (RetrofitUtils.class) {
                    if(mRetrofit == null) {
                        // Header values are captured once, here. Empty ones, such as an unset
                        // token, are skipped when the interceptor adds them. NeedLock "true" is
                        // appended after any headers a service declares, so a service's own
                        // NeedLock value is the first one the interceptor reads.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .addInterceptor(new AutoDataEncryptInterceptor.Builder()
                                        .addHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:0.9.4)")
                                        .addHeader("Content-Type", "application/json")
                                        .addHeader("App-Key", "vcore")
                                        .addHeader("Device", "android")
                                        .addHeader("VCode", AppUtils.getAppVersionCode() + "")
                                        .addHeader("VName", AppUtils.getAppVersionName() + "")
                                        .addHeader("App-Token", Global.APP_TOKEN)
                                        .addHeader("User-Token", Global.APP_USER_TOKEN)
                                        .addHeader("Accept-Encoding", "gzip, deflate")
                                        .addHeader(NEED_LOCK, "true")
                                        .build())
                                .readTimeout(SOCKET_TIME_OUT_TIME, TimeUnit.SECONDS)
                                .writeTimeout(SOCKET_TIME_OUT_TIME, TimeUnit.SECONDS)
                                .connectTimeout(SOCKET_TIME_OUT_TIME, TimeUnit.SECONDS)
                                .build();
                        mRetrofit = new Retrofit.Builder()
                                .client(client)
                                .baseUrl(Global.BASE_URL)
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                                .build();
                    }
                }
            }
            return mRetrofit;
        }
    }

    public static void setCustomOkhttpClient(OkHttpClient client) {
        // Later createService calls use this instance directly, because createRetrofit builds a
        // new one only when the cache is empty. The default interceptor is present only if the
        // given client already has it.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Global.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    /**
     * 创建retrofit,并设置加密
     */
    public static <T> T createService(Class<T> clz) {
        return createRetrofit().create(clz);
    }

    public static Retrofit getRetrofit() {
        return createRetrofit();
    }

}
