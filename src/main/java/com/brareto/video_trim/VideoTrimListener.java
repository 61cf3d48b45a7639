package com.brareto.video_trim;

/**
 * Listener used in video trimmer
 */
public interface VideoTrimListener {

    void onStartTrim();

    /**
     * Receives the trimmed result as a string once trimming ends.
     */
    void onFinishTrim(String url);

    void onCancel();
}
