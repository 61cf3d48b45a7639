/*
 * Logging facade whose level methods all have empty bodies, so every call drops its tag and
 * message and prints nothing.
 */
package com.syrira.common.utils.vcoreutil;

/**
 * Deprecated
 */
@Deprecated
public class Logger {
    private static final boolean LOG_ENABLE = false;

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }
}
