/*
 * Holds the options for drawing text in a fixed style: fill and border color, border width, bold,
 * a shader path, a drop shadow, an optional blur mask filter and a draw mode. Each setter stores
 * its value without checks and returns the same instance, so a caller starts from builder() and
 * chains setters, e.g. builder().setFixedTxtColor(c).setShadowRadius(4f). Fields are public and
 * may also be read directly. A shadow counts as configured only once a non-negative radius is set.
 */
package com.android.anima.model;

import android.graphics.BlurMaskFilter;

public class FixDrawTxtParam {

    /**
     * Codes for drawType; setDrawType accepts any int, so these two are only the named values.
     */
    public static final int TXT_DRAW_NORML = 0;
    public static final int TXT_DRAW_ONLY_TXT_COLOR = 1;

    /**
     * Codes for blurTarget, which defaults to BLUR_TARGET_ALL; setBlurTarget does not check the
     * value.
     */
    public static final int BLUR_TARGET_ALL = 0;
    public static final int BLUR_TARGET_BORDER = 1;

    /**
     * Color, border color and shader path start as empty strings rather than null, while
     * shadowColor starts as null.
     */
    public String fixedTxtColor = "";
    public float fixedBorderWidth;
    public String fixedBorderColor = "";
    public boolean fixedStyleBold; // 是否加粗
    public String fixShaderPath = "";
    public String shadowColor;
    public float shadowAlpha = 1f;
    /**
     * -1 marks the shadow as unset. hasSetShadow tests only this field, so setting color, alpha or
     * offsets without a radius still reports false.
     */
    public float shadowRadius = -1;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int drawType = TXT_DRAW_NORML;
    public boolean hasBlurMaskFilter; // 是否使用模糊滤镜
    public float blurRadius;
    public BlurMaskFilter.Blur blurType = BlurMaskFilter.Blur.NORMAL;
    public int blurTarget = BLUR_TARGET_ALL;
    public boolean isSupportUseShadow = true; // 是否允许使用阴影
    public boolean isSupportUseShaderPath = true; // 是否允许使用fixShaderPath
    public boolean isKadianShader = false;

    /**
     * Returns a new instance holding all defaults; there is no separate build step, because the
     * chained object itself is the result.
     */
    public static FixDrawTxtParam builder() {
        return new FixDrawTxtParam();
    }

    public FixDrawTxtParam setSupportUseShadow (boolean isSupport) {
        isSupportUseShadow = isSupport;
        return this;
    }

    public FixDrawTxtParam setSupportUseShaderPath (boolean isSupport) {
        isSupportUseShaderPath = isSupport;
        return this;
    }

    public FixDrawTxtParam setBlurType (BlurMaskFilter.Blur type) {
        blurType = type;
        return this;
    }

    public FixDrawTxtParam setTxtStyleBold(boolean bold) {
        fixedStyleBold = bold;
        return this;
    }

    public FixDrawTxtParam setBlurTarget(int target) {
        blurTarget = target;
        return this;
    }

    public FixDrawTxtParam setFixedBorderWidth(float borderWidth) {
        fixedBorderWidth = borderWidth;
        return this;
    }

    /**
     * Zero counts as set: after setShadowRadius(0f) this returns true, while the default -1
     * returns false.
     */
    public boolean hasSetShadow() {
        return shadowRadius >= 0;
    }

    public FixDrawTxtParam setFixedTxtColor(String fixedTxtColor) {
        this.fixedTxtColor = fixedTxtColor;
        return this;
    }

    public FixDrawTxtParam setFixedBorderColor(String fixedBorderColor) {
        this.fixedBorderColor = fixedBorderColor;
        return this;
    }

    public FixDrawTxtParam setFixShaderPath(String fixShaderPath) {
        this.fixShaderPath = fixShaderPath;
        return this;
    }

    public FixDrawTxtParam setDrawType(int drawType) {
        this.drawType = drawType;
        return this;
    }

    public FixDrawTxtParam setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public FixDrawTxtParam setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        return this;
    }

    public FixDrawTxtParam setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public FixDrawTxtParam setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
        return this;
    }

    public FixDrawTxtParam setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    public FixDrawTxtParam setHasBlurMaskFilter(boolean has) {
        hasBlurMaskFilter = has;
        return this;
    }

    public FixDrawTxtParam setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public FixDrawTxtParam setKadianShader(boolean kadianShader) {
        isKadianShader = kadianShader;
        return this;
    }
}
