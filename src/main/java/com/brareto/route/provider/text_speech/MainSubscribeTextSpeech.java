/*
 * An ARouter provider contract for the host services of the speech feature. It covers lifecycle
 * hooks, VIP and level lookups, a coin payment dialog, a watermark flag and navigation to a save
 * screen, with or without a request code. The lookups and the start of a payment report back
 * through the nested single-method listeners, not through return values.
 */
package com.brareto.route.provider.text_speech;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeTextSpeech extends IProvider {
    void onCreate();

    void onResume(Activity activity, int useCount, boolean isHiVip, String type);

    void onDestory();

    void getPayStartListener(PayStartListener listener);

    boolean isWaterMark();

    void showCoinPayDialog(Activity activity, int useCount, boolean isHiVip, String type);

    interface PayStartListener {
        void payStart();
    }

    void toVcSaveAcitivity(Activity activity, String title);

    void toVcSaveActivityForResult(Activity activity, String title, int req);

    void getUserVipInfo(UserVipInfoListener listener);

    void getUserVipLevel(UserVipLevelListener listener);

    void onPause();

    interface UserVipLevelListener {
        void onUserLevel(int level);
    }

    /**
     * Unlike UserVipLevelListener, this listener also has a failure path that carries no value.
     */
    interface UserVipInfoListener {
        void onVipInfo(boolean isHiVip);

        void onFailed();
    }
}
