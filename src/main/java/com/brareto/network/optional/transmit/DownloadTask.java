/*
 * Holds a cancel flag and an optional OkHttp Call, so a running download can be stopped.
 */
package com.brareto.network.optional.transmit;

import okhttp3.Call;

/**
 * 下载任务
 */
public class DownloadTask {
    private Call call;

    private boolean canceled = false;

    public boolean isCancel(){
        return canceled;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * The flag is set even when no Call is attached yet; a Call set afterwards is not cancelled,
     * so callers should also check isCancel.
     */
    public void cancel(){
        canceled = true;
        if (call!=null) {
            call.cancel();
        }
    }
}
