/*
 * Router service exposing a single close() call for a module.
 */
package com.brareto.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleProvider extends IProvider {

    void close();
}
