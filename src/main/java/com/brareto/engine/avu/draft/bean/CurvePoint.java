/*
 * Serializable point on an editable curve that keeps its curve coordinates (x, y) and its
 * on-screen coordinates (viewX, viewY) side by side, with optional four-value arrays for the left
 * and right control handles. The constructors and setPoint fill both coordinate pairs together,
 * and checkCtrPoints creates controlPoints on demand.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

public class CurvePoint implements Serializable, Cloneable {
    public float x, y;
    /**
     * 这里存储的值是 VIEW 中的XY 值
     */
    public float viewX, viewY;
    /**
     * 分别是 左控制点X，左控制点Y，右控制点X，右控制点Y
     */
    public float[] controlPoints;
    /**
     * 分别是 左控制点X，左控制点Y，右控制点X，右控制点Y. 这个点会跟随View 一起变化
     */
    public float[] viewControlPoints;
    public boolean leftCtlEnable = true;
    public boolean rightCtlEnable = true;

    public CurvePoint() {

    }

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public CurvePoint(float viewX, float viewY, float x, float y) {
        this.x = x;
        this.y = y;
        this.viewX = viewX;
        this.viewY = viewY;
    }

    public void setPoint(float viewX, float viewY, float x, float y) {
        this.x = x;
        this.y = y;
        this.viewX = viewX;
        this.viewY = viewY;
    }

    /**
     * 检查左右控制点是否需要初始化
     */
    public void checkCtrPoints() {
        // Only controlPoints is created, zero-filled; viewControlPoints is left as it is.
        if (controlPoints == null) {
            controlPoints = new float[4];
        }
    }

    @Override
    public CurvePoint clone() {
        CurvePoint p = null;
        try {
            // Object.clone is shallow, so the copy shares the controlPoints and viewControlPoints
            // arrays with this point, and editing one changes both.
            p = (CurvePoint) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            p = new CurvePoint();
        }
        return p;
    }

}
