/*
 * Abstract, serializable placement of one video or picture. Subclasses supply the layout
 * rectangle, crop rectangle, scaling, offset and source path. This base stores the background
 * style and the blur, fade, radius, transparency and multi-screen settings through plain getters
 * and setters.
 */
package com.brareto.wallpaper_app.export.bean;

import android.graphics.Rect;

import java.io.Serializable;

public abstract class LayoutInfo implements Serializable {
    /**
     * Null until setBgEnum is called.
     */
    private BackgroundEnum bgEnum;// 背景类型
    private boolean isMultiScreen;// 是否是多屏幕
    private String shapePicPath;// 形状图片路径
    /**
     * The blur flag and blurRadius are stored separately; setting a radius does not turn blur on,
     * and the radius starts at 0.
     */
    private boolean isBlur = false;// 是否模糊
    private boolean isFade = false;// 边缘是否羽化
    private int blurRadius = 0;// 模糊半径
    /**
     * No range is enforced; any int passed to setTransparency is kept as is.
     */
    private int transparency = 0;// 透明度


    public abstract Rect getLayoutRect();// 视频图片布局

    public abstract Rect getSrcRect();// 视频图片裁剪，裁剪后是几何形状(基于布局图的坐标)

    public abstract void scale(float scale);// 缩放(基于视频图片)

    public abstract void offset(int offsetX, int offsetY);// 偏移(基于裁剪图片偏移)

    public abstract String getPath();

    /**
     * Java serializes enum values by constant name, so renaming a constant stops previously
     * written objects from being read.
     */
    public enum BackgroundEnum{
        BLACK_WHITE,// 黑白背景(内层保持原来的尺寸，外边背景根据白色图片补充)
        BLURRY,// 模糊背景(背景根据原图片模糊处理，外边背景根据模糊图片补充)
        NORMAL,// 普通背景
        DUAL_SCREEN,// 双分屏
        SINGLE_SCREEN,// 单屏
    }

    public BackgroundEnum getBgEnum() {
        return bgEnum;
    }

    public void setBgEnum(BackgroundEnum bgEnum) {
        this.bgEnum = bgEnum;
    }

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

    public void setBlur(boolean blur) {
        isBlur = blur;
    }

    public boolean isBlur() {
        return isBlur;
    }

    public void setFade(boolean fade) {
        isFade = fade;
    }

    public boolean isFade() {
        return isFade;
    }
}
