/*
 * Base holder for the data an ffmpeg edit needs: an edit type code, the source's real size,
 * rotation, width ratio and duration, and a list of temporary file paths made while editing. In
 * this class getVideoPath and getFfmpegCmd return null, so a path or command comes only from a
 * subclass that overrides them. deleteTempFiles removes whatever paths were added to mTempFiles.
 */
package com.brareto.video_trim.ffmpeg;

import java.io.File;
import java.util.ArrayList;

/**
 * 封装ffmpeg执行命令需要的相关数据
 */
public class EditMaterials {

    /**
     * These are the codes stored in mType. Nothing here assigns mType, so it stays 0
     * (TYPE_ONLY_VIDEO) unless a subclass sets it.
     */
    public static  final  int TYPE_ONLY_VIDEO=0;
    public static  final  int TYPE_PIC_VIDEO=1;
    public static  final  int TYPE_VIDEO_VIDEO=2;
    public static  final  int TYPE_MULTI_VIDEO=3;//多个视频拼接合成
    public static  final  int TYPE_MULTI_VIDEO_IN_TIME=4;// 多个视频按时长拼接
    public static  final  int TYPE_VIDEO_WITH_PIC_BACKGROUND=5;// 视频带照片背景
    public static  final  int TYPE_PIC_VIDEO_IN_TIME=6;// 多个照片按时长拼接合成视频

    public static   final  int TYPE_PIC_IN_VIDEO  =7;//视频上添加图片
    public static   final  int TYPE_VIDEO_MIRROR  =8;//视频镜像图层
    public static   final  int TYPE_GIF_IN_VIDEO  =9;//视频上添加GIF图片

    protected int rotation=0;//视频的角度（颠倒视频）
    protected int mTotalWidth;//真实宽度(对视频是真实宽度，对图片是固定值)
    protected int mTotalHeight;//真实高度(对视频是真实高度，对图片是固定值)
    protected float mWidthRatio=1;//真实宽度/出屏宽度
    protected float mDurationS;//需要处理的时长。
    protected int mType;

    protected ArrayList<String> mTempFiles = new ArrayList<String>();//制作过程中的临时文件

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

    /**
     * 指定视频路径
     * @return
     */
    public String getVideoPath() {
        return null;
    }

    public int getType() {
        return mType;
    }

    //删除过程中的所有临时文件
    public void deleteTempFiles() {
        for (String filePath : mTempFiles) {
            File file = new File(filePath);
            // Paths that no longer exist are skipped. The result of delete is not checked, so a
            // file that can't be removed stays and no error is raised.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 获取ffmpeg需要执行的命令
     * @param destVideoPath 目标视频文件路径
     * @return
     */
    public String[] getFfmpegCmd(String destVideoPath){
        return  null;
    }
}
