/*
 * An ARouter provider for the host services of the waveform feature: an asynchronous VIP check, an
 * open-VIP screen and a watermark flag.
 */
package com.brareto.route.provider.waveform;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainFromWaveFormProvider extends IProvider {

    void checkVip(OnCheckVipListener callback);

    void toOpenVip(Activity activity);

    boolean showWaterMark();

    /**
     * Reports login status as an int alongside two VIP flags, and offers no failure callback.
     */
    interface OnCheckVipListener {
        void onCheckSuccess(int loginStatus, boolean isVip, boolean isGoldVip);
    }
}
