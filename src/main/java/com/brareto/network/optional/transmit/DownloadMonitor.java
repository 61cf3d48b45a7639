/*
 * Reports download progress by polling the destination file's length on an io thread every
 * interval milliseconds. Polling stops when the shared RunningCallback says the download has
 * finished or when the file reaches the expected total.
 */
package com.brareto.network.optional.transmit;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * description:下载监听器，监听下载的长度，并尝试回调到调用者
 */
public class DownloadMonitor implements Runnable {
    private final long interval;
    private final File downloadFile;
    private final ProgressCallback progressCallback;
    private final RunningCallback runningCallback;
    private final long totalBytes;

    public DownloadMonitor(long interval,
                           long totalBytes,
                           File downloadFile,
                           RunningCallback runningCallback,
                           ProgressCallback progressCallback) {
        this.interval = interval;
        this.totalBytes = totalBytes;
        this.downloadFile = downloadFile;
        this.runningCallback = runningCallback;
        this.progressCallback = progressCallback;
    }

    @Override
    public void run() {
        // Without a known total, as when no content-length was read, no progress is reported at
        // all.
        if (totalBytes <= 0) {
            return;
        }
        // The file length is read fresh on each pass, and the loop also ends once the file reaches
        // totalBytes.
        while (!runningCallback.isFinish() && downloadFile.length() < totalBytes) {
            progressCallback.progress(downloadFile.length(), totalBytes);
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt stops polling for good instead of retrying the sleep.
                break;
            }
        }
    }

    /**
     * 启动进度监听器
     */
    public void start() {
        //  开启进度线程监听下载进度，并且回调
        Schedulers.io().scheduleDirect(this);
    }
}
