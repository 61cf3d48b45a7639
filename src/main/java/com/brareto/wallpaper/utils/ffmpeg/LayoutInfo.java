/*
 * Describes how one item is placed in a composed frame. Subclasses supply a source crop rectangle,
 * a destination layout rectangle and a file path, and they move or resize the layout through
 * offset and scale. This base keeps the shared display settings as plain fields with getters and
 * setters, none of which are checked or linked to one another here.
 */
package com.brareto.wallpaper.utils.ffmpeg;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * 布局信息
 */
abstract public class LayoutInfo implements Serializable {
    public enum BackgroundEnum {
        BLACK_WHITE,//黑白
        BLURRY,//模糊
        NORMAL,//正常
        DUAL_SCREEN,//双倍
        SINGLE_SCREEN//单倍
    }
    /**
     * Null until setBgEnum is called; no default mode is chosen here.
     */
    private BackgroundEnum bgEnum;
    private boolean isBlur = false;
    private boolean isFade = false;
    //是否多屏效果
    private boolean isMultiScreen;
    //形状图片（只要路径有值就代表使用形状轮廓）
    private String shapePicPath;
    //模糊度
    private int blurRadius = 0;
    // 透明度
    private int transparency = 0;


    public BackgroundEnum getBgEnum() {
        return bgEnum;
    }

    public void setBgEnum(BackgroundEnum bgEnum) {
        this.bgEnum = bgEnum;
    }

    /**
     * Destination rectangle in the composed frame, as opposed to getSrcRect, which is the region
     * cut from the source.
     */
    abstract public Rect getLayoutRect();

    abstract public Rect getSrcRect();

    abstract public String getPath();

    //布局信息偏移
    abstract public void offset(int dx, int dy);

    //布局信息缩放
    abstract public void scale(float s);

    public boolean isMultiScreen() {
        return isMultiScreen;
    }

    public void setMultiScreen(boolean multiScreen) {
        isMultiScreen = multiScreen;
    }

    public String getShapePicPath() {
        return shapePicPath;
    }

    public void setShapePicPath(String shapePicPath) {
        this.shapePicPath = shapePicPath;
    }
    public int getBlurRadius() {
        return blurRadius;
    }
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }
    public int getTransparency() {
        return transparency;
    }
    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }
    public void setBlur(boolean isBlur){
        this.isBlur = isBlur;
    }
    public boolean isBlur(){
        return this.isBlur;
    }

    public void setFade(boolean isFade){
        this.isFade = isFade;
    }
    public boolean isFade(){
        return this.isFade;
    }
}
