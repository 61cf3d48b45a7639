/*
 * Callback that hands over the path of a selected video.
 */
package com.brareto.route.service.callback;

public interface WechatMomentsVideoSelectListener {
    /**
     * 视频被选择后的回调
     *
     * @param videoElementPath 视频path
     */
    void onSelectVideo(String videoElementPath);
}
