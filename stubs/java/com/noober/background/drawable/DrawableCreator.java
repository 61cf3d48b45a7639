/* Stand-in for com.noober.background (BackgroundLibrary), which no registry serves: builds the shape
 * and state drawables that the code and the layouts' bl_* attributes describe, on the framework's
 * GradientDrawable and StateListDrawable. */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public static class Builder {
        private int shape = GradientDrawable.RECTANGLE;
        private Integer solidColor;
        private float cornersRadius;
        private float[] corners;
        private int strokeColor;
        private float strokeWidth;
        private float dashWidth;
        private float dashGap;
        private int[] gradientColors;
        private int gradientAngle;
        private int gradientType = GradientDrawable.LINEAR_GRADIENT;
        private float gradientRadius;
        // state drawables, in the order they are matched: pressed, selected, checked, disabled
        private final int[] states = {android.R.attr.state_pressed, android.R.attr.state_selected,
                android.R.attr.state_checked, -android.R.attr.state_enabled};
        private final Drawable[] stateDrawables = new Drawable[states.length];
        private final Integer[] stateColors = new Integer[states.length];

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Builder setStrokeDash(float width, float gap) {
            dashWidth = width;
            dashGap = gap;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        /** 0 runs left to right, 90 bottom to top, in steps of 45 degrees. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setGradientType(int type) {
            gradientType = type;
            return this;
        }

        public Builder setGradientRadius(float radius) {
            gradientRadius = radius;
            return this;
        }

        /** index: 0 pressed, 1 selected, 2 checked, 3 disabled */
        public Builder setStateSolidColor(int index, int color) {
            stateColors[index] = color;
            return this;
        }

        public Builder setStateDrawable(int index, Drawable drawable) {
            stateDrawables[index] = drawable;
            return this;
        }

        public Drawable build() {
            Drawable normal = shape(solidColor, true);
            StateListDrawable selector = null;
            for (int i = 0; i < states.length; i++) {
                // A state drawable wins over a state colour; state colour shapes take this
                // builder's shape, corners and stroke but never its gradient.
                Drawable d = stateDrawables[i] != null ? stateDrawables[i] : stateColors[i] != null ? shape(stateColors[i], false) : null;
                if (d != null) {
                    if (selector == null) {
                        selector = new StateListDrawable();
                    }
                    selector.addState(new int[]{states[i]}, d);
                }
            }
            if (selector == null) {
                return normal;
            }
            selector.addState(new int[]{}, normal);
            return selector;
        }

        private GradientDrawable shape(Integer color, boolean normal) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape);
            if (gradientColors != null && normal) {
                d.setColors(gradientColors);
                d.setGradientType(gradientType);
                d.setGradientRadius(gradientRadius);
                GradientDrawable.Orientation[] byAngle = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                        GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                        GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
                // Angles are wrapped into 0..359 and snapped down to a multiple of 45: -90 gives
                // 270, index 6, TOP_BOTTOM; 100 gives index 2, BOTTOM_TOP.
                d.setOrientation(byAngle[((gradientAngle % 360 + 360) % 360) / 45]);
            } else if (color != null) {
                d.setColor(color);
            }
            // Per-corner radii, once set, override the single radius whatever order the setters
            // ran in.
            if (corners != null) {
                d.setCornerRadii(corners);
            } else {
                d.setCornerRadius(cornersRadius);
            }
            // The width is rounded to whole pixels, so 1.6 gives 2.
            if (strokeWidth > 0) {
                d.setStroke(Math.round(strokeWidth), strokeColor, dashWidth, dashGap);
            }
            return d;
        }
    }
}
