/*
 * Vibrates the device for a given time through the system Vibrator service.
 */
package com.brareto.utils_standard.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibrateUtils {

    private VibrateUtils() {
    }

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing when the device offers no vibrator service; the caller's app needs the
        // VIBRATE permission.
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
