/*
 * VIP services for the new flow pic feature: checkVip reports the type, new-user and VIP flags,
 * and toOpenVip takes a tip.
 */
package com.brareto.route.provider.new_flow_pic;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeNewFlowPicProvider extends IProvider {
    void checkVip(OnCheckVipListener onCheckVipListener);

    interface OnCheckVipListener {
        void onCheckSuccess(int vipType, boolean newUser, boolean vip);
    }

    void toOpenVip(Activity activity,String tip);
}
