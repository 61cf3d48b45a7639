/*
 * Stores tone-curve control points for four channels (combined rgb, then r, g and b) as flat x,y
 * float arrays, plus the name of the selected channel, and moves this state to and from JSON with
 * Gson. fromParamTicks parses a string, or starts blank when the string is empty or unreadable,
 * and always ends with checkValueValid. toJsonValue runs the same repair before writing. The
 * indices 0 to 3 used by the COLOR_INDEX constants, setPoints, getPointsArr and COLOR_CHANNEL_TYPE
 * all refer to the same channel order. The static helpers convert between the flat arrays and
 * PointF lists.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicksColorCurve implements Serializable {
    public static final int COLOR_INDEX_RGB = 0;
    public static final int COLOR_INDEX_R = 1;
    public static final int COLOR_INDEX_G = 2;
    public static final int COLOR_INDEX_B = 3;
    /**
     * Positions line up with the COLOR_INDEX constants; checkValueValid and getColorChannelIndex
     * both validate colorChannel against this array.
     */
    public static String[] COLOR_CHANNEL_TYPE = {"rgb", "r", "g", "b"};

    /**
     * Each array interleaves x and y, so a usable array has an even, non-zero length.
     */
    private float[] rgb;
    private float[] r;
    private float[] g;
    private float[] b;

    private String colorChannel;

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
        // Repairing first means the JSON always carries four even-length arrays and a known
        // channel name.
        checkValueValid();
        return new Gson().toJson(this);
    }

    public void resetPoints(int index, int pointNum) {
        setPoints(index, getInitPointsValue(pointNum));
    }

    /**
     * Any index outside 0 to 3 matches no branch and changes nothing.
     */
    public void setPoints(int index, float[] points) {
        if (index == 0) {
            rgb = points;

        }
        if (index == 1) {
            r = points;
        }

        if (index == 2) {
            g = points;
        }
        if (index == 3) {
            b = points;
        }
    }


    public float[] getPointsArr(int index) {
        // Index 4 passes this check and reaches the final return, so it yields rgb just as index 0
        // does.
        if (index < 0 || index >= 5) {
            throw new IllegalStateException("非法颜色通道下标 index=" + index);
        }
        if (index == 0) {
            return rgb;
        }
        if (index == 1) {
            return r;
        }
        if (index == 2) {
            return g;
        }
        if (index == 3) {
            return b;
        }
        return rgb;
    }

    // Resets any missing or malformed point arrays and falls back to the "rgb" channel
    public void checkValueValid() {
        // Example: a null array, or a three-value array such as {0, 0, 1}, is replaced by the
        // three-point identity curve {0, 0, 0.5, 0.5, 1, 1}.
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

        // A null colorChannel never matches, because item.equals(null) is false, so it falls back
        // to "rgb".
        boolean isMatch = false;
        for (String item : COLOR_CHANNEL_TYPE) {
            if (item.equals(colorChannel)) {
                isMatch = true;
                break;
            }
        }

        if (!isMatch) {
            colorChannel = COLOR_CHANNEL_TYPE[0];
        }
    }

    /**
     * Returns the position of colorChannel in COLOR_CHANNEL_TYPE, for example 2 for "g". As a side
     * effect, an empty or unknown value is rewritten to "rgb" and 0 is returned.
     */
    public int getColorChannelIndex() {
        int index = -1;
        if (!TextUtils.isEmpty(colorChannel)) {
            for (int i = 0; i < COLOR_CHANNEL_TYPE.length; i++) {
                if (COLOR_CHANNEL_TYPE[i].equals(colorChannel)) {
                    index = i;
                    break;
                }
            }
        }

        if (index == -1) {
            colorChannel = COLOR_CHANNEL_TYPE[0];
            index = 0;
        }

        return index;
    }


    public static TicksColorCurve fromParamTicks(String ticks) {
        TicksColorCurve colorCurve;
        // Null or empty input gives a fresh instance whose arrays are all null; checkValueValid
        // below then fills each one with the default curve.
        if (TextUtils.isEmpty(ticks)) {
            colorCurve = new TicksColorCurve();
        } else {
            try {
                colorCurve = new Gson().fromJson(ticks, TicksColorCurve.class);
            } catch (Exception e) {
                // Malformed JSON is logged and replaced with a blank instance, so bad input does
                // not propagate an exception.
                e.printStackTrace();
                colorCurve = new TicksColorCurve();
            }
        }

        colorCurve.checkValueValid();
        return colorCurve;
    }


    // Evenly spaced points on the identity line from (0,0) to (1,1), stored as x,y pairs
    public static float[] getInitPointsValue(int pointNum) {
        // The result has pointNum x,y pairs. A pointNum of 0 gives an empty array, and 1 gives {0,
        // 0}, because the first branch is checked before the last.
        float[] points = new float[pointNum * 2];
        for (int i = 0; i < pointNum; i++) {

            if (i == 0) {
                points[i * 2] = 0;
                points[i * 2 + 1] = 0;
            } else if (i == pointNum - 1) {
                points[i * 2] = 1;
                points[i * 2 + 1] = 1;
            } else {
                // Interior points sit at i/(pointNum-1) on both axes. Example: pointNum 5 gives x
                // = y = 0.25, 0.5 and 0.75 for i = 1, 2 and 3.
                points[i * 2] = i * 1.0f / (pointNum - 1);
                points[i * 2 + 1] = points[i * 2];
            }
        }

        return points;
    }

    /**
     * Flattens each PointF into consecutive x, y entries, so a two-point list gives a four-element
     * array; this is the inverse of floatArrToPoints.
     */
    public static float[] pointsToFloatArr(List<PointF> listPoint) {
        int size = listPoint.size();
        float[] curvePointsX = new float[size * 2];
        for (int i = 0; i < size; i++) {
            curvePointsX[i * 2] = listPoint.get(i).x;
            curvePointsX[i * 2 + 1] = listPoint.get(i).y;
        }
        return curvePointsX;
    }


    public static List<PointF> floatArrToPoints(float[] points) {
        // Integer division drops a trailing unpaired value, so an array of length 5 yields two
        // points.
        int length = points.length / 2;
        List<PointF> res = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            res.add(new PointF(points[2 * i], points[2 * i + 1]));
        }
        return res;
    }

}
