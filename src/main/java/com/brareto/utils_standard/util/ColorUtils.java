/*
 * Formats a color int as eight zero-padded lower-case hex digits, alpha first.
 */
package com.brareto.utils_standard.util;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * e.g. 0xFF00FF00 gives "#ff00ff00".
     */
    public static String int2ArgbString(int colorInt) {
        return String.format("#%08x", colorInt);
    }
}
