package com.brareto.route.bean;

/**
 * 背景信息
 */
public class ModuleBackground implements java.io.Serializable {
    /**
     * 背景中颜色条资源列表的选中position
     */
    public int colorPosition;

    /**
     * 背景中图片资源列表的选中picId
     */
    public String picId;


    /**
     * 选中动态背景时的时长记录
     */
    public long videoDuration;


}
