/*
 * Looks up the object registered at a router path, casts it to BaseApp and returns its initialized
 * service proxy, or null when navigation finds nothing.
 */
package com.brareto.route.framework;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ModuleAppInitUtils {

    /**
     * 获取模块的接口
     * @param path 模块的路径
     */
    public static IModuleService initModule(String path) {
        BaseApp moduleDegrade = (BaseApp) ARouter.getInstance().build(path).navigation();
        if (moduleDegrade != null) {
            return moduleDegrade.initModuleApp();
        } else {
            return null;
        }
    }

}
