package com.brareto.utils_standard.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows toasts on the main thread, from any thread.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private boolean isLong;

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setDurationIsLong(boolean isLong) {
        this.isLong = isLong;
        return this;
    }

    public void show(CharSequence text) {
        final CharSequence message = text == null ? "null" : text;
        runOnMain(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        });
    }

    public static void showShort(CharSequence text) {
        new ToastUtils().show(text);
    }

    public static void showLong(CharSequence text) {
        new ToastUtils().setDurationIsLong(true).show(text);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
