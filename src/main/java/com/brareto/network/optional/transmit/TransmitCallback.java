/*
 * Receives a download's success with its request, its byte progress and any error.
 */
package com.brareto.network.optional.transmit;

public interface TransmitCallback {
    void onSuccess(DownloadRequest downloadRequest);

    void onProgress(long current, long total);

    void onError(Exception e);
}
