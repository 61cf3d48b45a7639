/*
 * A module service for the dynamic picture feature, set up with init on an Activity and paired
 * with clear. Each onSelect method forwards one choice, which is a ModuleMusiic, a ModuleVideo or
 * an int status for text to voice, and answers through its own listener type.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.bean.ModuleMusiic;
import com.brareto.route.bean.ModuleVideo;
import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.DynamicPicMusicSelectListener;
import com.brareto.route.service.callback.DynamicPicTxtToVoiceSelectListener;
import com.brareto.route.service.callback.DynamicPicVideoSelectListener;

public interface IDynamicPicService extends IModuleService {
    void init(Activity activity);
    void clear();
    void onSelectMusic(ModuleMusiic musiic, DynamicPicMusicSelectListener listener);
    void onSelectVideo(ModuleVideo video, DynamicPicVideoSelectListener listener);
    void onSelectTxtToVoice(int status, DynamicPicTxtToVoiceSelectListener listener);
}
