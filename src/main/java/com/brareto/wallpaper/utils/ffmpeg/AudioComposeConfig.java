/*
 * Immutable holder that pairs an audio file path with three float timing values. All four values
 * are set once in the constructor and read back through getters; nothing here checks or converts
 * them.
 */
package com.brareto.wallpaper.utils.ffmpeg;

public class AudioComposeConfig {

    private String audioPath;
    private float seekS;
    private float audioDurationS;
    private float destDurationS;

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
