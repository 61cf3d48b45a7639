/*
 * Base type for one layer of a composited frame. It holds display settings: background mode,
 * multi-screen flag, shape image path, blur, fade, blur radius and transparency. Subclasses supply
 * the media path, the crop region in the source, the target rectangle on the canvas, and how
 * `scale` and `offset` move them. The picture-in-video builder reads these to produce ffmpeg crop,
 * scale, blur and overlay steps.
 */
package com.brareto.video_trim.ffmpeg;

import android.graphics.Rect;

import java.io.Serializable;

public abstract class LayoutInfo implements Serializable {
    public enum BackgroundEnum {
        BLACK_WHITE, BLURRY, NORMAL, DUAL_SCREEN, SINGLE_SCREEN
    }

    private BackgroundEnum bgEnum;//是否是黑白色、模糊，正常
    private boolean isMultiScreen;//是否是黑白双屏
    private String shapePicPath;//图片形状的路径
    /**
     * Read by `getFfmpegCmds`, which adds a `gblur` step for the layer when this is true.
     */
    private boolean isBlur = false;//是否模糊
    private boolean isFade = false;//是否淡入
    private int blurRadius = 0;//模糊半径
    private int transparency = 0;//透明度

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

    /**
     * Passed to ffmpeg as one `-i` input; the layer's position in the list becomes its input
     * index.
     */
    public abstract String getPath();

    /**
     * Region cut from the source frame, emitted as width:height:left:top for ffmpeg crop.
     */
    public abstract Rect getSrcRect();

    /**
     * Its size is the scale target. Its left and top are the overlay position on the canvas for
     * every layer except the first, which is centered.
     */
    public abstract Rect getLayoutRect();

    /**
     * Called with the same ratio on every layer so relative positions hold when the canvas is
     * shrunk.
     */
    public abstract void scale(float ratio);

    public abstract void offset(int xMove, int yMove);

    public void setBlur(boolean blur) {
        isBlur = blur;
    }

    public boolean isBlur() {
        return isBlur;
    }

    public void setFade(boolean isFade) {
        this.isFade = isFade;
    }

    public boolean isFade() {
        return isFade;
    }
}
