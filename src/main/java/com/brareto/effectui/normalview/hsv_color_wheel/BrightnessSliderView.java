/*
 * Slider that edits only the HSV brightness of baseColor and keeps its hue and saturation, by
 * overriding three hooks of ColorSliderView. resolveValue reads brightness from a color,
 * configurePaint shades the track from zero to full brightness of the base hue, and assembleColor
 * rebuilds the color at currentValue.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * A color brightness slider used to set brightness of a given base color.
 */
public class BrightnessSliderView extends ColorSliderView {

    public BrightnessSliderView(Context context) {
        super(context);
    }

    public BrightnessSliderView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public BrightnessSliderView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected float resolveValue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // hsv[2] is the HSV value (brightness), in the range 0 to 1.
        return hsv[2];
    }

    @Override
    protected void configurePaint(Paint paint) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hsv[2] = 0;
        int color0 =  Color.HSVToColor(hsv);
        hsv[2] = 1;
        int color1 = Color.HSVToColor(hsv);
        // The gradient runs diagonally from the top-left corner to the bottom-right corner at the
        // current size, so it needs the view to be laid out first.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), color0, color1, Shader.TileMode.CLAMP));
    }

    @Override
    protected int assembleColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // currentValue is used directly as the HSV value, so it is expected to lie in 0 to 1.
        hsv[2] = currentValue;
        return Color.HSVToColor(hsv);
    }
}
