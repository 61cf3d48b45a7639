package com.brareto.effectui.normalview.util;

import android.graphics.Color;

public class ColorHelper {

    /**
     * The colour with its alpha replaced by a percentage: 100 is opaque, 50 half transparent.
     */
    public static int changeAlpha(int color, int alphaPercent) {
        int alpha = Math.round(Math.max(0, Math.min(100, alphaPercent)) * 255 / 100f);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
