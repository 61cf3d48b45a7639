/*
 * Holds tone-curve control points for four channels (combined rgb, r, g and b) as flat float
 * arrays of x,y pairs, plus the name of the channel being edited. fromParamTicks builds an
 * instance from JSON with Gson, and toJsonValue writes it back. Both run checkValueValid, which
 * replaces any missing, empty or odd-length array with a three-point diagonal and resets an
 * unknown channel name to "rgb". A channel is chosen by an index from 0 to 3 that matches its
 * name's position in COLOR_CHANNEL_TYPE. pointsToFloatArr and floatArrToPoints convert between the
 * flat arrays and point lists.
 */
package com.brareto.effectui.normalview.colorcurve;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brareto.effectui.normalview.bean.PointF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 颜色曲线数据，按通道保存曲线点位
 */
public class TicksColorCurve implements Serializable {

    /**
     * 红绿蓝三个通道（都是用一条曲线控制）
     */
    public static final int COLOR_INDEX_RGB = 0;
    /**
     * 红通道（单独用一条曲线控制）
     */
    public static final int COLOR_INDEX_R = 1;
    /**
     * 绿通道（单独用一条曲线控制）
     */
    public static final int COLOR_INDEX_G = 2;
    /**
     * 蓝通道（单独用一条曲线控制）
     */
    public static final int COLOR_INDEX_B = 3;

    /**
     * The position of each name equals the COLOR_INDEX_ constant for that channel, and
     * getColorChannelIndex relies on this order.
     */
    public static String[] COLOR_CHANNEL_TYPE = new String[]{
            "rgb", "r", "g", "b"
    };

    /**
     * 蓝通道曲线点位（0-1），按 x,y 成对存放
     */
    private float b[];

    /**
     * Expected to be one of COLOR_CHANNEL_TYPE; checkValueValid and getColorChannelIndex reset any
     * other value, including null, to "rgb".
     */
    private String colorChannel;

    /**
     * 绿通道曲线点位（0-1），按 x,y 成对存放
     */
    private float g[];
    /**
     * 红通道曲线点位（0-1），按 x,y 成对存放
     */
    private float r[];
    /**
     * 三元色曲线点位（都是0-1），按 x,y 成对存放
     */
    private float rgb[];

    public float[] getRgb() {
        return rgb;
    }

    public float[] getR() {
        return r;
    }

    public float[] getG() {
        return g;
    }

    public float[] getB() {
        return b;
    }

    public String getColorChannel() {
        return colorChannel;
    }

    public void setColorChannel(String colorChannel) {
        this.colorChannel = colorChannel;
    }

    public String toJsonValue() {
        checkValueValid();
        return new Gson().toJson(this);
    }

    /**
     * Replaces the channel's points with pointCount points spaced evenly on the diagonal, e.g.
     * pointCount 3 gives {0,0, 0.5,0.5, 1,1}.
     */
    public void resetPoints(int index, int pointCount) {
        setPoints(index, getInitPointsValue(pointCount));
    }

    /**
     * An index outside 0 to 3 matches no branch and leaves every channel unchanged; the given
     * array is stored by reference.
     */
    public void setPoints(int index, float[] points) {
        if (index == COLOR_INDEX_RGB) {
            this.rgb = points;
        }
        if (index == COLOR_INDEX_R) {
            this.r = points;
        }
        if (index == COLOR_INDEX_G) {
            this.g = points;
        }
        if (index == COLOR_INDEX_B) {
            this.b = points;
        }
    }

    /**
     * Index 4 passes this check and falls through to return rgb; indexes below 0 or above 4 throw
     * IllegalStateException.
     */
    public float[] getPointsArr(int index) {
        if (index < 0 || index >= 5) {
            throw new IllegalStateException("非法颜色通道下标 index=" + index);
        }
        if (index == COLOR_INDEX_RGB) {
            return rgb;
        }
        if (index == COLOR_INDEX_R) {
            return r;
        }
        if (index == COLOR_INDEX_G) {
            return g;
        }
        if (index == COLOR_INDEX_B) {
            return b;
        }
        return rgb;
    }

