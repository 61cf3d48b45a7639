/*
 * Serializable description of one timeline item: pixel size, duration in milliseconds, and a path
 * or color string, all set by the constructor.
 */
package com.brareto.route.bean;

import java.io.Serializable;

public class TimelineMedia implements Serializable {

    public int width;
    public int height;
    public long durationMs;

    /**
     * 此处是视频的路径，图片的路径，背景图片的路径或者是颜色值
     */
    public String mediaFilePath;

    public TimelineMedia(int width, int height, long durationMs, String mediaFilePath) {
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.mediaFilePath = mediaFilePath;
    }
}
