/*
 * Distortion settings in which the caller picks the effect type and the GL effect type is fixed;
 * the initial and result point lists are shared by clones.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;

import java.util.ArrayList;

public class EffectDistortion extends EffectCustBean {
    public float speed;
    public int swingDistance;
    public float initPeriod;
    public ArrayList<ArrayList<PointF>> initPoints;
    public ArrayList<ArrayList<PointF>> resultPoints;

    public int reverseSwingDistance;

    public EffectDistortion(int type) {
        super(type, 435);
        initPoints = new ArrayList<>();
        resultPoints = new ArrayList<>();
    }
}
