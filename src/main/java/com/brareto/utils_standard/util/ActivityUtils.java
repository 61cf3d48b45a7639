/*
 * Finishes activities from the list Utils.getActivityList gives, matching the exact class only.
 * Subclasses of clz are not matched, and activities already finishing are skipped.
 */
package com.brareto.utils_standard.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Finishes every living activity of that class.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) activity.finish();
        }
    }
}
