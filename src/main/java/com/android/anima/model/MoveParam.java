/*
 * Stores a placement transform (scale, center point and rotation degree) together with the preview
 * and canvas widths it was measured against. cloneFrom copies all six fields from another
 * instance, and clone gives a shallow copy. Both width getters treat 0 as unset.
 */
package com.android.anima.model;

import java.io.Serializable;

public class MoveParam implements Serializable, Cloneable {
    private float previewWidth = 1080;
    private float measureCanvasWidth = 1080;//预览时候的画布宽
    private float scale = 1f;
    private float centerX = 0;
    private float centerY = 0;
    private float rotateDegree = 0;//旋转角度

    /**
     * Copies field by field into this existing instance, reading the source fields directly rather
     * than through its getters, so a source width of 0 is copied as 0.
     */
    public void cloneFrom(MoveParam param) {
        this.previewWidth = param.previewWidth;
        this.scale = param.scale;
        this.centerX = param.centerX;
        this.centerY = param.centerY;
        this.rotateDegree = param.rotateDegree;
        this.measureCanvasWidth = param.measureCanvasWidth;
    }

    /**
     * A stored 0 is replaced with 1080 and written back, so the first read changes the object; any
     * other value, negative ones included, is returned unchanged.
     */
    public float getPreviewWidth() {
        if (previewWidth == 0) {
            previewWidth = 1080;
        }
        return previewWidth;
    }

    public void setPreviewWidth(float previewWidth) {
        this.previewWidth = previewWidth;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public void setRotateDegree(float rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public float getMeasureCanvasWidth() {
        if (measureCanvasWidth == 0) {
            measureCanvasWidth = 1080;
        }
        return measureCanvasWidth;
    }

    public void setMeasureCanvasWidth(float measureCanvasWidth) {
        this.measureCanvasWidth = measureCanvasWidth;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
