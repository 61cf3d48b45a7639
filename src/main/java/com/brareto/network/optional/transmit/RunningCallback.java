package com.brareto.network.optional.transmit;

/**
 * 用于判断下载状态
 */
public interface RunningCallback {
    /**
     * 返回是否停止下载
     */
    boolean isFinish();
}
