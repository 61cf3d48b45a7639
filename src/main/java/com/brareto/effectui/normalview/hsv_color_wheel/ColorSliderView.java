package com.brareto.effectui.normalview.hsv_color_wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider over one component (0 to 1) of a base colour. Subclasses say which
 * component: resolveValue reads it from a colour, configurePaint paints the bar and assembleColor
 * builds the colour of the current value. The slider follows another ColorObservable through bind
 * and emits its own colour to its subscribers.
 */
public abstract class ColorSliderView extends View implements ColorObservable, ColorObserver {

    protected int baseColor = Color.WHITE;
    protected float currentValue = 1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ColorObservableEmitter emitter = new ColorObservableEmitter();
    private ColorObservable boundObservable;

    public ColorSliderView(Context context) {
        this(context, null);
    }

    public ColorSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4);
    }

    protected abstract float resolveValue(int color);

    protected abstract void configurePaint(Paint paint);

    protected abstract int assembleColor();

    @Override
    protected void onDraw(Canvas canvas) {
        configurePaint(barPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        float x = currentValue * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) {
            return false;
        }
        currentValue = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        emitter.onColor(assembleColor(), true, event.getActionMasked() == MotionEvent.ACTION_UP);
        return true;
    }

    /** Takes the base colour of the given source from now on. */
    public void bind(ColorObservable observable) {
        if (boundObservable != null) {
            boundObservable.unsubscribe(this);
        }
        boundObservable = observable;
        if (observable != null) {
            observable.subscribe(this);
            onColor(observable.getColor(), false, true);
        }
    }

    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        baseColor = color;
        currentValue = resolveValue(color);
        invalidate();
        emitter.onColor(assembleColor(), fromUser, shouldPropagate);
    }

    @Override
    public void subscribe(ColorObserver observer) {
        emitter.subscribe(observer);
    }

    @Override
    public void unsubscribe(ColorObserver observer) {
        emitter.unsubscribe(observer);
    }

    @Override
    public int getColor() {
        return emitter.getColor();
    }
}
