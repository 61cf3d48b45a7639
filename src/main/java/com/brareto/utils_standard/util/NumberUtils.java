/*
 * Parses decimal ints with a fallback: null, "1.5", " 3" or values beyond the int range all give
 * defaultValue.
 */
package com.brareto.utils_standard.util;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static int safeParse(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
