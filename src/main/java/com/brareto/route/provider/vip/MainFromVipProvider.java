/*
 * An ARouter provider with a single call that asks the implementation to refresh VIP information.
 */
package com.brareto.route.provider.vip;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainFromVipProvider extends IProvider {

    void refreshVipInfo();
}
