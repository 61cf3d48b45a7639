/*
 * Reports display size and density. Sizes come from the default display of the Application's
 * WindowManager, queried fresh on each call, so a rotation is reflected the next time. Density
 * comes from the system display metrics.
 */
package com.brareto.utils_standard.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The whole display, system bars included.
     */
    public static int getScreenWidth() {
        return realSize().x;
    }

    public static int getScreenHeight() {
        return realSize().y;
    }

    /**
     * The part of the display the app's windows may use.
     */
    public static int getAppScreenWidth() {
        return appSize().x;
    }

    public static int getAppScreenHeight() {
        return appSize().y;
    }

    public static float getScreenXDpi() {
        // Physical pixels per inch along each axis, from the system metrics rather than from any
        // window.
        return Resources.getSystem().getDisplayMetrics().xdpi;
    }

    public static float getScreenYDpi() {
        return Resources.getSystem().getDisplayMetrics().ydpi;
    }

    private static Point realSize() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    private static Point appSize() {
        Point point = new Point();
        // getSize leaves out areas reserved for system decorations such as the navigation bar, so
        // it can be smaller than the real size.
        windowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    private static WindowManager windowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }
}
