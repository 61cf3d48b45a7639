/*
 * A module service for the moments feature that covers progress display, rich-text style editing
 * and loading, and music and background selection. Style editing is split across two calls.
 * setTextStyleListener stores an EditTextStyleListener, and toEditText starts editing from a style
 * JSON, so its result can only return to a listener set beforehand. loadTextStyle instead converts
 * a style JSON into spannable text directly.
 */
package com.brareto.route.service;

import android.app.Activity;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.brareto.route.bean.ModuleMusiic;
import com.brareto.route.framework.IModuleService;
import com.brareto.route.service.callback.FinishListener;
import com.brareto.route.service.callback.WechatMomentsMusicSelectListener;
import com.brareto.route.service.callback.WechatMomentsVideoSelectListener;

import java.util.ArrayList;

/**
 * 微信朋友圈服务
 */
public interface IWechatMomentsService extends IModuleService {
    void registerFinishListener(FinishListener mFinishListener);

    void clear();

    void showProgress(Activity activity, int type);

    void hideProgress();

    void setTextStyleListener(EditTextStyleListener listener);

    void toEditText(Activity baseActivity, String styleJson);

    /**
     * 加载富文本样式
     *
     * @param styleJson
     */
    SpannableStringBuilder loadTextStyle(String styleJson);

    /**
     * 音乐编辑页面数据回调
     *
     * @param baseActivity
     * @param musicSelectListener
     */
    void onSelectMusic(Activity baseActivity, float musicVolume, ModuleMusiic moduleMusiic, WechatMomentsMusicSelectListener musicSelectListener);

    /**
     * 背景图编辑页面数据回调
     *
     * @param moduleBackground
     * @param videoSelectListener
     */
    void onSelectVideo(Activity activity, ArrayList<Uri> moduleBackground, WechatMomentsVideoSelectListener videoSelectListener);


    /**
     * 富文本的回调
     */
    public interface EditTextStyleListener {
        /**
         * Receives the styled text and a JSON string side by side, while onFailed carries an error
         * message instead.
         */
        void onEditTextStyle(SpannableStringBuilder spannableStringBuilder, String json);

        void onFailed(String errorMsg);
    }
}
