/*
 * Host services for the AI face feature, with onCreate(Activity) and onDestory hooks. It opens the
 * text editing, music selection and publish pages, and it provides a loading dialog. The VIP
 * level, the edited text style and music selection results are delivered through nested listener
 * interfaces, registered by getUserVipInfo, getTextStyleLinster and getSelectMusicListener.
 */
package com.brareto.route.provider.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscrideAiFace extends IProvider {
    void onCreate(Activity activity);

    void onDestory();

    /**
     * 跳转到文字编辑页
     *
     * @param inputText
     */
    void toEditText(String inputText);

    /**
     * 选择音乐去
     * isOnline:是否是给用户推荐的音乐
     * SongName:歌曲名字
     */
    void toSelectMusic(boolean isOnline, String SongName);

    /**
     * 跳转到发布页（用于上传）
     *
     * @param videoPath
     */
    void toJumpPublish(String videoPath);

    /**
     * 获取用户是不是VIP
     */
    interface UserVipInfoListener {
        void onVipInfo(int vipIno);

        void onFailed();
    }

    void getUserVipInfo(UserVipInfoListener listener);

    /**
     * 获取编辑页编辑的字样式
     */
    interface EditTextStyleListener {
        /**
         * Success gives a local file path; onFailed receives a string instead.
         */
        void onEditTextStyle(String localFile);

        void onFailed(String Filed);
    }

    void getTextStyleLinster(EditTextStyleListener listener);

    /**
     * 选择语音回调
     */
    interface SelectMusicListener {
        void selectMusic(String musicName);

        void failed();

        void dialogShow();
    }

    void getSelectMusicListener(SelectMusicListener listener);

    Dialog createLoadingDialog(Context context);
}
