/*
 * Draws a ring-shaped direction pad with arrow markers and turns touches on it into direction
 * highlights and movement callbacks. onSizeChanged sizes the ring and builds the arrow paths.
 * onTouchEvent sets the shared dirStatus flags through calDownDir on press and calMoveDir while
 * dragging, and onDraw reads those flags to place a translucent highlight arc. A drag reports
 * pixel deltas to the listener, kept to one axis in MODE_X or MODE_Y, while a short tap on the
 * ring reports a single unit step. Release or cancel always ends with onActionUp and clears the
 * highlight.
 */
package com.brareto.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brareto.utils_standard.util.SizeUtils;

/**
 * Touch handling and drawing depend on onSizeChanged having run, since mOutCircleRect, the radii
 * and the arrow paths are only set there.
 */
public class ArcLocateView extends View {

    public static final int MODE_BOTH = 0; //双轴都显示
    public static final int MODE_Y = 1; //仅保留Y轴
    public static final int MODE_X = 2; //仅保留X轴

    /**
     * These values index dirStatus, counting clockwise from the right as Android arcs measure
     * angles. Side names (right, bottom, left, top) and quadrant names share the indices 0 to 3.
     * Which meaning an index carries depends on whether calDownDir or calMoveDir set it.
     */
    private int DIR_RIGHT = 0;
    private int DIR_BOTTOM = 1;
    private int DIR_LEFT = 2;
    private int DIR_TOP = 3;
    private int DIR_RIGHT_BOTTOM = 0;
    private int DIR_BOTTOM_LEFT = 1;
    private int DIR_LEFT_TOP = 2;
    private int DIR_TOP_RIGHT = 3;
    /**
     * Holds 1 for the highlighted direction. Both calDownDir and calMoveDir clear all four entries
     * before setting one, so at most one entry is 1 at a time.
     */
    private int[] dirStatus = new int[4];

    private int mode = MODE_BOTH;

    private RectF mDrawingRect, mOutCircleRect;
    private Paint mPaintStroke, mPaintFill;
    private Path topTriangle, bottomTriangle, leftTriangle, rightTriangle;

    private float touchSlop;
    private float outCircleRadius, innerCircleRadius;

    public ArcLocateView(Context context) {
        super(context);
        init(context);
    }

    public ArcLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaintStroke = new Paint();
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setAntiAlias(true);

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDrawingRect = new RectF();
        mDrawingRect.left = getPaddingLeft();
        mDrawingRect.right = w - getPaddingRight();
        mDrawingRect.top = getPaddingTop();
        mDrawingRect.bottom = h - getPaddingBottom();

        // Example: a 200x200 view without padding gives an outer radius of 100 and an inner radius
        // of 50.
        outCircleRadius = Math.min(mDrawingRect.width(), mDrawingRect.height()) * 1.0f / 2;
        innerCircleRadius = outCircleRadius * 1.0f / 2;

        mOutCircleRect = new RectF();
        mOutCircleRect.left = mDrawingRect.centerX() - outCircleRadius;
        mOutCircleRect.top = mDrawingRect.centerY() - outCircleRadius;
        mOutCircleRect.right = mDrawingRect.centerX() + outCircleRadius;
        mOutCircleRect.bottom = mDrawingRect.centerY() + outCircleRadius;
        // Insetting by half the ring thickness puts the rect on the ring's middle line, so a
        // stroke as wide as the thickness covers exactly the band from inner to outer radius. In
        // the 200x200 example the rect radius is 75 and a 50px stroke spans 50 to 100.
        mOutCircleRect.inset((outCircleRadius - innerCircleRadius) * 1.0f / 2, (outCircleRadius - innerCircleRadius) * 1.0f / 2);
        float triangleWidth = SizeUtils.dp2px(16);
        float triangleHeight = SizeUtils.dp2px(8);

