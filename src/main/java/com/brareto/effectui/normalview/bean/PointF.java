package com.brareto.effectui.normalview.bean;

/**
 * A curve point: x, y in the unit range (0-1) and viewX, viewY in the view's pixels.
 */
public class PointF {
    public float x;
    public float y;

    public float viewX;
    public float viewY;

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
