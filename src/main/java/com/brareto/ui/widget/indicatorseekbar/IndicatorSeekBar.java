/*
 * The constructor reads the range, colours and start value from the layout attributes. Touch
 * events turn an x position into a value through progressAt. Every change from a touch or from
 * setProgress goes through changeProgress, which clamps the value, redraws and notifies the
 * listener. onDraw maps the stored progress back to an x position through fraction(), so drawing
 * and touch share the same inset track from left + thumbRadius to right - thumbRadius.
 */
package com.brareto.ui.widget.indicatorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.ui.R;

/**
 * A horizontal seek bar from min to max (0 to 100 unless the layout sets isb_min, isb_max): a
 * track, its progress part and a round thumb. Dragging or setProgress changes the progress and
 * tells the OnSeekChangeListener.
 */
public class IndicatorSeekBar extends View {

    private float min;
    private float max;
    /**
     * Kept as a float within [min, max] by clamp. getProgress and the listener only ever see it
     * rounded.
     */
    private float progress;
    private int thumbColor;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The track is inset by this radius at both ends, so the thumb circle stays inside the view
     * even at min or max.
     */
    private final float thumbRadius;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f);
        // The start value is clamped against the min and max read just above, so these three reads
        // must keep their order.
        progress = clamp(a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min));
        thumbColor = a.getColor(R.styleable.IndicatorSeekBar_isb_thumb_color, Color.WHITE);
        progressPaint.setColor(a.getColor(R.styleable.IndicatorSeekBar_isb_track_progress_color, 0xFFF50D86));
        trackPaint.setColor(a.getColor(R.styleable.IndicatorSeekBar_isb_track_background_color, 0x4DFFFFFF));
        a.recycle();
        thumbRadius = 8 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Leaves room for the thumb diameter plus 4dp. At density 2 the radius is 16px, giving
        // 2*16 + 8 = 40px.
        setMinimumHeight((int) (thumbRadius * 2 + 4 * density));
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /** The progress rounded to a whole number. */
    public int getProgress() {
        return Math.round(progress);
    }

    /** Moves the thumb without a touch; the listener hears it with fromUser false. */
    public void setProgress(float progress) {
        changeProgress(progress, false);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void thumbColor(int color) {
        thumbColor = color;
        // The colour is only read in onDraw, so a redraw is needed for the change to show.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the minimum height plus vertical padding, limited by the spec. Width follows
        // the usual default sizing.
        int height = resolveSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // For example, with left 16, right 216 and progress 25 of 0..100, x = 16 + 200 * 0.25 =
        // 66.
        float x = left + (right - left) * fraction();
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        thumbPaint.setColor(thumbColor);
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                changeProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied before onStopTrackingTouch, so the listener sees
                // the final value first.
                changeProgress(progressAt(event.getX()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeProgress(float value, boolean fromUser) {
        float newProgress = clamp(value);
        // An unchanged value causes no redraw and no onSeeking call. A float change that rounds to
        // the same int, such as 24.6 to 24.8, still notifies with 25 again.
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekParams(getProgress(), fromUser));
        }
    }

    private float progressAt(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        // Before layout, or when padding leaves no track, the current progress is kept. Otherwise,
        // with left 16, width 200 and range 0..100, x = 116 gives 50. A touch outside the track
        // gives values beyond the range, which changeProgress then clamps.
        return width <= 0 ? progress : min + (max - min) * (x - left) / width;
    }

    private float fraction() {
        // An empty range would divide by zero, so the thumb is put at the left end instead.
        return max == min ? 0f : (progress - min) / (max - min);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
