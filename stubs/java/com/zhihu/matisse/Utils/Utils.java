/* Stand-in for the Matisse fork's Utils (com.zhihu.matisse.Utils, not served): hands on to the app's Utils. */
package com.zhihu.matisse.Utils;

import android.app.Application;

public final class Utils {

    public static Application getApp() {
        return com.brareto.utils_standard.util.Utils.getApp();
    }
}
