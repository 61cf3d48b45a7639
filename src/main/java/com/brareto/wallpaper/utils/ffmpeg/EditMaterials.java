/*
 * Base for the materials a work is assembled from. It holds the output width and height, a
 * duration in seconds, a rotation, a width ratio, a type code taken from the constants below, and
 * a list of temporary file paths. The base getFfmpegCmd and getVideoPath return null, so a caller
 * gets a command or video path only from a type that overrides them. deleteTempFiles removes the
 * recorded files once the caller has finished with them.
 */
package com.brareto.wallpaper.utils.ffmpeg;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能: 适用于作品拼接的素材实体
 */

public class EditMaterials {

    /**
     * 仅背景视频
     */
    public static final int TYPE_ONLY_VIDEO = 0;
    
    /**
     * 图片背景视频（背景为一张图片，与视频进行混合输出）
     */
    public static final int TYPE_PIC_VIDEO = 1;
    /**
     * 视频背景视频（背景为一个视频，与视频进行混合输出）
     */
    public static final int TYPE_VIDEO_VIDEO = 2;

    /**
     * 右边跟随视频，需要把不同长度的视频进行拼接
     */
    public static final int TYPE_MULTI_VIDEO = 3;
    /**
     * 左边与视频同时输出
     */
    public static final int TYPE_MULTI_VIDEO_IN_TIME = 4;

    /**
     * 增加图片预览视频
     */
    public static final int TYPE_VIDEO_WITH_PIC_BACKGROUND = 5;


    /*扩展*/
    /**
     * 左侧增加图片与视频同时输出(图片移动)
     */
    public static final int TYPE_PIC_VIDEO_IN_TIME = 6;

    /**
     * 静态图片放在MP4视频的中间
     */
    public static final int TYPE_PIC_IN_VIDEO = 7;

    /**
     * 视频左右镜像
     */
    public static final int TYPE_VIDEO_MIRROR = 8;

    /**
     * GIF放在MP4中间
     */
    public static final int TYPE_GIF_IN_VIDEO = 9;


    /*公共属性*/
    protected int rotation = 0;
    protected float mWidthRatio = 1;


    /**
     * Holds one of the TYPE_ constants; nothing in this class checks the value against them.
     */
    protected int mType;
    protected float mDurationS;
    protected int mTotalWidth;
    protected int mTotalHeight;

    public int getTotalWidth() {
        return mTotalWidth;
    }

    public int getTotalHeight() {
        return mTotalHeight;
    }

    public float getDurationS() {
        return mDurationS;
    }


    public int getRotation() {
        return rotation;
    }

    public float getWidthRatio() {
        return mWidthRatio;
    }


    public int getType(){
        return mType;
    }

    protected ArrayList<String> mTempFiles = new ArrayList<>();

    public void deleteTempFiles(){
        // Only paths that still exist are deleted, and the list is not cleared, so a second call
        // finds the files gone and skips them; a failed delete is not reported.
        for (String path : mTempFiles) {
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }
        }
    }

    public String[] getFfmpegCmd(String destFilename) {
        return null;
    }

    public String getVideoPath(){
        return null;
    }
}
