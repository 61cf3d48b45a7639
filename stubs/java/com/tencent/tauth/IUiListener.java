/* Plain stand-in for QQ sign-in (com.tencent.tauth, see Tencent): the listener of a login. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
