/*
 * Swing settings with fixed type codes, one empty list of point groups, and integer or long
 * parameters such as cycleTimeMs and axis, all starting at zero.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;

import java.util.ArrayList;

public class EffectSwing extends EffectCustBean {
    public ArrayList<ArrayList<PointF>> initPoints;

    public int rootDirection;
    public int nodeCount;
    public long cycleTimeMs;
    public int amplitude;
    public int reverseAmplitude;
    public int swingInitDirection;//开始摆动方向
    public int initPointTransformByWidth;
    public int initPointTransformByHeight;
    public int axis;// 沿着哪个方向摆动

    public EffectSwing() {
        super(5018, 436);
        initPoints = new ArrayList<>();
    }
}
