/*
 * Host services for camera matting: lifecycle hooks, registration of an OnAVChangeListener for
 * file-path changes, and song search and KaDian pages opened from an Activity with a callFrom tag.
 */
package com.brareto.route.provider.camera_matting;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

public interface MainSubscribeCameraMattingProvider extends IProvider {
    void onCreate();
    void onDestroy();

    void setOnAVChangeListener(OnAVChangeListener onAVChangeListener);

    void gotoSongSearch(Activity activity, String callFrom, String callTag);

    void gotoSongKaDian(Activity activity, ArrayList<String> songNames, String callFrom);

    void gotoSongKaDianLine(Activity activity, ArrayList<String> songNames, String callFrom);
}
