/*
 * Login hooks: hand the token to the host and read the channel string.
 */
package com.brareto.route.provider.login;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeLoginProvider extends IProvider {
    void loginSuccess(String token);
    String getChannel();
}
