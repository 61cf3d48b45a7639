/*
 * Process-wide entry point that builds and caches Retrofit services per interface class. from
 * wraps the interface in a ServiceAssembler whose callback calls getService on the lazily created
 * singleton, and create is shorthand for that chain. getService builds an OkHttp client and a
 * Retrofit instance from the given Config, and may proxy the interface through
 * EnhanceInvocationHandler. The result stays cached until the bound Lifecycle, if any, is
 * destroyed. The singleton also holds the global exception handler used by BaseNetObserver and the
 * debug and log flags.
 */
package com.brareto.network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.GsonBuilder;
import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.annotation.Constant;
import com.brareto.network.config.Config;
import com.brareto.network.config.HeaderInterceptor;
import com.brareto.network.config.UrlParamInterceptor;
import com.brareto.network.exception.NetworkExceptionHandler;
import com.brareto.network.optional.FitThreadAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 核心组件
 */
public final class Http {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile Http sInstance;

    /**
     * Can be set again only while it is null; BaseNetObserver reads it when a subclass declines an
     * exception.
     */
    private NetworkExceptionHandler globalHandler;

    /**
     * Keyed only by interface class, so a later call with a different Config gets the cached
     * service and that Config is ignored.
     */
    private final Map<Class<?>, Object> serviceCache = new ConcurrentHashMap<>();

    private final GlobalConfig globalConfig = new GlobalConfig();

    private Http() {
    }

    private static Http getInstance(){
        if (sInstance == null) {
            synchronized (Http.class) {
                if (sInstance == null) {
                    sInstance = new Http();
                }
            }
        }
        return sInstance;
    }

    public static <T> ServiceAssembler<T> from(Class<T> type){
        // The lambda implements AssemblerCallback and builds the service from whatever Config the
        // assembler hands it.
        return new ServiceAssembler<>(type, (cla, config) -> getInstance().getService(cla, config));
    }

    public static <T> T create(Class<T> srvInterface){
        return create(srvInterface, null);
    }

    public static <T> T create(Class<T> srvInterface, Lifecycle lifecycle){
        return Http.from(srvInterface).setLifecycle(lifecycle).create();
    }

    /**
     * The fast path reads the concurrent map without locking. The check is repeated inside the
     * lock so that two racing callers build only one service.
     */
    private <T> T getService(Class<T> cla, Config config){
        Object service = serviceCache.get(cla);

        if (service != null) return (T) service;

        synchronized (serviceCache) {
            service = serviceCache.get(cla);
            if (service == null) {
                // Timeouts are in seconds. Interceptors run in the order added: URL params,
                // headers, then config.interceptor entries. Network interceptors are added
                // separately.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                //默认配置
                clientBuilder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                        .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(config.retryOnConnectionFailure);

                //泛型独立配置
                clientBuilder.addInterceptor(new UrlParamInterceptor(config.urlParams))
                        .addInterceptor(new HeaderInterceptor(config.headerParams));

                for (Interceptor it : config.interceptor) {
                    clientBuilder.addInterceptor(it);
                }

                for (Interceptor it : config.networkInterceptor) {
                    clientBuilder.addNetworkInterceptor(it);
                }

                // The call adapter is FitThreadAdapterFactory bound to config.lifecycle when
                // autoFitThreadContext is set, otherwise the plain RxJava2 factory; Gson is
                // lenient, so slightly malformed JSON still parses.
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                        .client(clientBuilder.build())
                        .baseUrl(config.baseUrl)
                        .addCallAdapterFactory(config.autoFitThreadContext ? new FitThreadAdapterFactory(config.lifecycle) : RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()));

                //检测是否开启了增强模式, 开启了则开启增强处理
                if (cla.getAnnotation(AdvancedEnabled.class) != null){
                    //准备源实现类
                    String genClaName = cla.getName() + Constant.GEN_CLASS_SUFFIX;
                    // The generated class is named after the interface plus GEN_CLASS_SUFFIX.
                    // Retrofit implements it, and the proxy exposes it under the caller's
                    // interface.
                    Class<?> genCla;
                    try {
                        genCla = Class.forName(genClaName);
                        Object realService = retrofitBuilder.build().create(genCla);
                        //代理对象映射处理
                        service = Proxy.newProxyInstance(cla.getClassLoader(), new Class[]{cla}, new EnhanceInvocationHandler(realService, genCla));
                    } catch (ClassNotFoundException e) {
                        // When the generated class is missing, service stays null, nothing is
                        // cached and the caller receives null.
                        e.printStackTrace();
                        //当编译文件不存在, 源实现类错误
                    }
                }else{
                    service = retrofitBuilder.build().create(cla);
                }

                if (service != null) {
                    if (config.lifecycle != null) {
                        // Lifecycle.addObserver must run on the main thread, so registration is
                        // posted there; the cache entry is stored before the observer is attached.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                config.lifecycle.addObserver(new LifecycleEventObserver() {
                                    @Override
                                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                                        // On destroy the cached service is dropped, so the next
                                        // request rebuilds it with its own Config, and the
                                        // observer unregisters itself.
                                        if (event == Lifecycle.Event.ON_DESTROY){
                                            serviceCache.remove(cla);
                                            source.getLifecycle().removeObserver(this);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    serviceCache.put(cla, service);
                }
            }
            return (T) service;
        }
    }

    /**
     * Throws only when a non-null handler is already registered; registering null leaves the slot
     * open.
     */
    public static void setNetworkExceptionHandler(NetworkExceptionHandler networkExceptionHandler) throws RuntimeException{
        //不可覆盖注册
        if (getInstance().globalHandler != null){
            throw new RuntimeException("全局网络异常处理器不允许设置两次");
        }
        getInstance().globalHandler = networkExceptionHandler;
    }

    public static NetworkExceptionHandler getNetworkExceptionHandler(){
        return getInstance().globalHandler;
    }

    public static void setDebugMode(int debugMode){
        // No range check: values outside the DEBUG_ constants are stored as given.
        getInstance().globalConfig.debugMode = debugMode;
    }

    public static int getDebugMode(){
        return getInstance().globalConfig.debugMode;
    }

    public static void setLogOut(boolean logOut){
        getInstance().globalConfig.logOut = logOut;
    }

    public static boolean getLogOut(){
        return getInstance().globalConfig.logOut;
    }
}
