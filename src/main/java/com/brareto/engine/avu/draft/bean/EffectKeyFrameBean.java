/*
 * Plain key-frame record in which every value, including times and control-point coordinates, is
 * kept as a String, and speed parameters are kept as a list of strings. The getters and setters
 * store and return values exactly as given, with no parsing or checks, so turning these strings
 * into numbers is left to the callers. Unlike the other effect beans, it implements neither
 * Serializable nor Cloneable.
 */
package com.brareto.engine.avu.draft.bean;

import java.util.ArrayList;

public class EffectKeyFrameBean {
    private String type;
    private String name;
    private String value;
    /**
     * Control points A and B are each split into separate X and Y strings.
     */
    private String controlPointAX;
    private String controlPointAY;
    private String controlPointBX;
    private String controlPointBY;
    /**
     * time and inTimeS are separate fields with separate accessors, and setting one leaves the
     * other unchanged.
     */
    private String time;
    private String curvePoints;
    private String interpolatorType;
    /**
     * The setter keeps the caller's own list and the getter hands that same list back, so changes
     * made outside show through here.
     */
    private ArrayList<String> speedParams;
    private String curveSpeedType;
    private String speedType;
    private String inTimeS;


    public String getSpeedType() {
        return speedType;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    public String getInTimeS() {
        return inTimeS;
    }

    public void setInTimeS(String inTimeS) {
        this.inTimeS = inTimeS;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getControlPointAX() {
        return controlPointAX;
    }

    public void setControlPointAX(String controlPointAX) {
        this.controlPointAX = controlPointAX;
    }

    public String getControlPointAY() {
        return controlPointAY;
    }

    public void setControlPointAY(String controlPointAY) {
        this.controlPointAY = controlPointAY;
    }

    public String getControlPointBX() {
        return controlPointBX;
    }

    public void setControlPointBX(String controlPointBX) {
        this.controlPointBX = controlPointBX;
    }

    public String getControlPointBY() {
        return controlPointBY;
    }

    public void setControlPointBY(String controlPointBY) {
        this.controlPointBY = controlPointBY;
    }

    public String getCurvePoints() {
        return curvePoints;
    }

    public void setCurvePoints(String curvePoints) {
        this.curvePoints = curvePoints;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInterpolatorType() {
        return interpolatorType;
    }

    public void setInterpolatorType(String interpolatorType) {
        this.interpolatorType = interpolatorType;
    }

    public ArrayList<String> getSpeedParams() {
        return speedParams;
    }

    public void setSpeedParams(ArrayList<String> speedParams) {
        this.speedParams = speedParams;
    }

    public String getCurveSpeedType() {
        return curveSpeedType;
    }

    public void setCurveSpeedType(String curveSpeedType) {
        this.curveSpeedType = curveSpeedType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
