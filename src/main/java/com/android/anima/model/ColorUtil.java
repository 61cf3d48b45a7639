/*
 * Blends two ARGB colors linearly, channel by channel, from packed int colors or from color
 * resource ids resolved through a Context.
 */
package com.android.anima.model;

import android.content.Context;

/**
 * 色彩生成器
 */
public class ColorUtil {
    /**
     * Here startColor and endColor are resource ids, resolved with Resources.getColor before
     * blending.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColor,
                                                 int endColor) {
        return evaluate(fraction, context.getResources().getColor(startColor),
                context.getResources().getColor(endColor));
    }

    public static int getNewColorByStartEndColor(float fraction, int startColor, int endColor) {
        return evaluate(fraction, startColor, endColor);
    }

    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is start + (int)(fraction * (end - start)), truncated toward zero; fraction
        // 0.5 from 0xFF000000 to 0xFFFFFFFF gives R = (int)127.5 = 127, so 0xFF7F7F7F; for
        // fraction from 0 to 1 each channel stays within 0..255.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR)))
                << 16)
                | ((startG + (int) (fraction * (endG - startG)))
                << 8)
                | ((startB + (int) (fraction * (endB - startB))));
    }
}
