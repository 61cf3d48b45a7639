package com.brareto.network.optional.transmit;

/**
 * 下载进度
 */
public interface ProgressCallback {
    /**
     * 返回下载进度
     * @param current 当前
     * @param max	总长度
     */
    void progress(long current, long max);
}
