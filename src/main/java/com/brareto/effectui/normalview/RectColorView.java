/*
 * Draws one colour as a rounded rectangle inside the padding, with a checkerboard under it when
 * the colour is not fully opaque and an outline when selected. State comes from XML attributes at
 * construction and from the setters, and each setter requests a redraw. onDraw builds the
 * rectangle again from the current size and padding every time.
 */
package com.brareto.effectui.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brareto.effectui.R;

/**
 * A rounded rectangle filled with one colour (over a checkerboard, so transparency shows). When
 * selected it gets an outline in the select stroke colour, with an optional shadow.
 */
public class RectColorView extends View {

    private int curColor;
    private boolean selectedColor;
    private float cornerRadius;
    private int selectStrokeColor;
    private float selectStrokeWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private AlphaPatternDrawable alphaPattern;

    public RectColorView(Context context) {
        this(context, null);
    }

    public RectColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.effect_ui_color_rect);
        // The fill and outline colours default to white, the corners to square and the state to
        // unselected.
        curColor = a.getColor(R.styleable.effect_ui_color_rect_effect_ui_rect_solid_color, Color.WHITE);
        selectStrokeColor = a.getColor(R.styleable.effect_ui_color_rect_effect_ui_rect_border_color, Color.WHITE);
        cornerRadius = a.getDimension(R.styleable.effect_ui_color_rect_effect_ui_rect_corner_radius, 0f);
        selectedColor = a.getBoolean(R.styleable.effect_ui_color_rect_effect_ui_rect_selected, false);
        a.recycle();
        // The outline width defaults to 2 dp; it has no XML attribute and changes only through
        // setSelectStrokeWidth.
        selectStrokeWidth = 2 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        // Checkerboard squares are 4 dp.
        alphaPattern = new AlphaPatternDrawable((int) (4 * density));
        // the shadow layer of the outline needs software drawing
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public int getCurColor() {
        return curColor;
    }

    public void setColor(int color, boolean selected) {
        // Changes the colour and the selected state together with a single redraw.
        curColor = color;
        selectedColor = selected;
        invalidate();
    }

    /**
     * Takes pixels, not dp, as setSelectStrokeWidth does.
     */
    public void setCornerRadius(int radiusPx) {
        cornerRadius = radiusPx;
        invalidate();
    }

    public void setSelectStrokeColor(int color) {
        selectStrokeColor = color;
        invalidate();
    }

    public void setSelectStrokeWidth(int widthPx) {
        selectStrokeWidth = widthPx;
        invalidate();
    }

    public void setSelectStrokeShadow(float radius, float dx, float dy, int shadowColor) {
        // The shadow sits on the outline's paint, so it appears only while the view is selected.
        strokePaint.setShadowLayer(radius, dx, dy, shadowColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the outline is drawn inside the view, so the fill shrinks by it only when selected
        float inset = selectedColor ? selectStrokeWidth / 2f : 0f;
        // A stroke is centred on its path, so insetting by half the width keeps the whole outline
        // inside the padding: a 4 px outline on a 100 px wide view without padding gives a
        // rectangle from x 2 to 98.
        rect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // An opaque fill would hide the checkerboard completely, so the checkerboard is drawn only
        // when alpha is below 255.
        if (Color.alpha(curColor) < 0xff) {
            alphaPattern.draw(canvas, rect, cornerRadius);
        }
        fillPaint.setColor(curColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        if (selectedColor) {
            // Colour and width are set on the paint at draw time, so the setters only need to
            // invalidate.
            strokePaint.setColor(selectStrokeColor);
            strokePaint.setStrokeWidth(selectStrokeWidth);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        }
    }
}
