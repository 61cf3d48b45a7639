/*
 * Receives events from a movie generation job. Subclasses must handle the start, overall progress,
 * success with the output file, and failure with an error code. The video-only progress,
 * video-only finish and audio progress hooks are optional and do nothing by default.
 */
package com.brareto.video_trim.ffmpeg;

import java.io.File;

public abstract class MovieGeneratorProgressCallback {
    /**
     * 开始处理
     */
    public abstract void onBegin();

    /**
     * 转换进度
     */
    public abstract void onProgress(float progress);

    /**
     * 转换成功
     */
    public abstract void onFinish(File output, float progressTime);

    /**
     * 转换失败
     */
    public abstract void onFail(int errorCode);

    /**
     * 只有视频的时候，转码状态
     */
    public void onProgressVideo(float progress) {
    }

    /**
     * 只有视频的时候，转码完成
     */
    public void onFinishVideo(File output, float progressTime, AudioComposeConfig audioComposeConfig) {
    }

    /**
     * 音频处理进度
     */
    public void onAudioProgress(long duration, long progress) {

    }
}
