/*
 * Holds the colour as separate hue, saturation, brightness and alpha fields and builds the int
 * colour from them when asked. onSizeChanged lays out the panel and bars from the view size, and
 * onDraw paints the gradients and trackers from the current fields. onTouchEvent picks the part
 * that was hit on ACTION_DOWN and keeps editing that part while the finger moves, even outside it.
 * Each touch change redraws and notifies the listener; setColor notifies no one.
 */
package com.brareto.effectui.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.effectui.R;

/**
 * Colour picker: a saturation/brightness panel, a hue bar on its right and, when
 * effect_ui_alphaChannelVisible is set, an alpha bar under it. Touching a part changes that part
 * of the colour and reports the new colour to the listener.
 */
public class ColorPickerViewV2 extends View {

    /**
     * Called on every touch event of a gesture on a part, so it can fire many times per drag.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    /**
     * Marks which part the current gesture edits; it is chosen on ACTION_DOWN only.
     */
    private static final int AREA_NONE = 0, AREA_SAT_VAL = 1, AREA_HUE = 2, AREA_ALPHA = 3;

    /**
     * The fields start as hue 360, saturation 0 and brightness 0, which is opaque black with the
     * hue tracker at the top of the bar.
     */
    private float hue = 360f;
    private float sat = 0f;
    private float val = 0f;
    /**
     * Ranges from 0 to 255 and is held at 255 whenever the alpha bar is hidden.
     */
    private int alpha = 0xff;

    private boolean alphaChannelVisible;
    private String alphaChannelText;
    private int sliderColor = 0xffbdbdbd;
    private int borderColor = 0xff6e6e6e;

    private final float density;
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AlphaPatternDrawable alphaPattern;
    private int touchArea = AREA_NONE;
    private OnColorChangedListener listener;

    public ColorPickerViewV2(Context context) {
        this(context, null);
    }

