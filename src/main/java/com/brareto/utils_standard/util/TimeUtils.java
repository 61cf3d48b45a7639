/*
 * Formats epoch milliseconds as text in the default locale and time zone.
 */
package com.brareto.utils_standard.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        // A new SimpleDateFormat per call because instances are not thread-safe; an invalid
        // pattern makes its constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static String getNowString(DateFormat format) {
        // The caller's DateFormat is used as given, so sharing it across threads is the caller's
        // concern.
        return format.format(new Date());
    }
}
