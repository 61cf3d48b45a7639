/*
 * Describes one download: its URL, a DownloadFile that holds the target file or directory, a list
 * of DownloadFileChecker instances, a progress interval, an append flag, timing values and a
 * TransmitCallback. Instances come only from the two static factories, and callers then adjust
 * them through setters before the request runs. equals compares the DownloadFile and the URL,
 * while hashCode uses the URL alone.
 */
package com.brareto.network.optional.transmit;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 下载请求
 */
public class DownloadRequest {
    private String url;
    private final boolean skipPreCheck;
    private final DownloadFile file;
    private final List<DownloadFileChecker> checkerList;
    private TransmitCallback callback;
    /**
     * Set to 200 in the constructor; setProgressCallbackInterval keeps it positive.
     */
    private long progressCallbackInterval;
    private boolean supportAppend;
    private long startDownload;

    private long startTime;
    private boolean callbackCurrentThread;

    private DownloadRequest(){
        this.skipPreCheck = false;
        supportAppend = false;
        progressCallbackInterval = 200L;
        file = new DownloadFile();
        checkerList = new ArrayList<>();
    }

    /**
     * Sets an exact target file; downloadToDir instead gives the DownloadFile a directory, and
     * getDownloadFile then asks DownloadFile.getFile for the resulting file.
     */
    public static DownloadRequest downloadToFile(String url,String filePath){
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        request.file.setDestFile(new File(filePath));
        return request;
    }

    public static DownloadRequest downloadToDir(String url,String filePath){
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        request.file.setDestDir(new File(filePath));
        return request;
    }

    public boolean isSupportAppend() {
        return supportAppend;
    }

    public long getProgressCallbackInterval() {
        return progressCallbackInterval;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Delegates to DownloadFile.getFile, so the result depends on whether a file or a directory
     * was set and on any headers passed to parseHeader.
     */
    public File getDownloadFile(){
        return file.getFile();
    }

    /**
     * Passes the URL together with the response header fields to the DownloadFile; both factories
     * set url first, so it is present here.
     */
    public void parseHeader(Map<String, List<String>> headFields){
        file.parseServerFilename(url, headFields);
    }

    /**
     * Returns the live list, so checkers added through it or through addFileChecker both belong to
     * this request, in insertion order.
     */
    public List<DownloadFileChecker> getChecker(){
        return checkerList;
    }

    public void addFileChecker(DownloadFileChecker fileChecker){
        checkerList.add(fileChecker);
    }

    public TransmitCallback getCallback() {
        return callback;
    }

    public void setProgressCallbackInterval(long progressCallbackInterval) {
        // Zero or negative values are ignored and the previous interval stays, e.g.
        // setProgressCallbackInterval(0) after construction leaves 200.
        if (progressCallbackInterval>0) {
            this.progressCallbackInterval = progressCallbackInterval;
        }
    }

    public void setCallback(TransmitCallback callback) {
        this.callback = callback;
    }

    public void setSupportAppend(boolean supportAppend) {
        this.supportAppend = supportAppend;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartDownload() {
        return startDownload;
    }

    public void setStartDownload(long startDownload) {
        this.startDownload = startDownload;
    }

    public boolean isCallbackCurrentThread() {
        return callbackCurrentThread;
    }

    /**
     * 如果需要编辑Ui，不能开启此选项
     * @param callbackCurrentThread true完成后的回调运行在当前线程，
     */
    public void setCallbackCurrentThread(boolean callbackCurrentThread) {
        this.callbackCurrentThread = callbackCurrentThread;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (obj instanceof DownloadRequest == false) {
            return false;
        }
        DownloadRequest request = (DownloadRequest) obj;
        if (file.equals(request.file) == false){
            return false;
        }
        return TextUtils.equals(url, request.url);
    }

    @Override
    public int hashCode() {
        // Hashes only the URL; requests that are equal always share a URL, so they get the same
        // hash and hash-based collections stay consistent with equals.
        return url == null ? 0 : url.hashCode();
    }
}
