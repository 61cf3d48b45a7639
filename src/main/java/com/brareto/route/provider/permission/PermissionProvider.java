package com.brareto.route.provider.permission;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ConformanceBuilder reaches this through ARouter path /permission/provider after filling defaults
 * for key, message and deniedHint.
 */
public interface PermissionProvider extends IProvider {


    /**
     * 弹窗请求权限
     * @param activity
     * @param key
     * @param message     请求框提示
     * @param deniedHint  拒绝后的提示
     * @param permissions 请求的权限
     * @param callback
     */
    void requestPermission(Activity activity, String key, String message, String deniedHint, String[] permissions, OnPermissionCallback callback);

}
