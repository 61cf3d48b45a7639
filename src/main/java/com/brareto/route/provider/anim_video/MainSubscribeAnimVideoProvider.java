/*
 * Host services for the anim video dubbing feature, with onCreate and onDestroy lifecycle hooks.
 * It covers VIP checks and expiry text, event statistics, opening VIP and feedback pages,
 * text-to-voice and voice-to-text flows, a progress indicator and text style changes. Results of
 * the checks and of voice-to-text come back through nested single-method listeners.
 */
package com.brareto.route.provider.anim_video;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 文/語音 配音
 */
public interface MainSubscribeAnimVideoProvider extends IProvider {
    // 初始化
    void onCreate();

    // 释放回收
    void onDestroy();

    void checkVip(OnCheckVipListener onCheckVipListener);

    interface OnCheckVipListener{
        /**
         * Delivers the VIP type, the new-user flag and the VIP state in one call.
         */
        void onCheckSuccess(int vipType, boolean newUser,boolean isVip);
    }

    void checkVipExpire(OnVipExpireListener onVipExpireListener);

    interface OnVipExpireListener{
        void onVipExpireInfo(String vipTxt, String goldBtn);
    }

    @Deprecated
    void checkVipBiggerBlack(OnCheckBlackVipListener onCheckVipListener);

    interface OnCheckBlackVipListener{
        void onCheckSuccess(boolean isBlack);
    }

    void statistics(Context context, String eventName, String value);

    @Deprecated
    void selectMusic(String musicName, MusicSelected musicSelected);

    @Deprecated
    void toOpenVip(Activity activity);

    /**
     * Overload that takes a tip string; the single-argument version is deprecated.
     */
    void toOpenVip(Activity activity, String tip);

    void toFeedBack(Activity activity, String descriptionHint, String descriptionContent,
                    String contactHint, String contactContent, String companyTaskId);

    void startTextTranslateVoice(Activity activity);

    void showProgress(Activity activity, int progressId);

    void hideProgress();

    void startVoiceTranslateText(Activity activity, String audioFile, OnToSubtitleListener onToSubtitleListener);

    interface OnToSubtitleListener {
        void onToSubtitleSuccess(String text);
    }

    void changeTextStyle(Activity activity, String originType, int delOriginFile);
}
