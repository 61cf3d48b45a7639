/*
 * Holds one curve point in two coordinate spaces, unit (x, y) and on-screen (viewX, viewY), with
 * per-side control flags and optional four-value control arrays; clone() is Object's
 * field-by-field copy, so a clone shares the same controlPoints and viewControlPoints arrays as
 * its source.
 */
package com.brareto.effectui.normalview.colorcurve;

import java.io.Serializable;

public class CurvePoint implements Serializable, Cloneable {
    public float x;
    public float y;

    public float viewX;
    public float viewY;

    public boolean leftCtlEnable = true;
    public boolean rightCtlEnable = true;

    /**
     * Stays null until checkCtrPoints allocates it.
     */
    public float[] controlPoints; // x1 y1 x2 y2 这个算法本身的控制点
    public float[] viewControlPoints; //  view Point;

    public CurvePoint() {
    }

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Argument order is view coordinates first, then unit coordinates; setPoint uses the same
     * order.
     */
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
     * Allocates a zero-filled four-element array only when none exists; an existing array and its
     * values are kept.
     */
    public void checkCtrPoints() {
        if (controlPoints == null) {
            controlPoints = new float[4];
        }
    }

    @Override
    public CurvePoint clone() {
        CurvePoint p;
        try {
            p = (CurvePoint) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            p = new CurvePoint();
        }
        return p;
    }
}
