/*
 * Concatenates any number of objects into one string, skipping each whose String.valueOf form is
 * empty; a null element therefore appends "null".
 */
package com.brareto.wallpaper.widget.matting;

import android.text.TextUtils;

public class StringUtils {
    /**
     *  连接字符串
     */
    public static String plusString(Object... list) {
        StringBuilder result = new StringBuilder();
        for (Object obj :
                list) {
            if (!TextUtils.isEmpty(String.valueOf(obj))) {
                result.append(obj);
            }
        }
        return result.toString();
    }
}
