/*
 * An ARouter provider that hands out a VideoController, the playback contract from the time_remap
 * package, for a given Context.
 */
package com.brareto.route.provider.video_enhance;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brareto.route.provider.time_remap.VideoController;

public interface MainFromVideoEnhanceProvider extends IProvider {

    VideoController getVideoController(Context context);
}
