/*
 * Closes any number of Closeables in one call, skipping nulls; an IOException from one is printed
 * rather than thrown, so the remaining ones still get closed.
 */
package com.syrira.common.utils.util;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
