package com.brareto.route.service.callback;

import com.brareto.route.bean.ModuleMusiic;

/**
 * Music popup callbacks with separate music and background video volumes. It has a dismiss
 * callback but no onStartView.
 */
public interface SkyChangeMusicSelectListener {
    /**
     * 音乐被选择后的回调
     *
     * @param music 音乐
     */
    void onSelectMusic(ModuleMusiic music);

    /**
     * 音乐音量调节回调
     *
     * @param musicVol 音乐的音量
     */
    void onChangeMusicVol(float musicVol);

    /**
     * 背景视频音量调节回调
     *
     * @param bgvideoVol 背景视频的音量
     */
    void onChangeBgVideoVol(float bgvideoVol);

    /**
     * 弹窗消失的回调
     */
    void onDismiss();
}
