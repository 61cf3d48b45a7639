/*
 * Reads facts about this app and other packages through the package manager of Utils.getApp.
 * NameNotFoundException becomes a fallback value instead of an exception.
 */
package com.brareto.utils_standard.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        return String.valueOf(info.loadLabel(Utils.getApp().getPackageManager()));
    }

    public static String getAppVersionName() {
        // packageInfo gives null when the package manager does not know the name. Then this
        // returns "" and getAppVersionCode returns -1.
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static boolean isAppDebug() {
        // True when the application's debuggable flag is set, as in usual debug builds.
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppInstalled(String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) return false;
        try {
            // A package that is installed but disabled also gives false.
            return Utils.getApp().getPackageManager().getApplicationInfo(pkgName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
