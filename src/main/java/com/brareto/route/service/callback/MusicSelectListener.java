package com.brareto.route.service.callback;

/**
 * Path-based music selection: the chosen path, volume changes, and the selector closing.
 */
public interface MusicSelectListener {
    /**
     * 音乐被选择后的回调
     *
     * @param musicElementPath 音乐path
     */
    void onMusicSelected(String musicElementPath);

    /**
     * 音乐音量调节回调
     *
     * @param musicVol 音乐的音量
     */
    void onMusicVolumeChanged(float musicVol);

    /**
     * 音乐选择器关闭回调
     */
    void onMusicSelectorClose();
}
