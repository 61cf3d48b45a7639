/*
 * Read-only track data: index, duration and codec name exposed by getters; no Java code here
 * assigns them, and both subclasses add nothing.
 */
package com.brareto;

/**
 * 音视频相关参数，视频和音频结构体会继承
 */
public class MediaTrack {
    private int mIndex;              // 当前源文件的索引
    private long mDuration;          // 时长
    private String mCodecName;       // 编码名称

    public int getIndex() {
        return mIndex;
    }

    public long getDuration() {return mDuration;}

    public String getCodecName() {
        return mCodecName;
    }
}
