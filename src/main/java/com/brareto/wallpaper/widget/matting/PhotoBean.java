package com.brareto.wallpaper.widget.matting;

/**
 * 暴露的类，扣图的数据记录
 */
public class PhotoBean {
    //源图片
    public String oriPath;


    //保存抠图结果的路径
    public String cutPath;

}
