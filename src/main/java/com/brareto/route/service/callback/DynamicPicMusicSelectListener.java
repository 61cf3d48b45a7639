package com.brareto.route.service.callback;

import com.brareto.route.bean.ModuleMusiic;

/**
 * Music popup callbacks: chosen music, music volume changes, and the popup appearing or going
 * away.
 */
public interface DynamicPicMusicSelectListener {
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
     * 弹窗消失的回调
     */
    void onDismiss();

    /**
     * 弹窗出现的回调
     */
    void onStartView();
}
