/*
 * An ARouter provider contract for the host services of the video text extraction feature. It
 * covers a VIP level lookup, event upload, payment, audio text extraction, a loading dialog and
 * lifecycle hooks. Asynchronous results arrive through OnGetUserLevelCallback, OnPayCallback and
 * AudioExtractTextCallback.
 */
package com.brareto.route.provider.video_extract_text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeVideoExtractProvider extends IProvider {

    void getUserVipLevel(OnGetUserLevelCallback callback);

    void uploadEvent(Activity activity, String eventType);

    void pay(Activity activity, OnPayCallback callback);

    void extractAudioText(Activity activity, String language, AudioExtractTextCallback callback);

    /**
     * Returns a boxed Boolean, which may be null, so a caller that unboxes it must allow for null.
     */
    Boolean getNeedBlackSwitch();

    Dialog createLoadingDialog(Context context);

    void onCreate();

    void onDestroy();
}
