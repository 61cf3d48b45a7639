/*
 * Blink effect settings with fixed type codes, empty lists of point groups and numeric blink
 * parameters that start at zero. The inherited clone shares these point lists with the copy.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;

import java.util.ArrayList;

public class EffectBlink extends EffectCustBean {
    public ArrayList<ArrayList<PointF>> initPoints;
    public ArrayList<ArrayList<PointF>> controllerPoints;
    public ArrayList<ArrayList<PointF>> viewFixPoints;

    public int eyesNumber;
    public float closureDegree;
    public float eyeCloseTime;
    public float blinkIntervalTime;
    public float eyelidWeights;
    public float lowerEyelidSport;
    public float blinkSpeed;
    public EffectBlink() {
        super(5022, 443);
        initPoints = new ArrayList<>();
        controllerPoints = new ArrayList<>();
        viewFixPoints = new ArrayList<>();
    }
}
