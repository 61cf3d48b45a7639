/*
 * Gives Java access to the timing of an animated sticker placed as a clip on a track. Callers can
 * read and change its in and out points, shift it to a new start, and switch absolute-time mode.
 * Each public method first runs NvsUtils.checkFunctionInMainThread, then passes the inherited
 * m_internalObject handle to a matching native method that does the real work. No timing state is
 * kept on the Java side.
 */
package com.meicam.sdk;

/**
 * NvsAnimatedSticker的轨道替换控制类，用来替换和重新配置动画贴纸
 */
public class NvsClipAnimatedSticker extends NvsAnimatedSticker {
    //获取轨道替换的动画贴纸的入点。时间线时间
    public long getInPoint() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetClipInPoint(m_internalObject);
    }

    //获取轨道替换动画贴纸的出点。时间线时间
    public long getOutPoint() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetClipOutPoint(m_internalObject);
    }

    //更改替换动画贴纸的入点。时间线时间
    public long changeInPoint(long inPointTime) {
        NvsUtils.checkFunctionInMainThread();
        // The returned long comes straight from the native side. Java does no check of the new in
        // point against the current out point or the timeline length.
        return nativeChangeClipInPoint(m_internalObject, inPointTime);
    }

    //更改替换动画贴纸的出点。时间线时间
    public long changeOutPoint(long outPointTime) {
        NvsUtils.checkFunctionInMainThread();
        return nativeChangeClipOutPoint(m_internalObject, outPointTime);
    }

    //更改替换动画贴纸的位置。时间线时间。
    public void movePosition(long newInPointTime) {
        NvsUtils.checkFunctionInMainThread();
        // Unlike changeInPoint, a move returns nothing, so callers who need the resulting in and
        // out points must read them back with getInPoint and getOutPoint.
        nativeMoveClipPosition(m_internalObject, newInPointTime);
    }

    //设置当前是否使用绝对时间。
    public void setAbsoluteTimeUsed(boolean flag) {
        NvsUtils.checkFunctionInMainThread();
        nativeSetAbsoluteTimeUsed(m_internalObject, flag);
    }

    //检查当前是否使用绝对时间。
    public boolean getAbsoluteTimeUsed() {
        NvsUtils.checkFunctionInMainThread();
        return nativeGetAbsoluteTimeUsed(m_internalObject);
    }

    private native long nativeGetClipInPoint(long clip); //获取轨道替换的动画贴纸的入点。时间线时间

    private native long nativeGetClipOutPoint(long clip); //获取轨道替换动画贴纸的出点。时间线时间

    private native long nativeChangeClipInPoint(long clip, long inPoint); //更改替换动画贴纸的入点。时间线时间

    private native long nativeChangeClipOutPoint(long clip, long outPoint); //更改替换动画贴纸的出点。时间线时间

    private native void nativeMoveClipPosition(long clip, long inPoint); //更改替换动画贴纸的位置。时间线时间。

    private native void nativeSetAbsoluteTimeUsed(long clip, boolean flag); //设置当前是否使用绝对时间。

    private native boolean nativeGetAbsoluteTimeUsed(long clip); //检查当前是否使用绝对时间。
}
