/*
 * A module service set up with init on an Activity and paired with clear. It returns a frame for a
 * video path as a String, and it forwards sticker, music-with-volume and watermark choices.
 * onSelectSticker takes no listener, so the only listener this interface gives it is the one
 * passed earlier to registerStickerListener.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.bean.ModuleMusiic;
import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.GreenVideoCloseWaterMarkListener;
import com.brareto.route.service.callback.GreenVideoMusicSelectListener;
import com.brareto.route.service.callback.GreenVideoStickerSelectListener;

/**
 * 绿幕抠图、保存草稿
 */
public interface IGreenVideoService extends IModuleService {
    void init(Activity activity);

    void clear();

    String getVideoFrame(String videoPath);

    void registerStickerListener(GreenVideoStickerSelectListener listener);

    void onSelectSticker(String stickerPath);

    void onSelectMusic(float volume, ModuleMusiic musiic, GreenVideoMusicSelectListener listener);

    void onClickCloseWaterMark(boolean selectStatus, GreenVideoCloseWaterMarkListener listener);
}
