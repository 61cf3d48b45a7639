/*
 * Immutable description of the audio to cut and add to a video, set once in the constructor and
 * read through getters.
 */
package com.brareto.wallpaper_app.export.bean;

public class AudioComposeConfig{
    private final String audioPath;// 音频路径
    private final float seekS;// 音频剪切开始时间
    private final float audioDurationS;// 音频剪切时长
    private final float destDurationS;// 视频时长
    /**
     * Values are stored without checks; for example, seekS 2 and audioDurationS 10 describe the
     * span from 2 s to 12 s of the audio.
     */
    public AudioComposeConfig(String audioPath, float seekS, float audioDurationS, float destDurationS) {
        this.audioPath = audioPath;
        this.seekS = seekS;
        this.audioDurationS = audioDurationS;
        this.destDurationS = destDurationS;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public float getSeekS() {
        return seekS;
    }

    public float getAudioDurationS() {
        return audioDurationS;
    }

    public float getDestDurationS() {
        return destDurationS;
    }
}
