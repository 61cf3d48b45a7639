/*
 * Callback for a video picker popup: reports the chosen ModuleVideo and when the popup appears and
 * closes.
 */
package com.brareto.route.service.callback;

import com.brareto.route.bean.ModuleVideo;

public interface DynamicPicVideoSelectListener {

    /**
     * 视频被选择后的回调
     *
     * @param videoElement 视频
     */
    void onSelectVideo(ModuleVideo videoElement);
    /**
     * 弹窗消失的回调
     */
    void onDismiss();

    /**
     * 弹窗出现的回调
     */
    void onStartView();
}