        // Each arrow is centred on the ring's middle line with its tip pointing outward. Its width
        // runs across the axis and its height along it.
        topTriangle = new Path();
        topTriangle.moveTo(mOutCircleRect.centerX(), mOutCircleRect.top - triangleHeight / 2);
        topTriangle.lineTo(mOutCircleRect.centerX() - triangleWidth / 2, mOutCircleRect.top + triangleHeight / 2);
        topTriangle.lineTo(mOutCircleRect.centerX() + triangleWidth / 2, mOutCircleRect.top + triangleHeight / 2);
        topTriangle.close();

        bottomTriangle = new Path();
        bottomTriangle.moveTo(mOutCircleRect.centerX(), mOutCircleRect.bottom + triangleHeight / 2);
        bottomTriangle.lineTo(mOutCircleRect.centerX() - triangleWidth / 2, mOutCircleRect.bottom - triangleHeight / 2);
        bottomTriangle.lineTo(mOutCircleRect.centerX() + triangleWidth / 2, mOutCircleRect.bottom - triangleHeight / 2);
        bottomTriangle.close();

        leftTriangle = new Path();
        leftTriangle.moveTo(mOutCircleRect.left - triangleHeight / 2, mOutCircleRect.centerY());
        leftTriangle.lineTo(mOutCircleRect.left + triangleHeight / 2, mOutCircleRect.centerY() - triangleWidth / 2);
        leftTriangle.lineTo(mOutCircleRect.left + triangleHeight / 2, mOutCircleRect.centerY() + triangleWidth / 2);
        leftTriangle.close();

        rightTriangle = new Path();
        rightTriangle.moveTo(mOutCircleRect.right + triangleHeight / 2, mOutCircleRect.centerY());
        rightTriangle.lineTo(mOutCircleRect.right - triangleHeight / 2, mOutCircleRect.centerY() - triangleWidth / 2);
        rightTriangle.lineTo(mOutCircleRect.right - triangleHeight / 2, mOutCircleRect.centerY() + triangleWidth / 2);
        rightTriangle.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaintStroke.setColor(0xff666666);
        mPaintStroke.setStrokeWidth(outCircleRadius - innerCircleRadius);
        // A 360-degree arc without the centre draws the whole grey ring.
        canvas.drawArc(mOutCircleRect, 0, 360, false, mPaintStroke);

        if (mode == MODE_BOTH || mode == MODE_Y) {
            canvas.drawPath(topTriangle, mPaintFill);
            canvas.drawPath(bottomTriangle, mPaintFill);
        }
        if (mode == MODE_BOTH || mode == MODE_X) {
            canvas.drawPath(leftTriangle, mPaintFill);
            canvas.drawPath(rightTriangle, mPaintFill);
        }

