/*
 * No-op callback base for one command run. executeCmd calls onStart, then onProgress with elapsed
 * seconds as text, then onSuccess or onFailure, so a subclass overrides only what it needs.
 */
package com.brareto.wallpaper.utils.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {}
    public void onFinish() {}
    public void onSuccess(String message) {}
    public void onProgress(String message) {}
    public void onFailure(String message) {}
}
