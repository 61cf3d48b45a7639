/*
 * An ARouter provider that handles WechatPayEvent deliveries between its registerEvent and
 * unregisterEvent calls.
 */
package com.brareto.route.provider.vip;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VipFromMainProvider extends IProvider {

    void registerEvent();

    void onReceiveWechatPayEvent(WechatPayEvent event);

    void unregisterEvent();
}
