/*
 * Overlay that marks the picked spot: a dashed black line from the view's centre to currentPoint
 * and a white, shadowed dot at that point. The point is in this view's pixel coordinates, and each
 * setCurrentPoint redraws the view.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class ColorWheelSelector extends View {

    /**
     * The dot is drawn at 0.66 of this radius, so the default 27 gives about 18 px.
     */
    private float selectorRadiusPx = 27;
    private PointF currentPoint = new PointF();
    private Paint selectorPaint;
    private Paint linePaint;

    public ColorWheelSelector(Context context) {
        this(context, null);
    }

    public ColorWheelSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorPaint.setColor(0xffffffff);
        selectorPaint.setStyle(Paint.Style.FILL);
        // Blur and offset are 10% of selectorRadiusPx, taken here in the constructor, so a later
        // setSelectorRadiusPx changes the dot size but not its shadow.
        selectorPaint.setShadowLayer(selectorRadiusPx * 0.1f, selectorRadiusPx * 0.1f, selectorRadiusPx*0.1f, Color.parseColor("#66000000"));
        selectorPaint.setStrokeWidth(2);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xff000000);
        // drawLine draws a stroke of strokeWidth 2 whatever the style, and the dash effect breaks
        // it into pieces.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2);
        float intervals[] = new float[]{10,4};// 10为实线长度，4为空白长度
        PathEffect effects=new DashPathEffect(intervals,0);
        linePaint.setPathEffect(effects);
    }

    public void setSelectorRadiusPx(float selectorRadiusPx) {
        this.selectorRadiusPx = selectorRadiusPx;
    }

    /**
     * The given object is kept, not copied, so later changes to it show at the next redraw.
     */
    public void setCurrentPoint(PointF currentPoint) {
        this.currentPoint = currentPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx, cy, currentPoint.x, currentPoint.y, linePaint);
        canvas.drawCircle(currentPoint.x, currentPoint.y, selectorRadiusPx*0.66f, selectorPaint);
    }

}
