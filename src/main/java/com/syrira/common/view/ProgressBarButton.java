/*
 * Draws a progress fill over a button and switches to a finished look once progress reaches its
 * maximum. initialize builds three rounded GradientDrawables coloured from styled attributes,
 * falling back to colour resources, and starts with the finished drawable as background.
 * setProgress stores the value, swaps in the progress-background drawable and invalidates. onDraw
 * then paints a fill whose width is proportional to progress between min and max, inset by the
 * margin, before the text is drawn. When progress equals max, onDraw restores the button drawable
 * and latches mFinish, after which setProgress is ignored until reset or setFinishStatus(false).
 */
package com.syrira.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.syrira.common.R;

/**
 * 漂亮的进度条ProgressButton
 */
public class ProgressBarButton extends AppCompatButton {

    /**
     * Background shown before the first setProgress and again after finishing.
     */
    private GradientDrawable mDrawableButton;
    private GradientDrawable mDrawableProgress;
    /**
     * Background behind the fill while progress is running.
     */
    private GradientDrawable mDrawableProgressBackground;
    /**
     * Pixel values read with getDimension; margin insets the fill on every side.
     */
    private float mCornerRadius = 0;
    private float mProgressMargin = 0;
    /**
     * Only drawn when strictly above mMinProgress and not above mMaxProgress.
     */
    private int mProgress;
    private int mMaxProgress = 100;
    private int mMinProgress = 0;
    /**
     * Once true, setProgress does nothing and onDraw skips the fill.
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
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        //正常显示的Drawable
        mDrawableProgressBackground = new GradientDrawable();
        //滚动的Drawable
        mDrawableProgress = new GradientDrawable();
        //完成显示的Drawable
        mDrawableButton = new GradientDrawable();
        //灰色
        int colorDefaultProgressBackground = getResources().getColor(R.color.progress_bar_color_gray);
        //绿色
        int colorDefaultProgress = getResources().getColor(R.color.progress_bar_color_green);
        int colorDefaultButton = getResources().getColor(R.color.progress_bar_color_gray);
        // The TypedArray must be recycled, so the finally block runs even if reading an attribute
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            //获取progressMargin属性
            mProgressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, mProgressMargin);
            //获取cornerRadius属性
            mCornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, mCornerRadius);
            //完成是显示的Drawable颜色
            int colorButton = a.getColor(R.styleable.ProgressButton_buttonColor, colorDefaultButton);
            mDrawableButton.setColor(colorButton);
            //获取正常显示的Drawable颜色
            int colorProgressBackground = a.getColor(R.styleable.ProgressButton_progressBackColor, colorDefaultProgressBackground);
            mDrawableProgressBackground.setColor(colorProgressBackground);
            //获取滚动的Drawable颜色
            int colorProgress = a.getColor(R.styleable.ProgressButton_progressColor, colorDefaultProgress);
            mDrawableProgress.setColor(colorProgress);
            //获取初始进度
            mProgress = a.getInteger(R.styleable.ProgressButton_progress, mProgress);
            //获取最小进度
            mMinProgress = a.getInteger(R.styleable.ProgressButton_minProgress, mMinProgress);
            //获取最大进度
            mMaxProgress = a.getInteger(R.styleable.ProgressButton_maxProgress, mMaxProgress);
        } finally {
            a.recycle();
        }
        //设置圆角
        mDrawableButton.setCornerRadius(mCornerRadius);
        mDrawableProgressBackground.setCornerRadius(mCornerRadius);
        // The fill sits inside the background by mProgressMargin, so its radius shrinks by the
        // same amount to keep the corners concentric.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);
        setBackgroundDrawable(mDrawableButton);
        mFinish = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //进度大于最小进度时才显示
        if (mProgress > mMinProgress) {
            //进度小于最大进度时才显示
            if (mProgress <= mMaxProgress && !mFinish) {
                // Fraction of the width to fill, e.g. min 0, max 100, progress 25 and width 400
                // give progressRight = 400 * 25 / 100 = 100.
                float progressRight = getMeasuredWidth() * ((float) (mProgress - mMinProgress) / (mMaxProgress - mMinProgress));
                // Keeps the fill at least as wide as its two rounded ends: radius 10, width 400
                // and 2% progress give 8, widened to 20.
                if (progressRight < mCornerRadius * 2) {
                    progressRight = mCornerRadius * 2;
                }
                //设置滚动的Drawable范围
                mDrawableProgress.setBounds((int) mProgressMargin, (int) mProgressMargin, (int) (progressRight - mProgressMargin), getMeasuredHeight() - (int) (mProgressMargin));
                //绘制笔刷
                mDrawableProgress.draw(canvas);
                //当进度达到最大进度时显示已完成的Drawable。
                if (mProgress == mMaxProgress) {
                    setBackgroundDrawable(mDrawableButton);
                    mFinish = true;
                }
            }
        }
        // Called after the fill so the button text is painted on top of it.
        super.onDraw(canvas);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        //没有显示最后一次进度时才显示
        if (!mFinish) {
            // Not clamped: values at or below min, or above max, draw no fill.
            this.mProgress = progress;
            //刷新页面
            setBackgroundDrawable(mDrawableProgressBackground);
            invalidate();
        }
    }

    /**
     * 设置最大进度
     *
     * @param progress
     */
    public void setMaxProgress(int progress) {
        // Does not invalidate; the new bound applies on the next draw.
        this.mMaxProgress = progress;
    }

    /**
     * 设置最小进度
     *
     * @param progress
     */
    public void setMinProgress(int progress) {
        this.mMinProgress = progress;
    }

    /**
     * 重置显示状态
     */
    public void reset() {
        mFinish = false;
        // Leaves the background and drawing as they are; the next setProgress swaps the background
        // and redraws.
        mProgress = mMinProgress;
    }

    /**
     * 设置完成状态
     *
     * @param isFinish true finish
     */
    public void setFinishStatus(boolean isFinish) {
        // Only sets the flag; no redraw or background change.
        this.mFinish = isFinish;
    }


    /**
     * 判断是否为完成状态
     *
     * @return true false
     */
    public boolean getFinishStatus() {
        return mFinish;
    }

}