    /**
     * Each array must be non-empty and even in length so it splits into whole x,y pairs; e.g. a
     * length-5 array is discarded for {0,0, 0.5,0.5, 1,1}. Values inside an accepted array are not
     * range-checked.
     */
    public void checkValueValid() {
        if (rgb == null || rgb.length == 0 || rgb.length % 2 != 0) {
            rgb = getInitPointsValue(3);
        }
        if (r == null || r.length == 0 || r.length % 2 != 0) {
            r = getInitPointsValue(3);
        }
        if (g == null || g.length == 0 || g.length % 2 != 0) {
            g = getInitPointsValue(3);
        }
        if (b == null || b.length == 0 || b.length % 2 != 0) {
            b = getInitPointsValue(3);
        }

        // equals is called on the constant, so a null colorChannel finds no match and becomes
        // "rgb" instead of throwing.
        boolean isContainColorType = false;
        for (String type : COLOR_CHANNEL_TYPE) {
            if (type.equals(colorChannel)) {
                isContainColorType = true;
                break;
            }
        }
        if (!isContainColorType) {
            colorChannel = COLOR_CHANNEL_TYPE[0];
        }
    }

    /**
     * Returns the position of colorChannel in COLOR_CHANNEL_TYPE, e.g. "g" gives 2; an empty or
     * unknown name gives 0 and rewrites the field to "rgb" as a side effect.
     */
    public int getColorChannelIndex() {
        int i = -1;
        if (!TextUtils.isEmpty(colorChannel)) {
            for (int j = 0; j < COLOR_CHANNEL_TYPE.length; j++) {
                if (COLOR_CHANNEL_TYPE[j].equals(colorChannel)) {
                    i = j;
                    break;
                }
            }
        }
        if (i == -1) {
            i = 0;
            colorChannel = COLOR_CHANNEL_TYPE[0];
        }
        return i;
    }

    /**
     * Empty input, or JSON that Gson fails to parse, yields a fresh instance with the stack trace
     * printed. The result then goes through checkValueValid so missing channels get default
     * points.
     */
    public static TicksColorCurve fromParamTicks(String ticksStr) {
        TicksColorCurve pointHSBDataList = null;
        if (TextUtils.isEmpty(ticksStr)) {
            pointHSBDataList = new TicksColorCurve();
        } else {
            try {
                pointHSBDataList = new Gson().fromJson(ticksStr, TicksColorCurve.class);
            } catch (Exception e) {
                e.printStackTrace();
                pointHSBDataList = new TicksColorCurve();
            }
        }
        pointHSBDataList.checkValueValid();
        return pointHSBDataList;
    }

    /**
     * The first point is pinned to (0,0) and the last to (1,1); middle point i sits at
     * i/(pointCount-1) on both axes, e.g. pointCount 5 gives x = 0, 0.25, 0.5, 0.75, 1. pointCount
     * 1 gives just (0,0), and 0 gives an empty array.
     */
    public static float[] getInitPointsValue(int pointCount) {
        float[] init = new float[2 * pointCount];
        for (int i = 0; i < pointCount; i++) {
            if (i == 0) {
                init[i * 2] = 0;
                init[i * 2 + 1] = 0;
            } else if (i == pointCount - 1) { //最后一项
                init[i * 2] = 1;
                init[i * 2 + 1] = 1;
            } else {
                init[i * 2] = i * 1f / (pointCount - 1);
                init[i * 2 + 1] = init[i * 2];
            }
        }
        return init;
    }

    /**
     * Flattens the points in list order, so n points become 2n floats.
     */
    public static float[] pointsToFloatArr(List<PointF> points) {
        int size = points.size();
        float[] floats = new float[size * 2];
        for (int i = 0; i < size; i++) {
            floats[i * 2] = points.get(i).x;
            floats[i * 2 + 1] = points.get(i).y;
        }
        return floats;
    }

    /**
     * Reverses pointsToFloatArr; a trailing odd value is dropped because count rounds down.
     */
    public static List<PointF> floatArrToPoints(float[] floats) {
        int count = floats.length / 2;
        List<PointF> pointFS = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pointFS.add(new PointF(floats[2 * i], floats[2 * i + 1]));
        }
        return pointFS;
    }
}
