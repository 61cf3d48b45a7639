/*
 * Draws a circular progress ring with an optional centered percentage label. The constructor reads
 * the ring width and text visibility from the CircleProgressView styleable. onDraw recomputes the
 * ring bounds from the measured size each time, paints a translucent full circle, then a gradient
 * arc whose sweep is progress divided by max. The setters only store values, so callers must
 * invalidate the view to see a change and must set a nonzero max before the first draw.
 */
package com.brareto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.brareto.ui.R;
import com.brareto.utils_standard.util.SizeUtils;

public class FullScreenProgressView extends View {

    private final Paint mPaint;
    private final RectF mRectF;
    private float mWidth;
    private float mHeight;
    /**
     * Gradient stops, from the top to the bottom of the view, for the progress arc.
     */
    private int[] RATE_COLORS = new int[]{0xFF3992FF, 0xFF68DFFF};

    /**
     * These field defaults are replaced in the constructor by dp-converted values.
     */
    private int mCircleLineStrokeWidth = 16; // 画笔宽度
    private int mTxtStrokeWidth = 10;// 文字宽度
    private float mProgress;
    private float mMaxProgress;
    private int mRectFPadding = 100; //控件边距
    private boolean mIfDrawText = true;
    private final Paint mTxtPaint;
    private final Context mContext;


    public FullScreenProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // The line width defaults to 4 and is passed through SizeUtils.dp2px below; a text
        // visibility of 0 draws the label, and any other value hides it.
        float progressBarWH = ta.getDimension(R.styleable.CircleProgressView_ui_progress_line_width, 4);
        int iftext = ta.getInt(R.styleable.CircleProgressView_ui_progress_text_visibility, 0);
        if (iftext != 0) {
            mIfDrawText = false;
        }
        ta.recycle();
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
        mTxtPaint = new Paint();
        mCircleLineStrokeWidth = SizeUtils.dp2px(progressBarWH);
        mTxtStrokeWidth = SizeUtils.dp2px(10);
        // 20 dp of padding keeps the ring off the view edges, on top of the half-stroke inset.
        mRectFPadding = SizeUtils.dp2px(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Insetting by half the stroke plus the padding keeps the whole stroke inside the view.
        // With a 12 px stroke and 60 px padding on a 600 px wide view, left is 66 and right is
        // 534.
        mRectF.left = mCircleLineStrokeWidth / 2 + mRectFPadding;
        mRectF.top = mCircleLineStrokeWidth / 2 + mRectFPadding;
        mRectF.right = mWidth - mCircleLineStrokeWidth / 2 - mRectFPadding;
        mRectF.bottom = mHeight - mCircleLineStrokeWidth / 2 - mRectFPadding;
        if (mIfDrawText) {// 绘制文字
            mTxtPaint.setAntiAlias(true);
            mTxtPaint.setStrokeWidth(mTxtStrokeWidth);
            // The label truncates progress and appends a percent sign, so 37.8 shows as 37%; it
            // reads as a percentage only when max is 100.
            String percent = (int) mProgress + "%";
            // Text size is a quarter of the view height.
            float txtSize = mHeight / 4;
            mTxtPaint.setTextSize(txtSize);
            int length = (int) mTxtPaint.measureText(percent, 0, percent.length());
            mTxtPaint.setStyle(Paint.Style.FILL);
            mTxtPaint.setColor(Color.WHITE);
            // x subtracts half the measured width from the middle, and the baseline sits a third
            // of the text size below the middle, which roughly centers the digits.
            canvas.drawText(percent, mWidth / 2 - length / 2, mHeight / 2 + txtSize / 3, mTxtPaint);
        }

        // 绘制底层圆环
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaint.setColor(Color.parseColor("#45979797"));

        //设置进度条的宽度
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        /*
        paint.StrokeCap 的意思如下。
        平头笔帽：这种情况下起点和终点不会超出绘制路径的起点和终点，平头的笔帽不会在路径端点之外绘制任何内容，而会在路径端点处直接截断；
        圆头笔帽：这种情况下中心对准起点和终点绘制一个圆，笔帽会出现在路径起点和终点的外面，理论上笔帽直径就是笔宽，所以笔帽会延伸出超出终点和起点 1/2 的笔宽；
        方头笔帽：这种情况下中心对准起点和终点绘制一个矩形，笔帽会出现在路径起点和终点的外面，理论上看笔帽的宽是笔宽，高是笔宽的一半，这样就可以理解为什么有的教程里会告诉我们路径对准开始和结束的位置需要偏移笔宽的一半了，由于笔帽的绘制会超过路径起点和终点之外，所以我们需要把路径的起点和终点各自进一个半笔宽的位置。
         */
        mPaint.setStrokeCap(Paint.Cap.ROUND);     //设置圆角（仔细看可以发现，画出的圆环的头部和尾部是圆形的）
        //清除遮罩和渐变
        mPaint.setMaskFilter(null);
        // The same paint carried the gradient shader in the previous frame's progress arc, so it
        // must be cleared here or it would tint the base ring.
        mPaint.setShader(null);
        //画圆环
        canvas.drawArc(mRectF, -90, 360, false, mPaint);


        // 绘制进度比例
        float progressScale = mProgress / mMaxProgress;

        //圆环进度条
        mPaint.setColor(Color.RED);
        // The gradient runs down the full height. The sweep is progress / max * 360 starting at
        // -90, the top, so progress 25 of 100 sweeps 90 degrees clockwise to the three o'clock
        // point; the shader overrides the red color.
        Shader shader = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, RATE_COLORS, null, Shader.TileMode.REPEAT);
        //渐变 这里演示了两种颜色过渡的渐变
        mPaint.setShader(shader);
        //画图
        canvas.drawArc(mRectF, -90, progressScale * 360, false, mPaint);

    }


    public float getProgress() {
        return mProgress;
    }

    /**
     * Only stores the value; call invalidate() to redraw.
     */
    public void setProgress(float progress) {
        mProgress = progress;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * Starts at 0, and a zero max makes the float division in onDraw give infinity or NaN, so set
     * it before drawing.
     */
    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
    }
}
