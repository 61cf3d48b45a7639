/*
 * Declares services the AI queue feature gets from a host module as an ARouter IProvider. Callers
 * can pick videos, show VIP, coin or diamond pay dialogs, create a loading dialog and download a
 * URL. Results come back through the nested OnPayListener and DownLoadListener callbacks, or
 * through AiCommonVideoSelectListener for video selection.
 */
package com.brareto.route.provider.ai_queue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brareto.route.service.callback.AiCommonVideoSelectListener;

import java.util.ArrayList;

public interface MainSubscribeAiQueue extends IProvider {
    void onDestroy();

    /**
     * 通用视频选择页
     *
     * @param activity
     * @param selectedUrl
     * @param requestCode
     */
    void onSelectVideo(Activity activity, ArrayList<Uri> selectedUrl, int requestCode, AiCommonVideoSelectListener refreshLister);

    void ShowVipPayDialog(Activity activity, int vipType, OnPayListener onPayListener);

    void ShowCoinPayDialog(Activity activity, int coin,String url, OnPayListener onPayListener);

    void ShowDiamondPayDialog(Activity activity, int coin,String url, OnPayListener onPayListener);

    /**
     * Shared by all three pay dialog methods; onPaySuccess receives a vip flag along with the
     * success.
     */
    interface OnPayListener{
        void onPaySuccess(boolean vip);
        void onFailed();
    }

    Dialog createLoadingDialog(Context context);

    void DownLoadUrl(Activity activity,boolean requestStoragePermission, String url,DownLoadListener downLoadListener);

    interface DownLoadListener{
        void success(String downLoadPath);
        void failed();
    }
}