        // The highlight is a mostly transparent white stroke laid over the grey ring with the same
        // width.
        mPaintStroke.setColor(0x17ffffff);
        mPaintStroke.setStrokeWidth(outCircleRadius - innerCircleRadius);
        //按方向画弧
        for (int i = 0; i < 4; i++) {
            // Canvas angles start at 3 o'clock and grow clockwise. A 90-degree sweep starting at
            // 90*i-45 is therefore centred on side i: 0 right, 1 bottom, 2 left, 3 top.
            if (dirStatus[i] == 1) {
                if (isMoveing) {
                    if (mode == MODE_BOTH) {
                        // While dragging in MODE_BOTH the index is a quadrant from calMoveDir. The
                        // 120-degree sweep starting at 90*i-15 is centred on 90*i+45; for example
                        // i=0 spans -15 to 105, around bottom-right.
                        canvas.drawArc(mOutCircleRect, 90 * i + -45 + 30, 90 + 30, false, mPaintStroke);
                    } else {
                        canvas.drawArc(mOutCircleRect, 90 * i + -90 + 45, 90, false, mPaintStroke);
                    }
                } else {
                    canvas.drawArc(mOutCircleRect, 90 * i + -90 + 45, 90, false, mPaintStroke);
                }
            }
        }
    }

    /**
     * Once a drag starts, this position is updated on every handled move, so each callback carries
     * only the change since the previous event.
     */
    float lastX, lastY;
    /**
     * Set once the finger passes touchSlop and kept until up or cancel. It switches onDraw to
     * quadrant arcs and blocks the tap path.
     */
    boolean isMoveing = false;
    /**
     * True when the press landed inside the ring band, which is a condition for treating the
     * release as a tap.
     */
    boolean isPreClick = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                isPreClick = calDownDir(lastX, lastY);
                if (isPreClick) {
                    invalidate();
                }
                // A press within 1.1 times the outer radius is consumed so that the move and up
                // events follow, even when it falls in the inner hole and sets no flag. A press
                // farther out goes on to super.onTouchEvent.
                boolean isOnCircle = Math.hypot(lastX - mOutCircleRect.centerX(), lastY - mOutCircleRect.centerY()) < 1.1f * outCircleRadius;
                if (isOnCircle) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only after the finger has moved touchSlop from the press point.
                // Resetting lastX and lastY at that moment keeps the slop distance out of the
                // first reported delta.
                if (!isMoveing && Math.hypot(event.getX() - lastX, event.getY() - lastY) >= touchSlop) {
                    isMoveing = true;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                if (isMoveing) {
                    calMoveDir(event.getX(), event.getY());
                    invalidate();
                    // Example: a previous event at (100,50) and a current one at (104,47) give
                    // (4,-3). MODE_X then reports (4,0) and MODE_Y reports (0,-3).
                    float moveX = (event.getX() - lastX);
                    float moveY = event.getY() - lastY;
                    if (mListener != null) {
                        if (mode == MODE_X) {
                            moveY = 0;
                        } else if (mode == MODE_Y) {
                            moveX = 0;
                        }
                        mListener.onMoveChanged(moveX, moveY, false);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                //短按视为单击
                if (!isMoveing && isPreClick && event.getEventTime() - event.getDownTime() < 500) {
                    // Needs no drag, a press on the ring and under 500 ms of contact. The checks
                    // run in the order left, right, top, bottom, and each produces a unit step on
                    // one axis.
                    float moveX = 0, moveY = 0;
                    if (dirStatus[DIR_LEFT] == 1) {
                        moveX = -1;
                    } else if (dirStatus[DIR_RIGHT] == 1) {
                        moveX = 1;
                    } else if (dirStatus[DIR_TOP] == 1) {
                        moveY = -1;
                    } else if (dirStatus[DIR_BOTTOM] == 1) {
                        moveY = 1;
                    }
                    if (mListener != null) {
                        mListener.onMoveChanged(moveX, moveY, true);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up events also reach this through the fall-through, so the listener is told that
                // the gesture ended, and whether it was a drag, before the state is cleared.
                if (mListener != null) {
                    mListener.onActionUp(isMoveing);
                }
                isMoveing = false;
                for (int i = 0; i < 4; i++) {
                    dirStatus[i] = 0;
                }
                invalidate();
                isPreClick = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    //按下根据点击位置判断方向
    private boolean calDownDir(float x, float y) {
        // Returns true only for a press inside the ring band. The flag it sets drives both the
        // press highlight and the direction of a later tap.
        for (int i = 0; i < 4; i++) {
            dirStatus[i] = 0;
        }
        float xOffset = x - mOutCircleRect.centerX();
        float yOffset = y - mOutCircleRect.centerY();
        //相对中心点的直线距离
        float distanceCenter = (float) Math.hypot(xOffset, yOffset);
        //小于内圈或者大于外圈
        if (distanceCenter < innerCircleRadius || distanceCenter > outCircleRadius) {
            return false;
        }
        //点击到最中心
        if (xOffset == 0 && yOffset == 0) {
            return false;
        }
        // Single-axis modes look only at the sign of that axis's offset. A press exactly level
        // with the centre on that axis sets no flag but still returns true.
        if (mode == MODE_Y) {
            if (yOffset > 0) {
                dirStatus[DIR_BOTTOM] = 1;
            } else if (yOffset < 0) {
                dirStatus[DIR_TOP] = 1;
            }
            return true;
        } else if (mode == MODE_X) {
            if (xOffset > 0) {
                dirStatus[DIR_RIGHT] = 1;
            } else if (xOffset < 0) {
                dirStatus[DIR_LEFT] = 1;
            }
            return true;
        } else {
            //判断角度
            double tan = yOffset / xOffset;
            double radius = Math.atan(tan);
            int baseAngle = 0;
            // Each branch adds a quadrant base to the atan of the offset ratio within that
            // quadrant, giving 0 to 360 degrees clockwise from the right with screen y pointing
            // down. Example: offset (-10,20) takes the first branch, atan(10/20) is about 26.6,
            // and the angle is about 116.6, which is bottom.
            if (xOffset <= 0 && yOffset >= 0) {
                baseAngle = 90;
                radius = Math.atan((xOffset) * -1 / yOffset);
            } else if (xOffset <= 0 && yOffset <= 0) {
                baseAngle = 180;
                radius = Math.atan((yOffset) * -1 / (xOffset * -1));
            } else if (xOffset >= 0 && yOffset <= 0) {
                baseAngle = 270;
                radius = Math.atan(xOffset / (yOffset * -1));
            } else if (xOffset >= 0 && yOffset >= 0) {
                radius = Math.atan(tan);
            }
            float angle = (float) Math.toDegrees(radius) + baseAngle;
            // Index 0's sector in the loop covers -45 to 45, so angles from 315 to 360 are mapped
            // to the right here.
            if (angle >= 360 - 45 && angle <= 360) {
                dirStatus[DIR_RIGHT] = 1;
                return true;
            }
            // Sector i spans 90*i-45 to 90*i+45. An angle exactly on a boundary goes to the lower
            // index because the loop stops at the first match.
            for (int index = DIR_RIGHT; index <= DIR_TOP; index++) {
                if (angle >= 90 * index - 45 && angle <= 90 * index + 45) {
                    dirStatus[index] = 1;
                    break;
                }
            }
            return true;
        }
    }

    //移动根据点击位置判断方向
    private boolean calMoveDir(float x, float y) {
        // No ring-band check is made here, so the highlight follows the finger anywhere. In
        // MODE_BOTH the offset signs pick a quadrant: 0 bottom-right, 1 bottom-left, 2 top-left, 3
        // top-right.
        for (int i = 0; i < 4; i++) {
            dirStatus[i] = 0;
        }
        float xOffset = x - mOutCircleRect.centerX();
        float yOffset = y - mOutCircleRect.centerY();
        if (mode == MODE_Y) {
            if (yOffset > 0) {
                dirStatus[DIR_BOTTOM] = 1;
            } else if (yOffset < 0) {
                dirStatus[DIR_TOP] = 1;
            }
        } else if (mode == MODE_X) {
            if (xOffset > 0) {
                dirStatus[DIR_RIGHT] = 1;
            } else if (xOffset < 0) {
                dirStatus[DIR_LEFT] = 1;
            }
        } else {
            // A zero offset matches the first branch that allows it; for example (0,-5), straight
            // above the centre, is taken as left-top.
            if (xOffset <= 0 && yOffset >= 0) {
                dirStatus[DIR_BOTTOM_LEFT] = 1;
            } else if (xOffset <= 0 && yOffset <= 0) {
                dirStatus[DIR_LEFT_TOP] = 1;
            } else if (xOffset >= 0 && yOffset <= 0) {
                dirStatus[DIR_TOP_RIGHT] = 1;
            } else if (xOffset >= 0 && yOffset >= 0) {
                dirStatus[DIR_RIGHT_BOTTOM] = 1;
            }
        }
        return true;
    }

    /**
     * May be null; every callback site checks it first.
     */
    IChangeListener mListener;

    public void setListener(IChangeListener mListener) {
        this.mListener = mListener;
    }

    public interface IChangeListener {
        /**
         * The offsets are pixel deltas when isSingle is false and unit steps of -1, 0 or 1 when it
         * is true.
         */
        void onMoveChanged(float offsetX, float offsetY, boolean isSingle);

        /**
         * Empty default, so a listener only has to implement onMoveChanged.
         */
        default void onActionUp(boolean isMoving) {

        }

    }

}
