package com.brareto.utils_standard.util;

import java.util.Locale;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.500KB".
     */
    public static String byte2FitMemorySize(long byteSize) {
        if (byteSize < 0) return "shouldn't be less than zero!";
        if (byteSize < 1024) return String.format(Locale.getDefault(), "%.3fB", (double) byteSize);
        if (byteSize < 1048576) return String.format(Locale.getDefault(), "%.3fKB", byteSize / 1024d);
        if (byteSize < 1073741824) return String.format(Locale.getDefault(), "%.3fMB", byteSize / 1048576d);
        return String.format(Locale.getDefault(), "%.3fGB", byteSize / 1073741824d);
    }
}
