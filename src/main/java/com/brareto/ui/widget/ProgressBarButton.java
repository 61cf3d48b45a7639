/*
 * Button that fills with a colored bar from left to right as progress rises, then returns to its
 * plain look once progress reaches the maximum. Three GradientDrawables share the corner radius:
 * the button color is the background when idle or finished, and the progress-back color is the
 * background while progress runs. The progress color is the bar, which onDraw paints inset by the
 * margin and under the label text. Reaching max latches mFinish, so later updates are ignored
 * until reset or setFinishStatus(false).
 */
package com.brareto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.brareto.ui.R;

public class ProgressBarButton extends AppCompatButton {
    /**
     * The fill bar, drawn by hand in onDraw rather than set as a background.
     */
    private GradientDrawable mDrawableProgress;
    private GradientDrawable mDrawableButton;
    private GradientDrawable mDrawableProgressBackground;

    private float mCornerRadius = 0.0f;
    /**
     * Gap between the button edge and the bar on every side.
     */
    private float mProgressMargin = 0.0f;
    
    private int mMaxProgress = 100;
    private int mMinProgress = 0;
    private int mProgress;
    /**
     * While true, setProgress and the bar drawing are skipped.
     */
    private boolean mFinish;

    public ProgressBarButton(Context context) {
        this(context, null);
    }

    public ProgressBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs){

        this.mDrawableProgressBackground = new GradientDrawable();
        this.mDrawableProgress = new GradientDrawable();
        this.mDrawableButton = new GradientDrawable();

        int defaultColor = Color.parseColor("#e0e0e0");
        int defaultProgressColor = Color.parseColor("#80cc33");
        int defaultProgressBackColor = Color.parseColor("#e0e0e0");

        // Attribute defaults are the field initial values: no margin, square corners, a range of 0
        // to 100 and progress 0.
        TypedArray array  = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarButton);

        try {

            this.mProgressMargin = array.getDimension(R.styleable.ProgressBarButton_ui_progressMargin, this.mProgressMargin);

            this.mCornerRadius = array.getDimension(R.styleable.ProgressBarButton_ui_cornerRadius, this.mCornerRadius);

            int buttonColor = array.getColor(R.styleable.ProgressBarButton_ui_buttonColor, defaultColor);
            this.mDrawableButton.setColor(buttonColor);

            int progressBackColor = array.getColor(R.styleable.ProgressBarButton_ui_progressBackColor, defaultProgressBackColor);
            this.mDrawableProgressBackground.setColor(progressBackColor);

            int progressColor = array.getColor(R.styleable.ProgressBarButton_ui_progressColor, defaultProgressColor);
            this.mDrawableProgress.setColor(progressColor);

            this.mProgress = array.getInteger(R.styleable.ProgressBarButton_ui_progress, this.mProgress);

            this.mMinProgress = array.getInteger(R.styleable.ProgressBarButton_ui_minProgress, this.mMinProgress);

            this.mMaxProgress = array.getInteger(R.styleable.ProgressBarButton_ui_maxProgress, this.mMaxProgress);

        }finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle();
        }

        this.mDrawableButton.setCornerRadius(this.mCornerRadius);
        this.mDrawableProgressBackground.setCornerRadius(this.mCornerRadius);
        // The bar's radius is reduced by the margin so its corners follow the outer rounded shape
        // at the inset.
        this.mDrawableProgress.setCornerRadius(this.mCornerRadius - this.mProgressMargin);

        this.setBackgroundDrawable(this.mDrawableButton);

        this.mFinish = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With min equal to max this range is empty, so the division below never runs on a zero
        // span; progress at or below min draws no bar.
        if (this.mProgress > this.mMinProgress && this.mProgress <= this.mMaxProgress && !this.mFinish) {
            // The measured width times the fraction of the range covered; a 200 px button with
            // range 0 to 100 and progress 30 gets 60 px.
            float progressFloat = (float)this.getMeasuredWidth() * ( (float)(this.mProgress - this.mMinProgress) / (this.mMaxProgress - this.mMinProgress) );
            
            // Raised to twice the corner radius so the bar is at least as wide as its two rounded
            // ends; a radius of 10 gives a 20 px minimum.
            if (progressFloat < this.mCornerRadius * 2.0f) {
                progressFloat = this.mCornerRadius * 2.0f;
            }
            
            this.mDrawableProgress.setBounds((int)this.mProgressMargin, (int)this.mProgressMargin, (int)(progressFloat - this.mProgressMargin), this.getMeasuredHeight() - (int)this.mProgressMargin);
            this.mDrawableProgress.draw(canvas);
            
            // Finishing swaps back to the button background and sets the flag, so the next draw
            // shows no bar.
            if (this.mProgress == this.mMaxProgress) {
                this.setBackgroundDrawable(this.mDrawableButton);
                this.mFinish = true;
            }
        }

        // Called last so the button text is painted over the bar.
        super.onDraw(canvas);
    }
    
    public void setProgress(int progress){
        if (!this.mFinish) {
            this.mProgress = progress;
            // Each accepted update switches to the progress-back background and requests a redraw.
            this.setBackgroundDrawable(this.mDrawableProgressBackground);

            this.invalidate();
        }
    }

    public void setMaxProgress(int progress) {
        this.mMaxProgress = progress;
    }

    public void setMinProgress(int progress) {
        this.mMinProgress = progress;
    }

    public void reset() {
        this.mFinish = false;
        // Changes only the fields; the background stays as it was until the next setProgress.
        this.mProgress = this.mMinProgress;
    }

    public void setFinishStatus(boolean finish) {
        this.mFinish = finish;
    }

    public boolean getFinishStatus() {
        return this.mFinish;
    }

}
