/*
 * Collects HTTP settings for a service interface into one Config and hands the class plus that
 * Config to the AssemblerCallback when create() is called. The constructor applies the class's
 * HttpConfig annotation first, so setters chained afterwards override annotation values. Inside
 * loadAutoConfig a template runs first and may call any setter on this assembler. The annotation's
 * own explicit values are applied after it and overwrite what the template set. Every setter
 * changes the single Config and returns this for chaining.
 */
package com.brareto.network;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.brareto.network.config.Config;
import com.brareto.network.config.HeaderParam;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.optional.FieldNameGuide;
import com.brareto.network.optional.MergeResultInterceptor;
import com.brareto.network.template.HttpTemplateConfig;

import okhttp3.Interceptor;

public class ServiceAssembler<T> {
    private final Config config;
    private final AssemblerCallback<T> callback;
    private final Class<T> serviceCla;

    public ServiceAssembler(Class<T> serviceCla, AssemblerCallback<T> callback) {
        this.serviceCla = serviceCla;
        this.callback = callback;
        this.config = new Config();
        // Runs last in the constructor so the Config already exists before the annotation and
        // template write into it.
        this.loadAutoConfig(serviceCla);
    }

    private void loadAutoConfig(Class<T> serviceClass) {
        HttpConfig annotation = serviceClass.getAnnotation(HttpConfig.class);
        // Without the annotation the Config keeps its field defaults, e.g. connectTimeout stays
        // 15.
        if (annotation == null) return;
        //optional环境参数
        if (annotation.environment() != HttpConfig.NOT_SET)
            this.setEnvironment(annotation.environment());
        //可选配置模板
        Class<? extends HttpTemplateConfig> template = annotation.template();
        try {
            // newInstance needs an accessible no-arg constructor; if it throws either caught
            // exception the template is skipped and no error is reported.
            this.setTemplate(template.newInstance());
        } catch (IllegalAccessException | InstantiationException ignore) {

        }
        //可选配置字段名映射
        Class<? extends FieldNameGuide> configFieldNameGuide = annotation.configFieldNameGuide();
        FieldNameGuide nameGuide = null;
        try {
            nameGuide = configFieldNameGuide.newInstance();
        } catch (IllegalAccessException | InstantiationException ignore) {

        }

        //可选配置自动覆写线程上下文
        int autoFit = annotation.autoFitThread();
        // Only 0 or 1 are applied; NOT_SET (-1) or any other number leaves the Config default of
        // true.
        if (autoFit == HttpConfig.ENABLED || autoFit == HttpConfig.DISABLED
        ) {
            this.setAutoFitThreadContext(autoFit == HttpConfig.ENABLED);
        }
        int retry = annotation.autoRetry();
        if (retry == HttpConfig.ENABLED || retry == HttpConfig.DISABLED) {
            this.setRetryOnConnectionFailure(retry == HttpConfig.ENABLED);
        }

        // Only -1 is skipped; e.g. connectionTimeout = 30 sets 30, and 0 is passed through
        // unchanged.
        if (annotation.connectionTimeout() != HttpConfig.NOT_SET) {
            this.setConnectTimeout(annotation.connectionTimeout());
        }

        if (annotation.readTimeout() != HttpConfig.NOT_SET) {
            this.setReadTimeout(annotation.readTimeout());
        }

        if (annotation.writeTimeout() != HttpConfig.NOT_SET) {
            this.setWriteTimeout(annotation.writeTimeout());
        }

        if (!TextUtils.equals(annotation.baseUrl(), HttpConfig.STR_NOT_SET)) {
            this.setBaseUrl(annotation.baseUrl());
        }

        // Runs after the template, so the name-mapping interceptor follows any interceptors the
        // template added and comes before the annotation's own; a null guide adds nothing.
        this.setNameGuide(nameGuide);

        // 添加自定义拦截器
        try {
            Class<? extends Interceptor>[] interceptors = annotation.interceptors();
            for (Class<? extends Interceptor> interceptor : interceptors) {
                // If one class cannot be instantiated, an IllegalStateException is thrown rather
                // than building the service without it.
                this.addInterceptor(interceptor.newInstance());
            }
            // Network interceptors are built only after every application interceptor succeeded; a
            // failure in either loop aborts the constructor.
            Class<? extends Interceptor>[] networkInterceptors = annotation.networkInterceptors();
            for (Class<? extends Interceptor> networkInterceptor : networkInterceptors) {
                this.addNetworkInterceptor(networkInterceptor.newInstance());
            }
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("Cannot instantiate interceptor declared on " + serviceClass.getName(), e);
        }
    }

    /**
     * 是否自动捕捉并覆盖gen类中的线程上下文
     */
    public ServiceAssembler<T> setAutoFitThreadContext(boolean autoFitThreadContext) {
        this.config.autoFitThreadContext = autoFitThreadContext;
        return this;
    }

    /**
     * 是否会重试
     */
    public ServiceAssembler<T> setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.config.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }

    public ServiceAssembler<T> setEnvironment(int environment) {
        this.config.environment = environment;
        return this;
    }

    /**
     * 设置连接超时
     */
    public ServiceAssembler<T> setConnectTimeout(int connectTimeout) {
        this.config.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * 设置读取超时
     */
    public ServiceAssembler<T> setReadTimeout(int readTimeout) {
        this.config.readTimeout = readTimeout;
        return this;
    }

    /**
     * 设置写超时
     */
    public ServiceAssembler<T> setWriteTimeout(int writeTimeout) {
        this.config.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * 设置基准地址
     */
    public ServiceAssembler<T> setBaseUrl(String baseUrl) {
        this.config.baseUrl = baseUrl;
        return this;
    }

    /**
     * Stored in a HashMap, so setting the same key twice keeps the last value.
     */
    public ServiceAssembler<T> setUrlParam(String key, String value) {
        this.config.urlParams.put(key, value);
        return this;
    }

    /**
     * Wraps the guide's replacement map in a MergeResultInterceptor appended to the application
     * interceptor list, so calling it twice adds two interceptors.
     */
    public ServiceAssembler<T> setNameGuide(FieldNameGuide fieldNameGuide) {
        if (fieldNameGuide != null)
            this.config.interceptor.add(new MergeResultInterceptor(fieldNameGuide.getReplaceNameMap()));
        return this;
    }

    public ServiceAssembler<T> addInterceptor(Interceptor interceptor) {
        this.config.interceptor.add(interceptor);
        return this;
    }

    public ServiceAssembler<T> addNetworkInterceptor(Interceptor interceptor) {
        this.config.networkInterceptor.add(interceptor);
        return this;
    }

    public ServiceAssembler<T> addHeaderParam(HeaderParam param) {
        this.config.headerParams.add(param);
        return this;
    }

    /**
     * The template receives this assembler and applies its settings at once through the same
     * setters, so later setter calls overwrite them.
     */
    public ServiceAssembler<T> setTemplate(HttpTemplateConfig httpTemplateConfig) {
        if (httpTemplateConfig != null)
            httpTemplateConfig.config(this);
        return this;
    }

    /**
     * Returns -1 (NOT_SET) until an environment is set by annotation, template or setter.
     */
    public int getEnvironment() {
        return this.config.environment;
    }

    public ServiceAssembler<T> setLifecycle(Lifecycle lifecycle) {
        this.config.lifecycle = lifecycle;
        return this;
    }

    /**
     * Passes the same Config object on every call, so settings changed between calls reach later
     * calls.
     */
    public T create() {
        return callback.assembleComplete(this.serviceCla, this.config);
    }

}
