/*
 * Thin wrapper over android.util.Log that turns varargs into one message; every level except dTag
 * logs under the fixed LogUtils tag.
 */
package com.brareto.utils_standard.util;

import android.util.Log;

/**
 * Logs its arguments, joined, under one tag; a Throwable is logged with its stack trace.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, format(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, format(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, format(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, format(contents));
    }

    public static void dTag(String tag, Object... contents) {
        // A null tag falls back to the default one.
        Log.d(tag == null ? TAG : tag, format(contents));
    }

    private static String format(Object... contents) {
        // Only a null array itself, as from d((Object[]) null), gives "null"; null elements print
        // as "null" through String.valueOf. Example: d("id", 7, null) logs "id 7 null".
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return sb.toString();
    }
}
