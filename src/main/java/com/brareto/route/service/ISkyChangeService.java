/*
 * A module service for the sky change feature. A FinishListener is registered separately and clear
 * is declared alongside it. A music choice, with its volume, is forwarded for an Activity and
 * answered through SkyChangeMusicSelectListener.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.bean.ModuleMusiic;
import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.FinishListener;
import com.brareto.route.service.callback.SkyChangeMusicSelectListener;

public interface ISkyChangeService extends IModuleService {

    void registerFinishListener(FinishListener listener);

    void clear();

    void onSelectMusic(Activity activity, float volume, ModuleMusiic musiic, SkyChangeMusicSelectListener listener);
}
