/*
 * Receives events from a movie generation run: subclasses must handle start, overall progress,
 * finish and failure codes, while the video-stage and audio hooks do nothing unless overridden.
 */
package com.brareto.wallpaper.utils.ffmpeg;

import java.io.File;

/**
 * 视频生成进度条回调
 */
public abstract class MovieGeneratorProgressCallback {
    public abstract void onBegin();

    public abstract void onProgress(float progress);

    public void onProgressVideo(float progress) {
    }

    public abstract void onFinish(File file, float time);

    public void onFinishVideo(File file, float time, AudioComposeConfig mFinalAudioConfig) {
    }

    public void onAudioProgress(long timeUs, long durationUs) {
    }

    public abstract void onFail(int failCode);

}
