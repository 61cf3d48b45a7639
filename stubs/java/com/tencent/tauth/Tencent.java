/* Plain stand-in for QQ sign-in (com.tencent.tauth, the Tencent open SDK), which no registry serves: the members the
 * app calls. A login asks the QQ app and takes its answer in the activity's result; it signs no one in: every answer
 * is onCancel, so the app takes its own cancelled path. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Tencent {

    private static final int REQUEST_LOGIN = 1;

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
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW).setPackage("com.tencent.mobileqq"), REQUEST_LOGIN);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (listener != null) listener.onCancel();
        return true;
    }
}
