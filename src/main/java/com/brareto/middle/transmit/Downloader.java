/*
 * Runs a list of DownloadRequest objects one after another through DownloadManager while a
 * DownloadDialog shows progress. The Builder validates and de-duplicates the list and collects
 * options. startDownload shows the dialog and calls nextDownload(0). Each request gets a callback
 * whose onSuccess starts the next index, so requests run strictly in sequence and onSuccess of
 * DownloadCallback fires only after every one completes. Any error dismisses the dialog and ends
 * the chain, reporting either cancel or failure.
 */
package com.brareto.middle.transmit;

import android.content.Context;

import com.brareto.network.optional.transmit.DownloadManager;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.network.optional.transmit.DownloadRequestTemplate;
import com.brareto.network.optional.transmit.SimpleTransmitCallback;
import com.brareto.ui.dialog.DownloadDialog;
import com.brareto.utils_standard.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

public class Downloader {

    /**
     * De-duplicated list from the Builder; indices into it drive both sequencing and progress
     * splitting.
     */
    private List<DownloadRequest> requestList;

    private int downloadTogether;

    private DownloadCallback downloadCallback;

    private boolean splitPercent;

    /**
     * Created on the first startDownload and reused by later calls on the same Downloader.
     */
    private DownloadDialog ui;

    /**
     * Id of the task in flight, replaced by each nextDownload, so the dialog's cancel button
     * cancels only the current request.
     */
    private int currentTaskId;

    private Downloader() {
    }

    public static class Builder {

        private boolean splitPercent;

        private int downloadTogether = 1;

        private DownloadCallback downloadCallback;

        private List<DownloadRequest> request;

        public Builder(List<DownloadRequest> list) {
            if (list == null || list.isEmpty()) throw new IllegalArgumentException("最少要放入一个有效下载请求");
            request = mergeSameTargetFile(list);
        }

        public Builder(DownloadRequest... request) {
            if (request.length == 0) throw new IllegalArgumentException("最少要放入一个有效下载请求");
            this.request = mergeSameTargetFile(Arrays.asList(request));
        }

        /**
         * Applies the standard template in place to each request already de-duplicated by the
         * constructor.
         */
        public Builder useStandardTemplate() {
            for (DownloadRequest downloadRequest : request) {
                DownloadRequestTemplate.configStandardTemplate(downloadRequest);
            }
            return this;
        }

        /**
         * 进度百分比按照下载列表平分
         * 例：下载列表有2个单位，平分每个占50%，前50%留给第一个下载单位，后50%留给第二个下载单位
         */
        public Builder setSplitPercent(boolean splitPercent) {
            this.splitPercent = splitPercent;
            return this;
        }

        public Builder setDownloadTogether(int downloadTogether) {
            // Zero or negative values fall back to 1.
            this.downloadTogether = downloadTogether > 0 ? downloadTogether : 1;
            return this;
        }

        public Builder setDownloadCallback(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
            return this;
        }

        public Downloader build() {
            Downloader downloader = new Downloader();
            downloader.splitPercent = splitPercent;
            downloader.downloadTogether = downloadTogether;
            downloader.requestList = request;
            downloader.downloadCallback = downloadCallback;
            return downloader;
        }

        /**
         * Keeps only the last occurrence of requests that are equal by DownloadRequest.equals,
         * preserving order. Example: [A, B, A] skips A at index 0 because a later A exists, keeps
         * B, then appends the final A, giving [B, A].
         */
        private List<DownloadRequest> mergeSameTargetFile(List<DownloadRequest> request) {
            if (request.size() <= 1) {
                return request;
            }

            List<DownloadRequest> newList = new ArrayList<>();
            for (int i = 0; i < request.size() - 1; i++) {
                DownloadRequest requestI = request.get(i);
                boolean hasSame = false;
                for (int j = i + 1; j < request.size(); j++) {
                    if (requestI.equals(request.get(j))) {
                        hasSame = true;
                        break;
                    }
                }
                if (!hasSame) {
                    newList.add(requestI);
                } else {
                    LogUtils.d("下载队列中有重复任务，已过滤:" + requestI);
                }
            }
            // The last element has nothing after it to compare against, so it is always kept.
            newList.add(request.get(request.size() - 1));
            return newList;
        }
    }

    public void startDownload(Context context) {
        if (ui == null) {
            ui = new DownloadDialog(context, new DownloadDialog.DownLoadListener() {
                @Override
                public void clickCancel() {
                    DownloadManager.getInstance().cancelTask(currentTaskId);
                }
            });
        }
        ui.show();
        // The dialog is shown before the first task starts so progress updates have somewhere to
        // go.
        nextDownload(0);
    }

    private void nextDownload(int index) {
        // An index past the end means every request succeeded: dismiss the dialog and report the
        // whole list.
        if (index >= requestList.size()) {
            ui.dismiss();
            if (downloadCallback != null) downloadCallback.onSuccess(requestList);
            return;
        }

        DownloadRequest current = requestList.get(index);
        // The callback captures index, so each request knows its slot for progress and for
        // chaining to the next one.
        current.setCallback(new SimpleTransmitCallback() {
            @Override
            public void onProgressPercent(int percent) {
                super.onProgressPercent(percent);
                int finalPercent = percent;
                if (splitPercent) {
                    // Each request owns an equal share of 0 to 100. Example: 3 requests, index 1,
                    // percent 50 gives share 33.33 and 1 × 33.33 + 33.33 × 0.5 = 49.99, truncated
                    // to 49.
                    final float splitPercent = 100f / requestList.size();
                    finalPercent = (int) (index * splitPercent + splitPercent * percent * 0.01);
                } else {
                    // Without splitting, the current file's own percent is shown, and multi-item
                    // lists show the position, such as (2/3).
                    if (requestList.size() > 1) ui.setMessage(
                            String.format(Locale.getDefault(), "下载中(%d/%d)", index + 1, requestList.size())
                    );
                }
                ui.setProgress(finalPercent);

                if (downloadCallback != null) downloadCallback.onProgress(finalPercent);
            }

            @Override
            public void onSuccess(DownloadRequest result) {
                // Starting the next download only from this callback is what keeps the requests
                // sequential.
                nextDownload(index + 1);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                e.printStackTrace();
                ui.dismiss();

                if (downloadCallback != null){
                    // CancellationException maps to onCancel and any other exception to onFail;
                    // the remaining requests are not started.
                    if (e instanceof CancellationException) {
                        downloadCallback.onCancel();
                    } else {
                        downloadCallback.onFail();
                    }
                }
            }
        });

        // The task id is stored so the dialog's cancel button targets this request.
        currentTaskId = DownloadManager.getInstance().startDownload(current);
    }
}
