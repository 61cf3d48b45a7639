/*
 * Callback base whose methods do nothing, so subclasses override only the events they handle.
 */
package com.brareto.video_trim.ffmpeg;

/**
 * FFMPEG执行命令后的回调接口
 */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(String m) {
    }

    public void onProgress(String m) {
    }

    public void onFailure(String m) {
    }
}
