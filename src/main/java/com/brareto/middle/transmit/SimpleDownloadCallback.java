/*
 * Base DownloadCallback that shows a short toast on failure and ignores cancel and progress,
 * leaving onSuccess to subclasses.
 */
package com.brareto.middle.transmit;

import com.brareto.utils_standard.util.ToastUtils;

public abstract class SimpleDownloadCallback implements DownloadCallback {

    @Override
    public void onFail() {
        ToastUtils.showShort("下载失败，请更换网络后尝试..");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onProgress(int progress) {

    }
}
