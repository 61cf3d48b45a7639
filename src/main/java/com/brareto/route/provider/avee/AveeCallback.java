/*
 * Callbacks passed into AveeProvider methods, covering playback, recording state, the text layer,
 * music, volume, duration and finish.
 */
package com.brareto.route.provider.avee;

public interface AveeCallback {
    void queueEvent();
    void startPlay();
    void refreshTextLayer(String text);
    void setStartRecord(boolean isRecord);
    void setAvee(String avee);
    void setSongTotalTime(String totalTime);
    void setShortMusic(String musicPath);
    void setVolume(float volume);
    void finish();
    void setAudioMaxDuration(int duration);
}
