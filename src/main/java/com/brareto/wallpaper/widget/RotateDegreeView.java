/*
 * Renders a circular dial whose white knob orbits a grey disc at the angle mDegree, and lets the
 * user drag the knob to change that angle cumulatively, so it can exceed 360 or go below zero.
 * Each move event converts the previous and current touch points to screen angles with calDegree
 * and adds their filtered difference to mDegree. The reported value is snapped to nearby multiples
 * of 45, with a short vibration, and passed to the listener before redrawing. Until onSizeChanged
 * runs, the disc is skipped and the knob is drawn at the origin. setDegree changes the angle
 * without notifying the listener.
 */
package com.brareto.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.utils_standard.util.Utils;

/**
 * 旋转角度选择器
 */
public class RotateDegreeView extends View {

    public RotateDegreeView(Context context) {
        super(context);
        init();
    }

    public RotateDegreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Vibrator vibrator;

    private void init() {
        vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);

        mPaintArc = new Paint();
        mPaintArc.setStyle(Paint.Style.STROKE);
        mPaintArc.setStrokeWidth(SizeUtils.dp2px(7));
        mPaintArc.setAntiAlias(true);

        // The knob orbits at bgCircleRadius minus this offset and its own radius, so it stays 3dp
        // inside the disc edge. The 50dp touch radius is the grab zone around the knob.
        circleSideOffset = SizeUtils.dp2px(3);
        whiteCircleRadius = SizeUtils.dp2px(12);
        touchCircleRadius = SizeUtils.dp2px(50);

        mPaintCicle = new Paint();
        mPaintCicle.setStyle(Paint.Style.FILL);
        mPaintCicle.setColor(Color.WHITE);