    public ColorPickerViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.effect_ui_colorpickerview__ColorPickerViewV2);
        alphaChannelVisible = a.getBoolean(R.styleable.effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_alphaChannelVisible, false);
        alphaChannelText = a.getString(R.styleable.effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_alphaChannelText);
        sliderColor = a.getColor(R.styleable.effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_sliderColor, sliderColor);
        borderColor = a.getColor(R.styleable.effect_ui_colorpickerview__ColorPickerViewV2_effect_ui_borderColor, borderColor);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(borderColor);
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(2 * density);
        trackerPaint.setColor(sliderColor);
        textPaint.setColor(0xff1c1c1c);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    /**
     * The colour as hex digits, two a channel in lower case: "ff00800a" for 0xFF00800A with
     * alpha, "00800a" without; containPre puts a '#' before them.
     */
    public static String toHexEncoding(int color, boolean containAlpha, boolean containPre) {
        // %08x formats the int's bits, so colours whose alpha is 0x80 or more, which are negative
        // ints, still give eight digits; substring(2) drops the alpha pair.
        String hex = String.format("%08x", color);
        return (containPre ? "#" : "") + (containAlpha ? hex : hex.substring(2));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        // Built fresh from the four fields on each call; no int colour is stored.
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    /** Shows the colour without telling the listener. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        // Without the alpha bar the user cannot change alpha, so the given colour's alpha is
        // dropped and the colour is shown opaque.
        alpha = alphaChannelVisible ? Color.alpha(color) : 0xff;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With density 1, a 300 by 200 view and no alpha bar, the panel spans x 4 to 262 and y 4
        // to 196, and the hue bar spans x 272 to 296.
        float pad = 4 * density, bar = 24 * density, space = 10 * density;
        // The alpha bar and its gap take height only when the bar is shown.
        float bottom = h - pad - (alphaChannelVisible ? bar + space : 0);
        satValRect.set(pad, pad, w - pad - bar - space, bottom);
        hueRect.set(w - pad - bar, pad, w - pad, bottom);
        alphaRect.set(pad, h - pad - bar, w - pad - bar - space, h - pad);
        // Rebuilt on each size change with squares of 5 dp.
        alphaPattern = new AlphaPatternDrawable((int) (5 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view too small for the padding and bars draws nothing.
        if (satValRect.width() <= 0 || satValRect.height() <= 0) {
            return;
        }
        // saturation runs left to right towards the hue, brightness top to bottom towards black
        Shader valShader = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader satShader = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP);
        // MULTIPLY combines the two gradients: the top row is white to the full hue, and the
        // bottom row is black.
        shaderPaint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, shaderPaint);
        canvas.drawRect(satValRect, borderPaint);
        // The tracker's x comes from saturation and its y from 1 minus brightness: saturation 0.5
        // and brightness 0.25 on a 258 by 192 panel put it 129 px right of and 144 px below the
        // panel's top-left corner.
        canvas.drawCircle(satValRect.left + sat * satValRect.width(), satValRect.top + (1 - val) * satValRect.height(), 5 * density, trackerPaint);

        // Seven stops 60 degrees apart, from hue 360 down to 0. With null positions they are
        // spaced evenly from top to bottom.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        shaderPaint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, shaderPaint);
        canvas.drawRect(hueRect, borderPaint);
        // The top is hue 360 and the bottom is 0, matching the touch mapping; hue 180 sits halfway
        // down.
        float hueY = hueRect.top + (360f - hue) / 360f * hueRect.height();
        canvas.drawRect(hueRect.left - density, hueY - 2 * density, hueRect.right + density, hueY + 2 * density, trackerPaint);

        if (alphaChannelVisible) {
            // The checkerboard goes first so the gradient's transparent end shows over it.
            alphaPattern.draw(canvas, alphaRect, 0);
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            // The left end is the colour fully opaque; the right end has the same RGB with alpha
            // 0.
            shaderPaint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, shaderPaint);
            canvas.drawRect(alphaRect, borderPaint);
            if (alphaChannelText != null) {
                // Adding a third of the text size lowers the baseline so the text sits roughly
                // centred in the bar.
                canvas.drawText(alphaChannelText, alphaRect.centerX(), alphaRect.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
            // Alpha 255 puts the tracker at the left edge and alpha 0 at the right edge.
            float alphaX = alphaRect.left + (255 - alpha) / 255f * alphaRect.width();
            canvas.drawRect(alphaX - 2 * density, alphaRect.top - density, alphaX + 2 * density, alphaRect.bottom + density, trackerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Tests the panel first, then the hue bar, then the alpha bar if it is shown.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchArea = satValRect.contains(x, y) ? AREA_SAT_VAL : hueRect.contains(x, y) ? AREA_HUE
                    : alphaChannelVisible && alphaRect.contains(x, y) ? AREA_ALPHA : AREA_NONE;
        }
        if (touchArea == AREA_NONE) {
            // Returning false on a down outside every part lets the parent take the gesture, so
            // its later events do not arrive here.
            return false;
        }
        if (touchArea == AREA_SAT_VAL) {
            // fraction clamps to the range 0 to 1, so a finger dragged past the panel pins the
            // value to the edge.
            sat = fraction(x, satValRect.left, satValRect.width());
            val = 1f - fraction(y, satValRect.top, satValRect.height());
        } else if (touchArea == AREA_HUE) {
            // A touch at the top gives 360 and one at the bottom gives 0.
            hue = 360f - 360f * fraction(y, hueRect.top, hueRect.height());
        } else {
            // A touch 40% of the way across gives round(255 - 102) = 153.
            alpha = Math.round(255 - 255 * fraction(x, alphaRect.left, alphaRect.width()));
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Reset after the last event is applied, so the finger's final position still counts.
            touchArea = AREA_NONE;
        }
        return true;
    }

    private static float fraction(float v, float start, float length) {
        // A length of zero or less returns 0 instead of dividing; for example v 150, start 50 and
        // length 200 give 0.5.
        return length <= 0 ? 0f : Math.max(0f, Math.min(1f, (v - start) / length));
    }
}
