package com.brareto.route.service.callback;

/**
 * Receives the path of the video the user chose, as a plain string.
 */
public interface AiCommonVideoSelectListener {
    /**
     * 选择视频的回调
     *
     * @param videoPath 选择的视频
     */
    void onSelectVideo(String videoPath);
}
