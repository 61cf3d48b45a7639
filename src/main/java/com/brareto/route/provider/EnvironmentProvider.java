/*
 * Router service reporting whether the app runs as a debug build.
 */
package com.brareto.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 环境
 * 区分debug、release
 */
public interface EnvironmentProvider extends IProvider {

    boolean isDebug();
}
