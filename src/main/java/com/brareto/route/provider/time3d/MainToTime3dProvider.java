/*
 * Extends ModuleProvider with a draft sign lookup by id, whose answer comes back through
 * ITime3dCallBack as an id or a failure message, and a jump to an add-sign screen.
 */
package com.brareto.route.provider.time3d;

import android.content.Context;

import com.brareto.route.provider.ModuleProvider;

public interface MainToTime3dProvider extends ModuleProvider {

    void getDraftSignInfo(String id, ITime3dCallBack callBack);
    void jumpToAddSignActivity(Context context, String content, String clickSource);

    public interface ITime3dCallBack {
        void onSucess(String id);

        void onFail(String msg);
    }
}
