/*
 * Mutable settings holder with public fields and built-in defaults; ServiceAssembler fills it and
 * passes it to its callback on create.
 */
package com.brareto.network.config;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 可选配置表
 */
public class Config {
    /**
     * Defaults kept when no annotation, template or setter supplies a timeout.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 15;
    public static final int DEFAULT_READ_TIMEOUT = 20;
    public static final int DEFAULT_WRITE_TIMEOUT = 20;
    /**
     * 是否自动捕捉并覆盖gen类中的线程上下文
     */
    public boolean autoFitThreadContext = true;

    /**
     * 是否会重试
     */
    public boolean retryOnConnectionFailure = true;

    /**
     * NOT_SET means no environment was chosen.
     */
    public int environment = HttpConfig.NOT_SET;

    public int connectTimeout = DEFAULT_CONNECTION_TIMEOUT;

    public int readTimeout = DEFAULT_READ_TIMEOUT;

    public int writeTimeout = DEFAULT_WRITE_TIMEOUT;

    public String baseUrl = "";

    /**
     * HashMap: one value per key, with no defined iteration order.
     */
    public Map<String, String> urlParams = new HashMap<>();

    /**
     * Application interceptors in insertion order; network interceptors are kept apart in
     * networkInterceptor.
     */
    public List<Interceptor> interceptor = new ArrayList<>();

    public List<Interceptor> networkInterceptor = new ArrayList<>();

    public List<HeaderParam> headerParams = new ArrayList<>();

    /**
     * Stays null unless setLifecycle is called.
     */
    public Lifecycle lifecycle;

}
