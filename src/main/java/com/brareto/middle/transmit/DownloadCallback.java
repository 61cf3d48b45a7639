/*
 * Listener for a download batch: success receives the request list, with failure, cancellation and
 * progress hooks.
 */
package com.brareto.middle.transmit;

import com.brareto.network.optional.transmit.DownloadRequest;

import java.util.List;

public interface DownloadCallback {

    /**
     * 下载成功
     */
    void onSuccess(List<DownloadRequest> list);

    /**
     * 下载失败
     */
    void onFail();

    /**
     * 下载取消
     */
    void onCancel();

    /**
     * 下载进度
     */
    void onProgress(int progress);
}
