/*
 * Holds the control points of four tone curves (combined RGB, red, green, blue) plus the name of
 * the selected channel, and converts them to and from JSON through GsonUtils. Each curve is a flat
 * array x0, y0, x1, y1, … in unit space. fromParamTicks and toJsonValue both run checkValueValid,
 * so afterwards every array is non-empty and of even length and the channel name is one of
 * COLOR_CHANNEL_TYPE. The static helpers convert between flat arrays and PointF lists for the
 * view.
 */
package com.brareto.wallpaper.widget.color_curve;

import com.brareto.effectui.normalview.bean.PointF;
import android.text.TextUtils;

import com.syrira.common.utils.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicksColorCurve implements Serializable {
    public static final int COLOR_INDEX_RGB = 0;
    public static final int COLOR_INDEX_R = 1;
    public static final int COLOR_INDEX_G = 2;
    public static final int COLOR_INDEX_B = 3;
    /**
     * A name's position in this array is its channel index, matching the COLOR_INDEX_* constants.
     */
    public static String[] COLOR_CHANNEL_TYPE = {"rgb", "r", "g", "b"};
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
        checkValueValid();
        return GsonUtils.toJson(this);
    }

    public void resetPoints(int index, int numbs) {
        // Replaces the channel with numbs points spaced evenly along the diagonal.
        setPoints(index, getInitPointsValue(numbs));
    }

    /**
     * An index outside 0–3 changes nothing.
     */
    public void setPoints(int index, float[] value) {
        if (index == COLOR_INDEX_RGB) {
            rgb = value;
        }
        if (index == COLOR_INDEX_R) {
            r = value;
        }
        if (index == COLOR_INDEX_G) {
            g = value;
        }
        if (index == COLOR_INDEX_B) {
            b = value;
        }
    }

    public float[] getPointsArr(int index) {
        // Indexes below 0 or above 4 throw; any accepted index that names no channel returns rgb.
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
     * 校验参数合法性
     */
    public void checkValueValid() {
        // An odd length cannot be split into x/y pairs, so such arrays, like null or empty ones,
        // are reset to the diagonal (0,0), (0.5,0.5), (1,1).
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
        boolean exsit = false;
        for (String colorType : COLOR_CHANNEL_TYPE) {
            if (colorType.equals(colorChannel)) {
                exsit = true;
                break;
            }
        }
        if (!exsit) {
            colorChannel = COLOR_CHANNEL_TYPE[0];
        }
    }

    /**
     * Returns 0–3; an empty or unknown name yields 0 and also rewrites colorChannel to "rgb".
     */
    public int getColorChannelIndex() {
        int selectIndex = -1;
        if (!TextUtils.isEmpty(colorChannel)) {
            for (int i = 0; i < COLOR_CHANNEL_TYPE.length; i++) {
                if (COLOR_CHANNEL_TYPE[i].equals(colorChannel)) {
                    selectIndex = i;
                    break;
                }
            }
        }
        if (selectIndex == -1) {
            selectIndex = 0;
            colorChannel = COLOR_CHANNEL_TYPE[0];
        }
        return selectIndex;
    }

    public static TicksColorCurve fromParamTicks(String paramTicks) {
        TicksColorCurve ticksColorCurve;
        if (TextUtils.isEmpty(paramTicks)) {
            ticksColorCurve = new TicksColorCurve();
        } else {
            try {
                ticksColorCurve = GsonUtils.fromJson(paramTicks, TicksColorCurve.class);
            } catch (Exception e) {
                e.printStackTrace();
                ticksColorCurve = new TicksColorCurve();
            }
        }
        ticksColorCurve.checkValueValid();
        return ticksColorCurve;
    }

    public static float[] getInitPointsValue(int numbs) {
        // numbs = 3 gives [0,0, 0.5,0.5, 1,1]; numbs = 1 gives [0,0]; numbs = 0 gives an empty
        // array.
        float[] pointsValue = new float[numbs * 2];
        for (int i = 0; i < numbs; i++) {
            if (i == 0) {
                pointsValue[i * 2] = 0f;
                pointsValue[i * 2 + 1] = 0f;
            } else if (i == numbs - 1) {
                pointsValue[i * 2] = 1f;
                pointsValue[i * 2 + 1] = 1f;
            } else {
                pointsValue[i * 2] = i * 1.0f / (numbs - 1);
                pointsValue[i * 2 + 1] = pointsValue[i * 2];
            }
        }
        return pointsValue;
    }

    public static float[] pointsToFloatArr(List<PointF> points) {
        float[] floats = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            floats[i * 2] = points.get(i).x;
            floats[i * 2 + 1] = points.get(i).y;
        }
        return floats;
    }

    public static List<PointF> floatArrToPoints(float[] floats) {
        // Integer division drops a trailing unpaired value.
        int number = floats.length / 2;
        List<PointF> result = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            result.add(new PointF(floats[i * 2], floats[i * 2 + 1]));
        }
        return result;
    }
}
