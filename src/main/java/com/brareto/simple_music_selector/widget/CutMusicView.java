/*
 * Draws a strip of random-height bars with two draggable handles that bound a selected range, plus
 * an optional progress line. Handle positions are kept in pixels, and totalProgressWidth, the
 * width between the two handle widths, maps them to fractions from 0 to 1. onLayout computes the
 * geometry once. onTouchEvent moves one handle or the whole selection, keeps the selection width
 * between minPercent and maxPercent of the track, and reports the new fractions through
 * OnScrollBorderListener. The public setters place the handles and the progress line from
 * fractions.
 */
package com.brareto.simple_music_selector.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.simple_music_selector.R;
import com.brareto.utils_standard.util.SizeUtils;

import java.util.Random;

/**
 *音乐剪切View
 */
public class CutMusicView extends View {

    // 画笔: 包括min\max滚动提示线, 上方刻度线, 阴影
    private Paint mPaintVLines, mPaintFill, mPaintStroke;
    // 刻度线宽度(px)
    private float lineStrokeWidth;
    // 画笔颜色: 刻度线白色 选中粉红色
    private int unselectColor, selectColor;
    // 阴影Mask颜色值
    private int bottomMaskColor, centerMaskColor;

    // View宽、高
    private int mWidth, mHeight;
    // 图片选择框拖动图标
    private Bitmap bmpDrag, bmpLine;
    /**
     * Left and right handle bounds in pixels. The selection start is the left handle's right edge
     * and the end is the right handle's left edge; each is taken less rectWidth and divided by
     * totalProgressWidth.
     */
    private final RectF rectBmpL = new RectF();
    private final RectF rectBmpR = new RectF();
    /**
     * scaleWidth is the pixel spacing between bars and rectWidth is each handle's width. init()
     * replaces both with dp-based values.
     */
    private int scaleWidth = 10, rectWidth;
    // 刻度高度(px)
    private float[] scaleY;
    // 选择区域占总进度的最小、最大比例
    private float minPercent = 0, maxPercent = 1;

    // 底部进度刻度长度
    private float totalProgressWidth;

    private OnScrollBorderListener onScrollBorderListener;
    /**
     * The last touch x. It is updated on every move, so deltaX is the change since the previous
     * event, not since the press.
     */
    private float downX;
    // 执行滑动
    private boolean scrollLeft, scrollRight, scrollCenter;
    /**
     * Set by any handled move and cleared on release; it gates the OnScrollBorder callback.
     */
    boolean scrollChange;

    // 进度条当前进度
    private float curProgress = 0;

    /**
     * @param curProgress 进度(0~1)
     */
    public void setCurProgress(float curProgress) {
        // A value of 0 or less hides the progress line in onDraw.
        this.curProgress = curProgress;
        invalidate();
    }

    /**
     * @param min 最小
     * @param max 最大
     */
    public void setMinMax(float min, float max) {
        // Clamps both limits to 0..1, and a maximum of 0 or less becomes 1. If the maximum is not
        // above the minimum, both reset, so (0.1, 0.05) becomes 0 and 1. Nothing is redrawn; the
        // limits apply to the next drag.
        minPercent = min;
        maxPercent = max;
        if (minPercent < 0) {
            minPercent = 0;
        }
        if (minPercent > 1) {
            minPercent = 1;
        }
        if (maxPercent > 1) {
            maxPercent = 1;
        }
        if (maxPercent <= 0) {
            maxPercent = 1;
        }
        if (maxPercent <= minPercent) {
            maxPercent = 1;
            minPercent = 0;
        }
    }

    public CutMusicView(Context context) {
        super(context);
        init();
    }

    public CutMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CutMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        unselectColor = 0xFFFFFFFF;
        selectColor = Color.parseColor("#E50E98");
        bottomMaskColor = Color.parseColor("#80000000");
        centerMaskColor = Color.parseColor("#9013FE");

        mPaintStroke = new Paint();
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setStrokeWidth(SizeUtils.dp2px(5));

        mPaintVLines = new Paint();
        mPaintVLines.setAntiAlias(true);
        // 刻度线宽度
        lineStrokeWidth = SizeUtils.dp2px(1);
        mPaintVLines.setStrokeWidth(lineStrokeWidth);

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(bottomMaskColor);

        scaleWidth = SizeUtils.dp2px(3);

