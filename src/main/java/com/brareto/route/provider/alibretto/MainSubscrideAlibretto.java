/*
 * Host services for the alibretto feature, with onCreate(Activity) and onDestroy lifecycle hooks.
 * It provides audio selection, the user's VIP level and a loading dialog; selection results arrive
 * through SelectMusicText, and the VIP value arrives through UserVipInfo.
 */
package com.brareto.route.provider.alibretto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscrideAlibretto extends IProvider {
    void onCreate(Activity activity);

    void onDestroy();

    void getSelectAudio();

    /**
     * 选择语音回调
     */
    interface SelectMusicText {
        void musicText(String filePath);

        void failed();

        void dialogShow();
    }

    void onClickMusicText(SelectMusicText sTex);

    /**
     * 获取用户是不是VIP
     */
    interface UserVipInfo {
        void isVipInfo(int vipIno);

        void failed();
    }

    void getUserVipInfo(UserVipInfo UserVipInfo);

    Dialog createLoadingDialog(Context context);
}
