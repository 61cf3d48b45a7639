package com.brareto.utils_standard.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * Work done in the background whose result (or failure) is handed to the main thread.
     */
    public abstract static class SimpleTask<T> implements Runnable {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "onFail: ", t);
        }

        @Override
        public final void run() {
            try {
                final T result = doInBackground();
                runOnUiThread(() -> onSuccess(result));
            } catch (final Throwable t) {
                runOnUiThread(() -> onFail(t));
            }
        }
    }

    public static <T> void executeByCached(SimpleTask<T> task) {
        CACHED.execute(task);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
