/*
 * Draws a tappable 3x3 grid of dots inside a square centred in the padded area, and reports the
 * tapped dot as fractional coordinates within that square. onSizeChanged turns the fixed fractions
 * in pointsArr into pixel positions in pointsXY. Both onDraw and the touch hit test read pointsXY,
 * so they depend on a size pass having run first. A tap is a down on a dot followed by an up
 * within 500 ms. It updates selectIndex, redraws, and calls the listener only when the selection
 * changes.
 */
package com.brareto.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.wallpaper.R;

public class NineCirclesView extends View {

    public NineCirclesView(Context context) {
        super(context);
        init(context);
    }

    public NineCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NineCirclesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaintStroke = new Paint();
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setAntiAlias(true);
        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.WHITE);

        // The touch radius of 14dp is wider than the 8dp dot, so a tap slightly outside a drawn
        // dot still hits it.
        circleRadius = SizeUtils.dp2px(8);
        touchCircleRadius = SizeUtils.dp2px(14);
    }

    private Paint mPaintStroke;

    private Paint mPaintFill;
    // 内部占有空间
    RectF mDrawingRect;
    // 外切圆
    RectF mOutCircleRect;
    // 3*3 九个点(相对于mOutCircleRect的坐标系，比例坐标)
    float[][] pointsArr = new float[][]{
            {0, 0}, {0.5f, 0}, {1, 0},
            {0, 0.5f}, {0.5f, 0.5f}, {1, 0.5f},
            {0, 1}, {0.5f, 1}, {1, 1},
    };
    // 点实际显示的坐标
    float[][] pointsXY = new float[9][2];
    // 点的半径
    float circleRadius;
    // 点要选中的按住区域半径
    float touchCircleRadius;
    // 记录点击事件
    float lastX, lastY;
    // 选中点编号
    private int selectIndex = -1;
    // 当前手势编号
    private int touchIndex = -1;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 左上右下
        mDrawingRect = new RectF();
        mDrawingRect.left = getPaddingLeft();
        mDrawingRect.right = w - getPaddingRight();
        mDrawingRect.top = getPaddingTop();
        mDrawingRect.bottom = h - getPaddingBottom();
        // The square's side is the smaller padded dimension, centred in the drawing rect. Example:
        // w=300 and h=200 with no padding give radius 100 and a square spanning x 50 to 250 and y
        // 0 to 200.
        float radius = (Math.min(mDrawingRect.width(), mDrawingRect.height())) / 2;
        mOutCircleRect = new RectF();
        mOutCircleRect.left = mDrawingRect.centerX() - radius;
        mOutCircleRect.top = mDrawingRect.centerY() - radius;
        mOutCircleRect.right = mDrawingRect.centerX() + radius;
        mOutCircleRect.bottom = mDrawingRect.centerY() + radius;
        // Fractions 0, 0.5 and 1 put the dots on the square's corners, edge midpoints and centre.
        // With the example square, index 4 maps to (150,100) and index 2 to (250,0).
        for (int i = 0; i < pointsArr.length; i++) {
            pointsXY[i][0] = mOutCircleRect.left + pointsArr[i][0] * mOutCircleRect.width();
            pointsXY[i][1] = mOutCircleRect.top + pointsArr[i][1] * mOutCircleRect.height();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1、绘制最外层的背景
        mPaintFill.setColor(0x17ffffff);
        canvas.drawRoundRect(mOutCircleRect, circleRadius, circleRadius, mPaintFill);
        // 2、绘制9个点
        for (int i = 0; i < pointsXY.length; i++) {
            // The paint colour is reset for every dot, so only the selected index gets the accent
            // colour and the rest stay translucent white.
            mPaintFill.setColor(selectIndex == i ? getContext().getResources().getColor(R.color.wallpaper_color_accent) : 0x34ffffff);
            canvas.drawCircle(pointsXY[i][0], pointsXY[i][1], circleRadius, mPaintFill);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The first dot within the touch radius wins. If none is hit, touchIndex stays -1,
                // because up and cancel always reset it.
                for (int i = 0; i < pointsXY.length; i++) {
                    if (Math.hypot(lastX - pointsXY[i][0], lastY - pointsXY[i][1]) <= touchCircleRadius) {
                        touchIndex = i;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Only a press that started on a dot and lasted at most 500 ms counts as a tap.
                // Longer presses and misses just clear touchIndex.
                if (touchIndex != -1 && event.getEventTime() - event.getDownTime() <= 500) {
                    // 1、刷新本身的选中点
                    if (selectIndex != touchIndex) {
                        selectIndex = touchIndex;
                        if (mListener != null) {
                            // 2、通知出去
                            mListener.onSelPosi(pointsArr[touchIndex][0], pointsArr[touchIndex][1]);
                        }
                    }
                    invalidate();
                }
                touchIndex = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                break;
        }
        // must 否则收不到 up 事件
        if (touchIndex != -1) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    IChangeListener mListener;

    public void setListener(IChangeListener listener) {
        mListener = listener;
    }

    public interface IChangeListener {
        void onSelPosi(float wPercent, float hPercent);
    }

}
