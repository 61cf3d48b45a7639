/*
 * A module service set up with an Activity and a FinishListener and paired with clear. It forwards
 * a chosen ModuleMusiic to a FlowPicMusicSelectListener and can open a guide.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.bean.ModuleMusiic;
import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.FinishListener;
import com.brareto.route.service.callback.FlowPicMusicSelectListener;

/**
 * 酷炫海报服务
 */
public interface IFlowPicService extends IModuleService {
    void init(Activity activity,FinishListener mFinishListener);

    void clear();

    void onSelectMusic(ModuleMusiic musiic, FlowPicMusicSelectListener listener);

    void onGoToGuide();
}
