/*
 * init should run once, after Utils holds the Application. A second call wraps the first handler,
 * so every crash would go through the writing step twice.
 */
package com.syrira.common.utils.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.brareto.utils_standard.util.AppUtils;
import com.brareto.utils_standard.util.FileIOUtils;
import com.brareto.utils_standard.util.TimeUtils;
import com.brareto.utils_standard.util.Utils;

import java.io.File;

/**
 * Writes each uncaught exception to a file in the crash folder (external cache, else cache,
 * "crash/"), then hands it on to the handler that was installed before.
 */
public final class CrashUtils {

    private CrashUtils() {
    }

    public static void init() {
        Application app = Utils.getApp();
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache directory is used instead.
        File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        final String crashDir = new File(base, "crash").getAbsolutePath();
        // Captured before the replacement is installed, so each crash can still be passed on to
        // the earlier handler.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // The timestamp also names the file, and it only resolves to the second, so two
            // crashes in the same second produce the same path.
            String time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd-HH_mm_ss");
            String info = "Time: " + time
                    + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + " (SDK " + Build.VERSION.SDK_INT + ")"
                    + "\nApp: " + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"
                    + "\nThread: " + thread.getName()
                    + "\n" + Log.getStackTraceString(e);
            FileIOUtils.writeFileFromString(crashDir + File.separator + time + ".txt", info);
            // Chained only after the file is written, because the earlier handler may end the
            // process.
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
