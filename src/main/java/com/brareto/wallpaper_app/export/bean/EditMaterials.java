/*
 * Base class for edit materials. Subclasses fill the protected size, duration, rotation, ratio and
 * type fields, which are read back through getters, and record temporary file paths that
 * deleteTempFiles removes from disk. The command and video path methods return null in this class
 * unless a subclass overrides them.
 */
package com.brareto.wallpaper_app.export.bean;

import java.io.File;
import java.util.ArrayList;

/**
 * 编辑素材管理类
 */
public class EditMaterials {
    public static final int TYPE_ONLY_VIDEO = 0;// 只有背景视频
    public static final int TYPE_PIC_VIDEO = 1;// 图片合并视频(图片在视频上显示)
    public static final int TYPE_VIDEO_VIDEO = 2;// 视频合并视频（一个视频在另一个视频的上层显示）
    public static final int TYPE_MULTI_VIDEO = 3;// 多个视频合并（多个视频在指定的位置区域进行显示）
    public static final int TYPE_MULTI_VIDEO_IN_TIME = 4;// 时间轴多个视频合并（多个视频在指定的位置区域进行显示）
    public static final int TYPE_VIDEO_WITH_PIC_BACKGROUND = 5;// 视频搭配图片背景
    public static final int TYPE_PIC_VIDEO_IN_TIME = 6;// 图片合并视频(通过时间轴进行图片合成)
    public static final int TYPE_PIC_IN_VIDEO = 7;// 多张图片在视频中画中画
    public static final int TYPE_VIDEO_MIRROR = 8;// 视频镜像
    public static final int TYPE_GIF_IN_VIDEO = 9;// gif文件作为贴纸叠加到视频

    protected int rotation = 0;// 角度数
    protected float mDurationS;// 视频长度
    protected int mTotalWidth;// 视频宽度
    protected int mTotalHeight;// 视频高度
    protected float mWidthRatio = 1f;// 宽度比例
    /**
     * Defaults to 0, which is TYPE_ONLY_VIDEO, when no subclass sets it.
     */
    protected int mType;// 素材类型
    /**
     * Paths stay in the list after deletion, so a second deleteTempFiles call finds those files
     * missing and skips them.
     */
    protected ArrayList<String> mTempFiles = new ArrayList<>();// 对应的临时文件
    /**
     * 素材宽度
     */
    public int getTotalWidth() {
        return mTotalWidth;
    }

    /**
     * 素材高度
     */
    public int getTotalHeight() {
        return mTotalHeight;
    }

    /**
     * 视频时长
     */
    public float getDurationS(){
        return mDurationS;
    }

    /**
     * 视频角度
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * 宽度比例
     */
    public float getWidthRatio() {
        return mWidthRatio;
    }

    /**
     * 素材类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 删除临时文件
     */
    public void deleteTempFiles(){
        for(String tempFile : mTempFiles){
            File file = new File(tempFile);
            if(file.exists()){
                // The boolean result is ignored, so a file that cannot be deleted remains without
                // any error.
                file.delete();
            }
        }
    }

    public String[] getFfmpegCmd(String destVideoPath){
        return null;
    }

    public String getVideoPath(){
        return null;
    }

}
