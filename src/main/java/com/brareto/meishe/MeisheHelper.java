/*
 * Starts and tidies up the single app-wide Meishe streaming context.
 */
package com.brareto.meishe;

import android.app.Application;

import com.meicam.sdk.NvsStreamingContext;

public class MeisheHelper {

    /**
     * 初始化美摄的全局Context
     * 一个应用共享一个globalContext
     *
     * @param context 全局上下文
     */
    public static void initMeishe(Application context) {
        NvsStreamingContext.init(context, "assets:/YOUR_MEISHE_LICENSE.lic", 1);
    }

    /**
     * Detaches every seeking, playback and compile callback from the shared context so it stops
     * calling into whoever set them, then clears its cached resources.
     */
    public static void clearGlobalContext() {
        NvsStreamingContext.getInstance().setSeekingCallback(null);
        NvsStreamingContext.getInstance().setPlaybackCallback(null);
        NvsStreamingContext.getInstance().setPlaybackCallback2(null);
        NvsStreamingContext.getInstance().setCompileCallback(null);
        NvsStreamingContext.getInstance().setCompileCallback2(null);
        NvsStreamingContext.getInstance().clearCachedResources(true);
    }

}
