/*
 * Read-only holder for one audio input of a composition: the source path, the second to start
 * cutting from, the length in seconds to cut, and the length in seconds the result must fill.
 */
package com.brareto.video_trim.ffmpeg;

public class AudioComposeConfig {
    private String audioPath;
    private float seekS;//裁剪音频文件的起始时间
    private float audioDurationS;//裁剪的时长
    private float destDurationS;//需要合成的时长

    public AudioComposeConfig(String audioPath, float seekS,float audioDurationS,float destDurationS) {
        this.audioPath = audioPath;
        this.seekS=seekS;
        this.audioDurationS=audioDurationS;
        this.destDurationS=destDurationS;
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
