/*
 * Listener for a video composition task. Subclasses must handle begin, overall progress, finish
 * and failure codes. The separate video-stage progress, audio progress and video-done hooks are
 * optional and do nothing unless overridden.
 */
package com.brareto.wallpaper_app.export.api;

import com.brareto.wallpaper_app.export.bean.AudioComposeConfig;

import java.io.File;

/**
 * 视频合成任务的进度监听器
 */
public abstract class MovieGeneratorProgressCallback {
    /**
     * Abstract, so every listener must supply it.
     */
    public abstract void onBegin();

    /**
     * 进度更新
     */
    public abstract void onProgress(float progress);

    /**
     * 任务执行成功
     * @param videoFile 输出的视频文件
     * @param durationS 输出的视频时长
     */
    public abstract void onFinish(File videoFile, float durationS);

    /**
     * 视频处理进度更新
     */
    public void onProgressVideo(float progress){}

    /**
     * 音频处理进度更新
     */
    public void onAudioProgress(long progress, long total){}

    /**
     * 视频处理完成
     */
    public void onFinishVideo(File videoFile, float durationS, AudioComposeConfig audioComposeConfig){}

    /**
     * 任务执行错误
     * @param errorCode 错误code
     */
    public abstract void onFail(int errorCode);
}
