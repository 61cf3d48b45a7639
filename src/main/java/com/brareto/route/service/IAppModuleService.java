/*
 * A module service through which other modules reach shared facilities of the app: cache file
 * creation, navigation to a cut-video screen, the token and user id, the user level, crash
 * listener registration, click throttling, a single-running check and the main Context.
 */
package com.brareto.route.service;

import android.app.Activity;
import android.content.Context;

import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.ICrashListener;
import com.brareto.route.service.callback.UserLevelListener;

public interface IAppModuleService extends IModuleService {
    String createFileInOutCacheDir(String fileName);

    void direct2NewCutVideoActivity(Activity activity, String path);

    String getToken();

    String getUserId();

    void getUserLevel(UserLevelListener listener);

    void registerCrashListener(ICrashListener listener);

    void unRegisterCrashListener(ICrashListener listener);

    boolean isFastClick();

    boolean isSingleRunning();

    Context getMainContext();
}
