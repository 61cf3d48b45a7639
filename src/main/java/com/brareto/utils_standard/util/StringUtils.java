/*
 * Null-safe emptiness test and string resource lookup through the Application.
 */
package com.brareto.utils_standard.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
