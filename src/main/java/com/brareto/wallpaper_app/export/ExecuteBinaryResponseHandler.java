/*
 * Callback base whose start, progress, success, failure and finish hooks all do nothing;
 * subclasses override only what they need.
 */
package com.brareto.wallpaper_app.export;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(String message) {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }
}
