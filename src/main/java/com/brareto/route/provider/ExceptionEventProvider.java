/*
 * Router service whose single callback reports the no-login case.
 */
package com.brareto.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ExceptionEventProvider extends IProvider {

    /**
     * 未登录
     */
    void onNoLogin();
}
