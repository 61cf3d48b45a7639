/*
 * Router service returning the current token, user id and nickname as strings.
 */
package com.brareto.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserDataProvider extends IProvider {

    String getToken();

    String getUserId();

    String getUserNickName();
}
