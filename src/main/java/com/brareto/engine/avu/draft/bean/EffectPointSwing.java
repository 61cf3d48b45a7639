/*
 * Point swing settings with fixed type codes and the same GL effect type as EffectDistortion; the
 * point groups and groupDelay start as empty lists.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;

import java.util.ArrayList;

public class EffectPointSwing extends EffectCustBean {
    public float speed;
    public int swingDistance;
    public float initPeriod;
    public ArrayList<ArrayList<PointF>> initPoints;
    public ArrayList<Float> groupDelay;

    public int reverseSwingDistance;

    public EffectPointSwing() {
        super(5019, 435);
        initPoints = new ArrayList<>();
        groupDelay = new ArrayList<>();
    }
}
