/*
 * Draws a circular progress ring made of a grey full-circle track, a gradient arc covering
 * mProgress / mMaxProgress of a full turn, and an optional centered white percentage label. The
 * constructor reads the line width and text visibility from XML attributes and converts fixed dp
 * sizes to pixels. onDraw recomputes the drawing rectangle from the measured size on every pass,
 * and callers supply values through setProgress and setMaxProgress.
 */
package com.brareto.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.brareto.ui.R;

public class CircleProgressView extends View {
    private final Paint mPaint;
    /**
     * Two colors spread by the vertical gradient of the progress arc, from the view's top to its
     * bottom.
     */
    private int[] RATE_COLORS = {0xffbd10e0, 0xfff50d86};
    private final RectF mRectF;
    private float mProgress;
    /**
     * Starts at 0; the drawn fraction is mProgress / mMaxProgress, e.g. 30 of 120 sweeps 90
     * degrees.
     */
    private float mMaxProgress;
    /**
     * The constructor overwrites this default and those of mTxtStrokeWidth and mRectFPadding.
     */
    private int mCircleLineStrokeWidth = 16;
    private final Paint mTxtPaint;
    private int mTxtStrokeWidth = 10;
    private int mRectFPadding = 100;
    private float mWidth;
    private float mHeight;
    private boolean mIfDrawText = true;
    private final Context mContext;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // The attribute value is already in pixels; only the default is scaled by display density.
        float length = ta.getDimension(R.styleable.CircleProgressView_ui_progress_line_width, dp2px(6));
        // Any non-zero value hides the percentage text; the default 0 keeps it.
        int showText = ta.getInt(R.styleable.CircleProgressView_ui_progress_text_visibility, 0);
        if (showText != 0) { //若不为0则不显示进度
            mIfDrawText = false;
        }
        //一定要进行recycle，否则当前属性一直被占用
        ta.recycle();
        this.mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
        mTxtPaint = new Paint();
        // Rounds to the nearest pixel, e.g. 15.6 becomes 16.
        this.mCircleLineStrokeWidth = (int) (length + 0.5F); //设置圆环的宽度
        this.mTxtStrokeWidth = dp2px(10); //设置进度的字体宽度
        this.mRectFPadding = dp2px(20); //设置矩形内边距
    }

    /**
     * dp 转成 px
     *
     * @param dp dp
     * @return px
     */
    private static int dp2px(float dp) {
        // Uses the system display metrics rather than the view's context; at density 3, dp2px(6)
        // gives 18 and dp2px(20) gives 60.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制其他的效果前，必须先关闭硬件加速
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        //避免硬件加速中GPU对蒙版的支持，我们手动关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //确定矩形的绘制范围：进行内缩mCircleLineStrokeWidth / 2 + mRectFPadding，使用CROSS模式绘制弧形(如果使用INSIDE模式内缩，下部会方形)
        mRectF.left = (float) (mCircleLineStrokeWidth / 2 + mRectFPadding);
        mRectF.top = (float) (mCircleLineStrokeWidth / 2 + mRectFPadding);
        mRectF.right = (float) (mWidth - mCircleLineStrokeWidth / 2 - mRectFPadding);
        mRectF.bottom = (float) (mHeight - mCircleLineStrokeWidth / 2 - mRectFPadding);
        if (mIfDrawText) {
            mTxtPaint.setAntiAlias(true);// 设置画笔为抗锯齿
            mTxtPaint.setStrokeWidth(mTxtStrokeWidth);
            mTxtPaint.setTypeface(Typeface.DEFAULT);
            // The cast truncates, so 45.9 shows as "45%".
            String text = (int) mProgress + "%";
            // Text size is one sixth of the height, e.g. 100 for a 600-pixel view; the baseline at
            // half height plus a third of that size roughly centers the digits vertically.
            float txtHeight = mHeight / 6;// 绘制字体大小
            mTxtPaint.setTextSize(txtHeight);
            int txtWidth = (int) mTxtPaint.measureText(text, 0, text.length());
            //绘制文字，纯色填充
            mTxtPaint.setStyle(Paint.Style.FILL);
            mTxtPaint.setColor(Color.WHITE);
            canvas.drawText(text, mWidth / 2 - txtWidth / 2, mHeight / 2 + txtHeight / 3, mTxtPaint);
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#979797"));
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        //空心圆环
        mPaint.setStyle(Paint.Style.STROKE);
        //设置图笔形状为圆边
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //关闭蒙板，否则会看到边缘一圈蒙板
        mPaint.setMaskFilter(null);
        mPaint.setShader(null);
        // Angle -90 starts at the top; this full 360-degree sweep is the grey track drawn under
        // the progress arc.
        canvas.drawArc(mRectF, -90, 360, false, mPaint);
        float rate = mProgress / mMaxProgress;
        //绘制另一段弧形，添加阴影
        //纯色
        mPaint.setColor(Color.RED);
        LinearGradient gradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, RATE_COLORS, null, Shader.TileMode.MIRROR);
        mPaint.setShader(gradient);
        // The solid blur adds an 8-pixel glow outside the arc's edge.
        mPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
        // Sweeps clockwise from the top by 360 times the rate, e.g. a rate of 0.25 draws a quarter
        // circle.
        canvas.drawArc(mRectF, -90, 360 * rate, false, mPaint);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        // Only stores the value; nothing here requests a redraw.
        mProgress = progress;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(float mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }
}