        mPaintText = new Paint();
        mPaintText.setColor(Color.WHITE);
        mPaintText.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setTextSize(SizeUtils.sp2px(12));
    }

    // 内部占有空间
    private RectF mDrawingRect;
    // 底部半径
    private float bgCircleRadius;
    // 小白点半径
    private float whiteCircleRadius;
    private float circleSideOffset;
    // 滑动改变靠近指针的容错范围
    private float touchCircleRadius;

    private Paint mPaintArc;
    private Paint mPaintCicle;
    private Paint mPaintText;

    // 当前角度所有度数
    private float mDegree = 0;
    // 记录显示的文本
    String angleText = "0-0°";
    // 本次手势是否拖动改变过角度
    boolean isManualMove = false;

    IDegreeChangeListener mListener;

    public void setListener(IDegreeChangeListener listener) {
        mListener = listener;
    }

    public interface IDegreeChangeListener {
        void onDegreeChanged(float degree);
        /**
         * Reports at gesture end whether a drag actually reached the listener. It has a default
         * body, so implementers may ignore it.
         */
        default void onActionUp(boolean isUserAction) {
        }
    }

    /**
     * Sets the raw angle without calling the listener or updating preSetDegree. Pass false to
     * leave the redraw to a later invalidate.
     */
    public void setDegree(float degree, boolean isInvalidate) {
        mDegree = degree;
        if (isInvalidate) {
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDrawingRect = new RectF();
        mDrawingRect.left = getPaddingLeft();
        mDrawingRect.right = w - getPaddingRight();
        mDrawingRect.top = getPaddingTop();
        mDrawingRect.bottom = h - getPaddingBottom();

        bgCircleRadius = (Math.min(mDrawingRect.width(), mDrawingRect.height())) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1、底部灰色背景（固定）
        mPaintCicle.setColor(0xff666666);
        if (mDrawingRect != null) {
            canvas.drawCircle(mDrawingRect.centerX(), mDrawingRect.centerY(), bgCircleRadius, mPaintCicle);
        }

        // 6、内部显示的文本
        int mRotateVideoTime = (int) (mDegree / 360f);
        angleText = (mRotateVideoTime == 0 ? "" : Math.abs(mRotateVideoTime) + "x") + (int) mDegree % 360 + "°";
        float mTextWidth = mPaintText.measureText(angleText);
        // The text is centred horizontally, but its baseline, not its middle, sits on the vertical
        // centre.
        canvas.drawText(angleText, getWidth() / 2f - mTextWidth / 2, getHeight() / 2f, mPaintText);

        // 2、移动的小白点
        mPaintCicle.setColor(Color.WHITE);
        canvas.drawCircle(getTouchCicleX(), getTouchCicleY(), whiteCircleRadius, mPaintCicle);
    }

    /**
     * Holds the last value sent to the listener, so each multiple of 45 vibrates once when first
     * reached rather than on every move.
     */
    float preSetDegree = -1;
    // 滑动手势事件
    float lastTouchX, lastTouchY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 在白点周围才处理
                if (getTwoPointLen(getTouchCicleX(), getTouchCicleY(), event.getX(), event.getY()) < touchCircleRadius) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float oldDegree = calDegree(lastTouchX, lastTouchY);
                float oldCurDegree = calDegree(event.getX(), event.getY());
                float preVal = oldCurDegree - oldDegree;
                // 滑动一个小角度，防止抖动严重
                if ((Math.abs(preVal) >= 0.2f && Math.abs(preVal) < 40) || Math.abs(preVal) > 300) {
                    if (preVal < -300) {
                        //过滤360->0过渡数据
                        preVal += 360;
                    } else if (preVal > 300) {
                        //过滤0->360过渡数据
                        preVal -= 360;
                    }
                    //记录累计数据
                    mDegree = mDegree + preVal;

                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    if (mListener != null) {
                        // 多数值进行过滤辅助
                        float dValue = mDegree;
                        // Within 1 degree of a multiple of 45, the reported value snaps to it. For
                        // example, 90.4 gives 90, 89.5 gives (int)(134.5/45)*45 = 90, and -89.5
                        // gives -90. mDegree itself is never snapped.
                        if (Math.abs(mDegree % 45) < 1) {
                            dValue = (int) mDegree;
                        } else if (45 - Math.abs(mDegree % 45) < 1) {
                            if (mDegree < 0) {
                                dValue = (int) ((mDegree - 45) / 45) * 45;
                            } else {
                                dValue = (int) ((mDegree + 45) / 45) * 45;
                            }
                        }
                        if (dValue != preSetDegree && dValue % 45 == 0) {
                            // 每隔45°震动一次
                            vibrator.vibrate(30);
                        }
                        preSetDegree = dValue;
                        mListener.onDegreeChanged(dValue);
                        // This is set only when a listener exists, so onActionUp reports true only
                        // after a drag that reached the listener.
                        isManualMove = true;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onActionUp(isManualMove);
                }
                isManualMove = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the angle of a point around the view centre, from 0 to 360, measured clockwise on
     * screen from the positive x axis because y grows downward. Each quadrant adds its base angle
     * to the atan of a non-negative ratio. In a 200x200 view, (100,150) gives 90 and (150,50)
     * gives 270+45 = 315. A point exactly at the centre gives NaN from 0/0, and the move filter
     * then drops it.
     */
    private float calDegree(float curX, float curY) {
        // addlenx,addleny为当前位置与控件中心之间的坐标间距
        float addlenx = curX - getWidth() / 2;
        // y轴坐标值是以手机屏幕的左上角为原点的,这个和我们的坐标系有所区别.
        // 上滑为负，下滑为正,我们求弧度
        float addleny = curY - getHeight() / 2;
        double tan = addleny / addlenx;
        double radin = Math.atan(tan);
        // 初始化角度
        int init = 0;
        if (addlenx <= 0 && addleny >= 0) {
            init = 90;
            radin = Math.atan(-1 * addlenx / addleny);
        } else if (addlenx <= 0 && addleny <= 0) {
            init = 180;
            radin = Math.atan(-1 * addleny / (-1 * addlenx));
        } else if (addlenx >= 0 && addleny <= 0) {
            init = 270;
            radin = Math.atan(addlenx / (-1 * addleny));
        } else if (addlenx >= 0 && addleny >= 0) {
            init = 0;
            radin = Math.atan(addleny / addlenx);
        }
        return (float) Math.toDegrees(radin) + init;
    }

    private float getTwoPointLen(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    private float getTouchCicleX() {
        if (mDrawingRect == null) {
            return 0;
        }
        // Applies cos and sin to mDegree % 360 in screen axes, so 0 puts the knob right of centre
        // and 90 puts it below, the same direction calDegree measures.
        return (float) ((mDrawingRect.centerX() + (bgCircleRadius - circleSideOffset - whiteCircleRadius) * Math.cos((mDegree % 360) * 3.14 / 180)));
    }

    private float getTouchCicleY() {
        if (mDrawingRect == null) {
            return 0;
        }
        return (float) (mDrawingRect.centerY() + (bgCircleRadius - circleSideOffset - whiteCircleRadius) * Math.sin((mDegree % 360) * 3.14 / 180));
    }

}
