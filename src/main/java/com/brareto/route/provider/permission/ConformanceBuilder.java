/*
 * Collects an Activity, permission names, and an optional key, message, denied hint and callback,
 * then passes them to the PermissionProvider found at route /permission/provider. Setters return
 * this so calls can be chained, and callPermission comes last. Before the request, callPermission
 * fills any missing key, message or denied hint with a default and writes it back to the field.
 */
package com.brareto.route.provider.permission;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brareto.utils_standard.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConformanceBuilder {

    private final Activity activity;
    /**
     * Copied from the varargs at construction; an explicit null array leaves it empty.
     */
    private final List<String> permissions;

    private String key;
    private String message;
    private String deniedHint;
    private OnPermissionCallback callback;

    public ConformanceBuilder(Activity context, String... permissions) {
        this.activity = context;
        this.permissions = new ArrayList<>();
        if (null != permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
    }

    public ConformanceBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public ConformanceBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConformanceBuilder setDeniedHint(String hint) {
        this.deniedHint = hint;
        return this;
    }

    public ConformanceBuilder setCallback(OnPermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void callPermission() {
        if (key == null) {
            // The timestamp key is kept only when the joined permission names come out empty, for
            // example when no permissions were passed.
            key = Long.toString(System.currentTimeMillis());
            StringBuilder builder = new StringBuilder();
            // Joins the names with dots: {"a", "b"} builds "a.b.", and the next step drops the
            // trailing dot to give "a.b".
            for (String permission : permissions) {
                builder.append(permission).append('.');
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            if (builder.length() > 0) {
                key = builder.toString();
            }
        }
        // The default message embeds the app name taken from AppUtils.
        if (message == null) {
            String appName = AppUtils.getAppName();
            message = String.format(Locale.getDefault(), "%s需要您的设备权限，以便于制作视频使用", appName);
        }

        if (deniedHint == null) {
            deniedHint = "请给与设备权限后再使用功能";
        }

        PermissionProvider permissionProvider = (PermissionProvider) ARouter.getInstance()
            .build("/permission/provider")
            .navigation();
        permissionProvider.requestPermission(
            activity,
            key,
            message,
            deniedHint,
            permissions.toArray(new String[]{}),
            callback
        );
    }
}
