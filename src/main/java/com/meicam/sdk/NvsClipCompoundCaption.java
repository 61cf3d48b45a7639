/*
 * Handles the timing of a compound caption placed as a clip on a track, including reading and
 * changing its in and out points, moving it, and toggling absolute-time mode. Each public method
 * checks for the main thread through NvsUtils and then hands the inherited m_internalObject handle
 * to a native method. All timing state lives on the native side.
 */
package com.meicam.sdk;

/**
 * NvsCompoundCaption的clip控制类，用来替换和重新配置复合字幕
 */
public class NvsClipCompoundCaption extends NvsCompoundCaption {
    //获取替换复合字幕的入点。时间线时间
    public long getInPoint() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetClipInPoint(m_internalObject);
    }

    //获取替换复合字幕的出点。时间线时间
    public long getOutPoint() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetClipOutPoint(m_internalObject);
    }

    //更改替换复合字幕的入点。时间线时间
    public long changeInPoint(long inPointTime) {
        NvsUtils.checkFunctionInMainThread();
        return nativeChangeClipInPoint(m_internalObject, inPointTime);
    }

    //更改替换复合字幕的出点。时间线时间
    public long changeOutPoint(long outPointTime) {
        NvsUtils.checkFunctionInMainThread();
        // Whatever the native side returns for the new out point is passed back as is. No
        // comparison with the in point is made here.
        return nativeChangeClipOutPoint(m_internalObject, outPointTime);
    }

    //更改替换复合字幕的位置。时间线时间。
    public void movePosition(long newInPointTime) {
        NvsUtils.checkFunctionInMainThread();
        nativeMoveClipPosition(m_internalObject, newInPointTime);
    }

    //设置当前是否使用绝对时间。
    public void setAbsoluteTimeUsed(boolean flag) {
        NvsUtils.checkFunctionInMainThread();
        // Absolute-time mode is stored only natively, so the matching getter always queries native
        // code.
        nativeSetAbsoluteTimeUsed(m_internalObject, flag);
    }

    //检查当前是否使用绝对时间。
    public boolean getAbsoluteTimeUsed() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetAbsoluteTimeUsed(m_internalObject);
    }

    private native long nativeGetClipInPoint(long clip); //获取替换复合字幕的入点。时间线时间

    private native long nativeGetClipOutPoint(long clip); //获取替换复合字幕的出点。时间线时间

    private native long nativeChangeClipInPoint(long clip, long inPoint); //更改替换复合字幕的入点。时间线时间

    private native long nativeChangeClipOutPoint(long clip, long outPoint); //更改替换复合字幕的出点。时间线时间

    private native void nativeMoveClipPosition(long clip, long inPoint); //更改替换复合字幕的位置。时间线时间。

    private native void nativeSetAbsoluteTimeUsed(long clip, boolean flag); //设置当前是否使用绝对时间。

    private native boolean nativeGetAbsoluteTimeUsed(long clip); //检查当前是否使用绝对时间。
}
