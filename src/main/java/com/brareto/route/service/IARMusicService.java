/*
 * A module service with a single call that starts loading for an Activity, given a first-frame
 * time.
 */
package com.brareto.route.service;

import android.app.Activity;

import com.brareto.route.framework.IModuleService;

public interface IARMusicService extends IModuleService {
    void initLoading(Activity activity, long firstFrameTime);
}
