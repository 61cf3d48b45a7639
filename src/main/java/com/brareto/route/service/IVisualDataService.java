/*
 * A module service for the visual feature. It shows and dismisses a progress dialog chosen by an
 * int type, registers a FinishListener, and declares clear. It also opens a music selector with a
 * volume and a background selector with a long duration, and their results return through
 * MusicSelectListener and BackgroundSelectListener.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.BackgroundSelectListener;
import com.brareto.route.service.callback.FinishListener;
import com.brareto.route.service.callback.MusicSelectListener;

public interface IVisualDataService extends IModuleService {

    void showProgressDialog(Activity activity, int progressType);
    void dismissProgressDialog();

    void registerFinishListener(FinishListener mFinishListener);

    void clear();

    void showMusicSelector(float volume, Activity baseActivity, MusicSelectListener musicSelectListener);

    void showBackgroundSelector(long duration, Activity activity, BackgroundSelectListener backgroundSelectListener);
}
