/* Stand-in for com.noober.background (BackgroundLibrary), which no registry serves: what the library's
 * inflater does for a BL view, done by the BL views themselves as they are inflated. The bl_* attributes
 * (res/values/ui_noober_attrs.xml) become the view's background drawable and, on text views, its text
 * colours by state. */
package com.noober.background;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

public final class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    /**
     * Only the bl_* attributes read below take effect; a view built without an AttributeSet keeps
     * its own background and text colours.
     */
    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.background);
        try {
            applyBackground(view, a);
            if (view instanceof TextView) {
                applyTextColors((TextView) view, a);
            }
        } finally {
            a.recycle();
        }
    }

    private static void applyBackground(View view, TypedArray a) {
        DrawableCreator.Builder b = new DrawableCreator.Builder();
        boolean any = false;
        if (a.hasValue(R.styleable.background_bl_shape)) {
            b.setShape(a.getInt(R.styleable.background_bl_shape, 0));
        }
        if (a.hasValue(R.styleable.background_bl_solid_color)) {
            b.setSolidColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            any = true;
        }
        b.setCornersRadius(a.getDimension(R.styleable.background_bl_corners_radius, 0f));
        if (a.hasValue(R.styleable.background_bl_corners_topLeftRadius) || a.hasValue(R.styleable.background_bl_corners_topRightRadius)
                || a.hasValue(R.styleable.background_bl_corners_bottomLeftRadius) || a.hasValue(R.styleable.background_bl_corners_bottomRightRadius)) {
            b.setCornersRadius(a.getDimension(R.styleable.background_bl_corners_topLeftRadius, 0f),
                    a.getDimension(R.styleable.background_bl_corners_topRightRadius, 0f),
                    a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, 0f),
                    a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, 0f));
        }
        if (a.hasValue(R.styleable.background_bl_stroke_width)) {
            b.setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0f));
            b.setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0));
            b.setStrokeDash(a.getDimension(R.styleable.background_bl_stroke_dashWidth, 0f), a.getDimension(R.styleable.background_bl_stroke_dashGap, 0f));
            any = true;
        }
        // A gradient needs both start and end colours; with only one of them, every gradient
        // attribute is skipped.
        if (a.hasValue(R.styleable.background_bl_gradient_startColor) && a.hasValue(R.styleable.background_bl_gradient_endColor)) {
            int start = a.getColor(R.styleable.background_bl_gradient_startColor, 0);
            int end = a.getColor(R.styleable.background_bl_gradient_endColor, 0);
            if (a.hasValue(R.styleable.background_bl_gradient_centerColor)) {
                b.setGradientColor(start, a.getColor(R.styleable.background_bl_gradient_centerColor, 0), end);
            } else {
                b.setGradientColor(start, end);
            }
            b.setGradientAngle(a.getInt(R.styleable.background_bl_gradient_angle, 0));
            b.setGradientType(a.getInt(R.styleable.background_bl_gradient_type, 0));
            b.setGradientRadius(a.getDimension(R.styleable.background_bl_gradient_gradientRadius, 0f));
            any = true;
        }
        int[] colors = {R.styleable.background_bl_pressed_solid_color, R.styleable.background_bl_selected_solid_color,
                R.styleable.background_bl_checked_solid_color, R.styleable.background_bl_unEnabled_solid_color};
        int[] drawables = {R.styleable.background_bl_pressed_drawable, R.styleable.background_bl_selected_drawable,
                R.styleable.background_bl_checked_drawable, R.styleable.background_bl_unEnabled_drawable};
        for (int i = 0; i < colors.length; i++) {
            if (a.hasValue(colors[i])) {
                b.setStateSolidColor(i, a.getColor(colors[i], 0));
                any = true;
            }
            if (a.hasValue(drawables[i])) {
                b.setStateDrawable(i, a.getDrawable(drawables[i]));
                any = true;
            }
        }
        // A shape or corner radius alone sets nothing: a background is built only once a solid
        // colour, stroke width, gradient, or state colour or drawable is given.
        if (any) {
            view.setBackground(b.build());
        }
    }

    private static void applyTextColors(TextView view, TypedArray a) {
        int[][] states = {{android.R.attr.state_pressed}, {android.R.attr.state_selected},
                {android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}};
        int[] attrs = {R.styleable.background_bl_pressed_textColor, R.styleable.background_bl_selected_textColor,
                R.styleable.background_bl_checked_textColor, R.styleable.background_bl_unEnabled_textColor};
        int count = 0;
        int[][] usedStates = new int[states.length][];
        int[] usedColors = new int[states.length];
        for (int i = 0; i < attrs.length; i++) {
            if (a.hasValue(attrs[i])) {
                usedStates[count] = states[i];
                usedColors[count++] = a.getColor(attrs[i], 0);
            }
        }
        if (count == 0) {
            return;
        }
        // The catch-all state gets the view's current text colour, and ColorStateList takes the
        // first match, so a pressed, disabled view shows the pressed colour.
        usedStates[count] = states[states.length - 1];
        usedColors[count++] = view.getCurrentTextColor();
        int[][] s = new int[count][];
        int[] c = new int[count];
        System.arraycopy(usedStates, 0, s, 0, count);
        System.arraycopy(usedColors, 0, c, 0, count);
        view.setTextColor(new ColorStateList(s, c));
    }
}