        // Decoded once here and later drawn scaled into the handle and progress rectangles.
        bmpDrag = BitmapFactory.decodeResource(getResources(), R.drawable.music_selector_icon_video_thumb_handle);
        bmpLine = BitmapFactory.decodeResource(getResources(), R.mipmap.music_selector_icon_seek_bar);
        rectWidth = SizeUtils.dp2px(15);
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.onScrollBorderListener = onScrollBorderListener;
    }

    /**
     * Resets both handles from the measured size, so it only places them correctly after
     * measurement. The right handle then goes to endOffset, capped by maxPercent, where 0 or less
     * means maxPercent. The left handle goes back to 0.
     */
    public void initEndOffset(float endOffset) {
        checkBmpRect();
        if (endOffset > 0) {
            endOffset = Math.min(endOffset, maxPercent);
        } else {
            endOffset = maxPercent;
        }
        if (endOffset > 1) {
            endOffset = 1;
        }
        // 右侧拖动条
        rectBmpR.left = totalProgressWidth * endOffset + rectWidth;
        rectBmpR.right = rectBmpR.left + rectWidth;

        rectBmpL.left = 0;
        rectBmpL.right = rectWidth;
        invalidate();
    }

    public float getStartOffset() {
        // The inverse of the handle placement: after layout the left handle's right edge equals
        // rectWidth, which gives 0.
        return (rectBmpL.right - rectWidth) / totalProgressWidth;
    }

    public float getEndOffset() {
        return (rectBmpR.left - rectWidth) / totalProgressWidth;
    }

    /**
     * A negative start becomes 0, and an end outside (0, 1] becomes 1. The min and max limits from
     * onTouchEvent are not applied here.
     */
    public void setStartOffsetAndEndOffset(float startOffset, float endOffset) {
        if (startOffset < 0) {
            startOffset = 0;
        }
        rectBmpL.left = totalProgressWidth * startOffset;
        rectBmpL.right = rectBmpL.left + rectWidth;
        if (!(endOffset > 0 && endOffset <= 1)) {
            endOffset = 1;
        }
        rectBmpR.left = totalProgressWidth * endOffset + rectWidth;
        rectBmpR.right = rectBmpR.left + rectWidth;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is computed only while mWidth is still 0, so later size changes keep the first
        // values.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();
            rectBmpL.set(0, 0, rectWidth, mHeight);
            rectBmpR.set(mWidth - rectWidth, 0, mWidth, mHeight);

            Random random = new Random();
            // The bars fill the track between the handles. For example, a 1000 px view with 40 px
            // handles and 9 px spacing gives 920 / 9 = 102 bars.
            int scaleSize = (mWidth - rectWidth * 2) / scaleWidth;
            scaleY = new float[scaleSize];

            totalProgressWidth = (mWidth - rectWidth * 2);
            int scaleHeight = mHeight / 2;
            // Each bar height is random, from 20 up to just below half the view height.
            for (int i = 0; i < scaleSize; i++) {
                // 生成随机数
                scaleY[i] = random.nextInt(scaleHeight - 20) + 20;
            }
        }
    }

    /**
     * Places the handles at both ends using the measured size rather than the laid-out size, so it
     * works before onLayout has stored mWidth.
     */
    private void checkBmpRect() {
        rectBmpL.set(0, 0, rectWidth, this.getMeasuredHeight());
        rectBmpR.set(this.getMeasuredWidth() - rectWidth, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Hit zones reach half a handle width beyond each handle. The left handle is
                // tested first, so it wins where zones overlap. A press outside every zone sets no
                // flag, so the method returns false.
                if (downX > (rectBmpL.left - rectWidth / 2) && downX < (rectBmpL.right + rectWidth / 2)) {
                    // 左侧剪切
                    scrollLeft = true;
                } else if (downX > (rectBmpR.left - rectWidth / 2) && downX < (rectBmpR.right + rectWidth / 2)) {
                    // 右侧剪切
                    scrollRight = true;
                } else if (downX > rectBmpL.right && downX < rectBmpR.left) {
                    // 滚动整个块
                    scrollCenter = true;
                }
                if (onScrollBorderListener != null) {
                    // The second argument tells whether the right handle was grabbed.
                    onScrollBorderListener.onTouchDownOrUp(true, scrollRight);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float deltaX = moveX - downX;
                // A handle drag moves the handle and keeps it inside the view. It then keeps the
                // gap between handles within minPercent to maxPercent of the track; for example, a
                // 920 px track with minPercent 0.1 keeps them at least 92 px apart. At a limit the
                // handle is pinned and toScrollCenter shifts both handles, so dragging into a
                // limit drags the whole selection.
                if (scrollLeft) {
                    rectBmpL.left += deltaX;
                    rectBmpL.right += deltaX;
                    if (rectBmpL.left < 0) {
                        rectBmpL.left = 0;
                        rectBmpL.right = rectWidth;
                    }
                    if (rectBmpL.right > (rectBmpR.left - minPercent * totalProgressWidth)) {
                        rectBmpL.right = rectBmpR.left - minPercent * totalProgressWidth;
                        rectBmpL.left = rectBmpL.right - rectWidth;
                        toScrollCenter(deltaX);
                    }
                    if (rectBmpL.right < (rectBmpR.left - maxPercent * totalProgressWidth)) {
                        rectBmpL.right = rectBmpR.left - maxPercent * totalProgressWidth;
                        rectBmpL.left = rectBmpL.right - rectWidth;
                        toScrollCenter(deltaX);
                    }
                    scrollChange = true;
                    invalidate();
                } else if (scrollRight) {
                    rectBmpR.left += deltaX;
                    rectBmpR.right += deltaX;
                    if (rectBmpR.right > mWidth) {
                        rectBmpR.right = mWidth;
                        rectBmpR.left = rectBmpR.right - rectWidth;
                    }
                    if (rectBmpR.left < (rectBmpL.right + minPercent * totalProgressWidth)) {
                        rectBmpR.left = rectBmpL.right + minPercent * totalProgressWidth;
                        rectBmpR.right = rectBmpR.left + rectWidth;
                        toScrollCenter(deltaX);
                    }
                    if (rectBmpR.left > (rectBmpL.right + maxPercent * totalProgressWidth)) {
                        rectBmpR.left = rectBmpL.right + maxPercent * totalProgressWidth;
                        rectBmpR.right = rectBmpR.left + rectWidth;
                        toScrollCenter(deltaX);
                    }
                    scrollChange = true;
                    invalidate();
                } else if (scrollCenter) {
                    // 滚动整个块
                    toScrollCenter(deltaX);
                    scrollChange = true;
                    invalidate();
                }
                if (scrollChange) {
                    if (onScrollBorderListener != null) {
                        // 界面改变,回调
                        onScrollBorderListener.OnScrollBorder((rectBmpL.right - rectWidth) / totalProgressWidth, (rectBmpR.left - rectWidth) / totalProgressWidth);
                    }
                }
                downX = moveX;
                break;
            // Release or cancel clears all flags, so the method then returns false.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.onTouchDownOrUp(false, scrollRight);
                }
                downX = 0;
                scrollLeft = false;
                scrollRight = false;
                scrollCenter = false;
                scrollChange = false;
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return scrollLeft || scrollRight || scrollCenter;
    }

    /**
     * Shifts both handles by deltaX, clamped so the left handle stops at 0 and the right handle at
     * mWidth. For example, a left edge at 10 with deltaX -25 moves by -10. When both clamps apply,
     * the right one wins.
     */
    private void toScrollCenter(float deltaX) {
        float offset = deltaX;
        if (rectBmpL.left + deltaX <= 0) {
            offset = -rectBmpL.left;
        }
        if (rectBmpR.right + deltaX >= mWidth) {
            offset = mWidth - rectBmpR.right;
        }

        rectBmpL.left += offset;
        rectBmpL.right += offset;
        rectBmpR.left += offset;
        rectBmpR.right += offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale_top, scale_bottom;
        // mHeight * 2 / 3 uses integer division before the float conversion, so 150 gives 100.
        // Each bar rises scaleY above this baseline and reaches a third of that below it.
        float half_height = mHeight * 2 / 3;
        // 绘制刻度
        mPaintVLines.setColor(selectColor);
        // scaleY is filled in onLayout, which runs before the first draw.
        for (int i = 0; i < scaleY.length; i++) {
            scale_top = half_height - scaleY[i];
            scale_bottom = half_height + scaleY[i] / 3;
            float scaleX = i * scaleWidth + rectWidth;
            // 选择区域外的刻度使用未选中颜色
            if (scaleX < rectBmpL.right - rectWidth / 2 || scaleX > rectBmpR.left + rectWidth / 2) {
                mPaintVLines.setColor(unselectColor);
            } else {
                mPaintVLines.setColor(selectColor);
            }
            // 超出右侧边界的刻度不画
            if (scaleX <= mWidth - rectWidth) {
                canvas.drawLine(scaleX, scale_top, scaleX, scale_bottom, mPaintVLines);
            }
        }

        // 绘制阴影
        mPaintFill.setColor(bottomMaskColor);
        // A dark mask covers the lower third across the track between the handles.
        RectF rect1 = new RectF(rectWidth - lineStrokeWidth / 2, half_height, mWidth - rectWidth, mHeight);
        canvas.drawRect(rect1, mPaintFill);

        // 绘制左右选择器边框
        mPaintStroke.setColor(selectColor);
        canvas.drawBitmap(bmpDrag, null, rectBmpL, mPaintStroke);
        canvas.drawBitmap(bmpDrag, null, rectBmpR, mPaintStroke);

        // 绘制上下选择对应边框
        canvas.drawLine(rectBmpL.left, 0, rectBmpR.right, 0, mPaintStroke);
        canvas.drawLine(rectBmpL.left, mHeight, rectBmpR.right, mHeight, mPaintStroke);

        if(curProgress>0f){

            // 绘制进度线
            float progressLeft = curProgress * totalProgressWidth + rectWidth;
            canvas.drawBitmap(bmpLine, null,
                    new RectF(progressLeft, 0, progressLeft + lineStrokeWidth * 2, mHeight), mPaintStroke);
        }
    }

    /**
     * onTouchDownOrUp fires on press and on release. OnScrollBorder receives the start and end
     * fractions after each move that changed the selection.
     */
    public interface OnScrollBorderListener {
        // 是否开始拖动
        void onTouchDownOrUp(boolean isDown, boolean isRightScroll);

        // 选择区域变化时回调当前区域偏离大小: [0~1]
        void OnScrollBorder(float currentX, float currentX2);
    }
}
