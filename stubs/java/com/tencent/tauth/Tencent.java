/* Plain stand-in for QQ sign-in (com.tencent.tauth, the Tencent open SDK), which no registry serves: the members the
 * app calls. It signs no one in: a login answers onCancel, so the app takes its own cancelled path. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** There is never a session. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) listener.onCancel();
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
