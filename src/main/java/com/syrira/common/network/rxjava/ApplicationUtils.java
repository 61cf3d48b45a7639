/*
 * Finds the running Application without a Context by calling
 * ActivityThread.currentActivityThread().getApplication() through reflection. It returns the
 * Application, or throws NullPointerException when none is available.
 */
package com.syrira.common.network.rxjava;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

class ApplicationUtils {
    static Application getApplicationByReflect() {
        try {
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            // A null application and every reflection failure both end in NullPointerException, so
            // callers get an Application or an exception, never null.
            if (app == null) throw new NullPointerException("u should init first");
            return (Application) app;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

}
