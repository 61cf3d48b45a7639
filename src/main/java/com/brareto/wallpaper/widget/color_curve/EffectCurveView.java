/*
 * Draws editable tone curves for four channels (combined RGB, red, green, blue) and lets the user
 * drag control points of the selected one. refreshCurve loads points from a TicksColorCurve,
 * rebuildPath turns each line's unit-space points into a spline polyline in view pixels, and
 * onDraw paints the background, a dashed snapshot of the selected curve, all curves, then the
 * selected curve's handles. A layout pass must come first, because onSizeChanged creates the draw
 * rectangle that every coordinate conversion reads. A drag moves one interior point, rebuilds the
 * path and reports the live point list through ICurveCallBack.
 */
package com.brareto.wallpaper.widget.color_curve;

import com.brareto.effectui.normalview.bean.PointF;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.wallpaper.widget.DrawUtil;

import java.util.ArrayList;
import java.util.List;

public class EffectCurveView extends View {
    private Paint mPaintLine;
    private Paint mPaintBg;
    public float mViewWidth;
    public float mViewHeight;
    /**
     * Extra width in pixels added to the drawing area's x extent; getShowWidth, the background and
     * the hit test all include it.
     */
    private float scaleBigPiexl = 0;
    /**
     * Horizontal canvas shift: onDraw translates by its negative and touch x adds it back, so hits
     * line up with drawn positions.
     */
    private float scaleOffsetX = 0;
    /**
     * Null until the first onSizeChanged; rebuildPath returns early while it is null.
     */
    private RectF mDrawRectF;
    private float cirleRadius;
    private float dpSize;
    private boolean openWholePreview = false;
    /**
     * Filled by initAllLines in channel order, so a channel index doubles as the list index.
     */
    List<LineInfo> mLineList = new ArrayList<>();
    /**
     * Snapshot drawn dashed; it is retaken when a channel is refreshed and when a drag starts, so
     * it shows the shape before the edit.
     */
    LineInfo mPreLineInfo;
    LineInfo mCurLineInfo;
    private ICurveCallBack mCallBack;
    Interpolator pathInterpolator;
    int mSelectChannalIndex = 0;
    /**
     * The control point hit on the last ACTION_DOWN; moves edit this same object inside the
     * current line's list.
     */
    PointF touchPoint;
    float minTouchSlop;
    float touchSlop;
    float lastDownX, lastDownY;
    boolean isMoving;

    public EffectCurveView(Context context) {
        super(context);
        init(context);
    }

    public EffectCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EffectCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dpSize = getContext().getResources().getDisplayMetrics().density * 1.0f;
        minTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(dpSize);
        mPaintLine.setColor(0xBBFFFFFF);
        mPaintBg = new Paint();
        mPaintBg.setStyle(Paint.Style.FILL);
        mCurLineInfo = new LineInfo();
        mPreLineInfo = new LineInfo();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(-scaleOffsetX, 0);
        LinearGradient lg = new LinearGradient(0, 0, mDrawRectF.right + scaleBigPiexl, mDrawRectF.height(), new int[]{0x23FFFFFF, 0x0FFFFFFF}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mPaintBg.setShader(lg);
        canvas.drawRoundRect(mDrawRectF.left, mDrawRectF.top, mDrawRectF.right + scaleBigPiexl, mDrawRectF.bottom, cirleRadius, cirleRadius, mPaintBg);
        // Cleared so the handle circles drawn later with the same paint are solid white instead of
        // gradient-filled.
        mPaintBg.setShader(null);
        if (mPreLineInfo != null) {
            drawPreCurve(canvas, mPreLineInfo);
        }
        int count = mLineList.size();
        for (int i = 0; i < count; i++) {
            drawCurve(canvas, mLineList.get(i));
        }
        drawPoints(canvas, mCurLineInfo);
        canvas.restore();
    }

    private void drawPreCurve(Canvas canvas, LineInfo info) {
        // Dashes of 6 dp on and 4 dp off; the effect is removed at the end so later curves on the
        // shared paint stay solid.
        PathEffect pathEffect = new DashPathEffect(new float[]{SizeUtils.dp2px(6), SizeUtils.dp2px(4)}, 0);
        mPaintLine.setPathEffect(pathEffect);
        mPaintLine.setStrokeWidth(dpSize);
        mPaintLine.setColor(0xFF888888);
        mPaintLine.setAlpha(200);
        canvas.drawPath(info.linePath, mPaintLine);
        mPaintLine.setPathEffect(null);
    }

    private void drawCurve(Canvas canvas, LineInfo info) {
        mPaintLine.setStrokeWidth(dpSize);
        // setColor also resets alpha from the colour, so dimming from the previous curve does not
        // carry over. With RGB selected, every channel curve is drawn at half alpha; with a single
        // channel selected, only the RGB curve is dimmed.
        mPaintLine.setColor(info.lineColor);
        if (mCurLineInfo.typeIndex == TicksColorCurve.COLOR_INDEX_RGB) {
            if (info != mCurLineInfo) {
                mPaintLine.setAlpha(0x80);
            }
        } else if (mCurLineInfo.typeIndex != TicksColorCurve.COLOR_INDEX_RGB) {
            if (info.typeIndex == TicksColorCurve.COLOR_INDEX_RGB) {
                mPaintLine.setAlpha(0x80);
            }
        }
        canvas.drawPath(info.linePath, mPaintLine);
    }

    /**
     * Shares the point list by reference but copies the path contents, so later rebuilds of the
     * source path leave the snapshot's outline unchanged.
     */
    private void copy(LineInfo oldInfo, LineInfo newInfo) {
        newInfo.pointFList = oldInfo.pointFList;
        newInfo.linePath.set(oldInfo.linePath);
        newInfo.typeIndex = oldInfo.typeIndex;
    }

    private void drawPoints(Canvas canvas, LineInfo info) {
        // Handles are drawn only for the selected line, each with a radius of 1.5 × cirleRadius.
        if (info == mCurLineInfo) {
            for (int i = 0, count = info.pointFList.size(); i < count; i++) {
                PointF pointF = info.pointFList.get(i);
                mPaintBg.setColor(Color.WHITE);
                float radius = cirleRadius * 1.5f;
                canvas.drawCircle(pointF.viewX, pointF.viewY, radius, mPaintBg);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // resetData rebuilds the rectangle and remaps every path to the new size.
        resetData();
    }

    public void refreshCurve(TicksColorCurve ticksColorCurve) {
        mSelectChannalIndex = ticksColorCurve.getColorChannelIndex();
        // The first call builds all four lines; later calls only reload the selected channel's
        // points from the model.
        if (mLineList.size() == 0) {
            initAllLines(ticksColorCurve);
        } else {
            LineInfo lineInfo = mLineList.get(ticksColorCurve.getColorChannelIndex());
            lineInfo.pointFList = TicksColorCurve.floatArrToPoints(ticksColorCurve.getPointsArr(ticksColorCurve.getColorChannelIndex()));
            rebuildPath(lineInfo);
        }
        mCurLineInfo = mLineList.get(ticksColorCurve.getColorChannelIndex());
        // Snapshotting after the switch makes the dashed preview coincide with the selected curve
        // until the next drag.
        copy(mCurLineInfo, mPreLineInfo);
        invalidate();
    }

    /**
     * Adding RGB, R, G, B in that order matches COLOR_INDEX_* values 0–3, which refreshCurve
     * relies on when it indexes mLineList.
     */
    private void initAllLines(TicksColorCurve ticksColorCurve) {
        LineInfo rgb = new LineInfo();
        rgb.typeIndex = TicksColorCurve.COLOR_INDEX_RGB;
        rgb.lineColor = Color.WHITE;
        rgb.pointFList = TicksColorCurve.floatArrToPoints(ticksColorCurve.getRgb());
        rebuildPath(rgb);
        mLineList.add(rgb);

        LineInfo red = new LineInfo();
        red.typeIndex = TicksColorCurve.COLOR_INDEX_R;
        red.lineColor = Color.RED;
        red.pointFList = TicksColorCurve.floatArrToPoints(ticksColorCurve.getR());
        rebuildPath(red);
        mLineList.add(red);

        LineInfo green = new LineInfo();
        green.typeIndex = TicksColorCurve.COLOR_INDEX_G;
        green.lineColor = Color.GREEN;
        green.pointFList = TicksColorCurve.floatArrToPoints(ticksColorCurve.getG());
        rebuildPath(green);
        mLineList.add(green);

        LineInfo blue = new LineInfo();
        blue.typeIndex = TicksColorCurve.COLOR_INDEX_B;
        blue.lineColor = Color.BLUE;
        blue.pointFList = TicksColorCurve.floatArrToPoints(ticksColorCurve.getB());
        rebuildPath(blue);
        mLineList.add(blue);
    }

    /**
     * 重置内部所有坐标点的绘制初始化
     */
    private void resetData() {
        // Captured before mDrawRectF is replaced, so the old visible area can serve as the source
        // for remapping the preview.
        RectF oldShowRect = mDrawRectF == null ? null : new RectF(mDrawRectF.left, mDrawRectF.top, mDrawRectF.left + getShowWidth(), mDrawRectF.bottom);
        float drawHeight = mViewHeight - getPaddingBottom() - getPaddingTop();
        if (openWholePreview) {
            mDrawRectF = new RectF();
            mDrawRectF.left = getPaddingLeft();
            mDrawRectF.right = mViewWidth - getPaddingRight();
            mDrawRectF.top = getPaddingTop() + drawHeight * 0.3f;
            mDrawRectF.bottom = mViewHeight - getPaddingBottom() - drawHeight * 0.3f;
        } else {
            mDrawRectF = new RectF();
            mDrawRectF.left = getPaddingLeft();
            mDrawRectF.right = mViewWidth - getPaddingRight();
            mDrawRectF.top = getPaddingTop();
            mDrawRectF.bottom = mViewHeight - getPaddingBottom();
        }
        cirleRadius = SizeUtils.dp2px(7);
        // Every line's path is rebuilt; only the selected line gets default points here. The
        // dashed preview keeps its shape and is mapped onto the new rect.
        for (LineInfo info : mLineList) {
            rebuildPath(info);
        }
        checkLinePointsValid(mCurLineInfo);
        rebuildPath(mCurLineInfo);
        if (oldShowRect == null || oldShowRect.isEmpty()) {
            copy(mCurLineInfo, mPreLineInfo);
        } else {
            // Maps the old visible rectangle onto the new one, scaling x and y independently, so
            // the dashed preview keeps its shape relative to the area.
            Matrix matrix = new Matrix();
            matrix.setRectToRect(oldShowRect, new RectF(mDrawRectF.left, mDrawRectF.top, mDrawRectF.left + getShowWidth(), mDrawRectF.bottom), Matrix.ScaleToFit.FILL);
            mPreLineInfo.linePath.transform(matrix);
        }
    }

    /**
     * A null or empty list becomes the diagonal (0,0), (0.5,0.5), (1,1).
     */
    private void checkLinePointsValid(LineInfo lineInfo) {
        if (lineInfo.pointFList == null || lineInfo.pointFList.size() == 0) {
            lineInfo.pointFList = new ArrayList<>();
            PointF point = new PointF(0, 0);
            lineInfo.pointFList.add(point);
            point = new PointF(0.5f, 0.5f);
            lineInfo.pointFList.add(point);
            point = new PointF(1, 1);
            lineInfo.pointFList.add(point);
        }
    }

    private void rebuildPath(LineInfo lineInfo) {
        if (mDrawRectF == null) {
            return;
        }
        lineInfo.linePath.reset();
        Path path = new Path();
        // Each control point caches its view position here; hit testing and handle drawing read
        // those cached values.
        if (lineInfo.pointFList.size() > 0) {
            for (PointF p : lineInfo.pointFList) {
                convertToViewPos(p);
            }
            float[] values = CurveRoule.splineInterpolate(lineInfo.pointFList);
            // The x values run over i/256, so the 256 samples span x = 0 to 255/256; a sample of
            // 255 maps to unit y 1, which is the rectangle's top.
            for (int i = 0; i < values.length; i++) {
                if (i == 0) {
                    path.moveTo(1.0f * i / values.length, values[i] / 255);
                    lineInfo.linePath.moveTo(getViewX(1.0f * i / values.length), getViewY(values[i] / 255));
                } else {
                    lineInfo.linePath.lineTo(getViewX(1.0f * i / values.length), getViewY(values[i] / 255));
                    path.lineTo(1.0f * i / values.length, values[i] / 255);
                }

            }
        }
        // The same curve in unit space, not pixels, is wrapped in an interpolator.
        pathInterpolator = new PathInterpolatorApi14(path);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchPoint = null;
                float x = event.getX() + scaleOffsetX;
                float y = event.getY();
                float touchMin = cirleRadius * 2.2f;
                // Points are searched from last to first, so the later one wins where handles
                // overlap; a hit is any point within 2.2 × cirleRadius.
                if (x >= mDrawRectF.left && x <= mDrawRectF.right + cirleRadius + scaleBigPiexl) {
                    for (int i = mCurLineInfo.pointFList.size() - 1; i >= 0; i--) {
                        PointF pointF = mCurLineInfo.pointFList.get(i);
                        float distance = DrawUtil.getDistance(x, y, pointF.viewX, pointF.viewY);
                        if (distance <= touchMin) {
                            touchPoint = pointF;
                            // Stops a scrolling parent from taking over the gesture once a handle
                            // is grabbed.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                            break;
                        }
                    }
                }
                if (touchPoint == null) {
                    // Returning false for ACTION_DOWN means this view receives no further events
                    // of the gesture.
                    return false;
                }
                lastDownX = event.getX();
                lastDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchPoint != null) {
                    // A drag begins only after the finger moves touchSlop from the recorded
                    // position; at that moment the pre-drag shape is saved as the dashed preview.
                    if (!isMoving && Math.hypot(event.getX() - lastDownX, event.getY() - lastDownY) >= touchSlop) {
                        isMoving = true;
                        copy(mCurLineInfo, mPreLineInfo);
                    }
                    int indexOf = mCurLineInfo.pointFList.indexOf(touchPoint);
                    // The first and last points are never moved, so the curve's x ends stay fixed.
                    if (isMoving && (indexOf > 0 && indexOf < mCurLineInfo.pointFList.size() - 1)) {
                        PointF prePoint = mCurLineInfo.pointFList.get(indexOf - 1);
                        PointF nextPoint = mCurLineInfo.pointFList.get(indexOf + 1);
                        // Deltas are taken from the previous applied event, because lastDownX/Y
                        // are updated after each move that is applied.
                        touchPoint.viewX += (event.getX() - lastDownX);
                        touchPoint.viewY += (event.getY() - lastDownY);

                        // Keeps x at least 1 px from each neighbour so x stays strictly
                        // increasing, which the spline's division by x differences needs; only one
                        // side is corrected per event.
                        if (touchPoint.viewX - prePoint.viewX < 1) {
                            touchPoint.viewX = prePoint.viewX + 1;
                        } else if (nextPoint.viewX - touchPoint.viewX < 1) {
                            touchPoint.viewX = nextPoint.viewX - 1;
                        }
                        if (touchPoint.viewY < mDrawRectF.top) {
                            touchPoint.viewY = mDrawRectF.top;
                        } else if (touchPoint.viewY > mDrawRectF.bottom) {
                            touchPoint.viewY = mDrawRectF.bottom;
                        }
                        // Unit coordinates are written back for the model and the callback; with
                        // left 10 and show width 200, viewX 110 gives 0.5.
                        touchPoint.x = getUnitX(touchPoint.viewX);
                        touchPoint.y = getUnitY(touchPoint.viewY);
                        rebuildPath(mCurLineInfo);
                        invalidate();
                        if (mCallBack != null) {
                            // Passes the current line's live list, the same object the view keeps
                            // editing.
                            mCallBack.onRefreshNewPoints(mCurLineInfo.pointFList);
                        }
                        lastDownX = event.getX();
                        lastDownY = event.getY();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Up and cancel both release the parent's intercept lock and end the drag state.
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                isMoving = false;
                break;
            }
        }
        return true;
    }

    private float getShowWidth() {
        return mDrawRectF.width() + scaleBigPiexl;
    }

    private void convertToViewPos(PointF point) {
        point.viewX = getViewX(point.x);
        point.viewY = getViewY(point.y);
    }

    public void setCallBack(ICurveCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    public interface ICurveCallBack {
        void onRefreshNewPoints(List<PointF> pointFList);
    }

    private float getViewX(float unitX) {
        return mDrawRectF.left + getShowWidth() * unitX;
    }

    private float getViewY(float unitY) {
        // Y is flipped: unit 0 is the rectangle's bottom and 1 its top; with bottom 210 and height
        // 200, unit 0.25 gives 160.
        return mDrawRectF.bottom - mDrawRectF.height() * unitY;
    }

    private float getUnitX(float viewX) {
        return (viewX - mDrawRectF.left) / getShowWidth();
    }

    private float getUnitY(float viewY) {
        return (mDrawRectF.bottom - viewY) / mDrawRectF.height();
    }

    /**
     * One drawn curve: its channel, stroke colour, spline polyline in view pixels, and unit-space
     * control points that also cache their view positions.
     */
    class LineInfo {
        int typeIndex;
        int lineColor = Color.WHITE;
        Path linePath = new Path();
        List<PointF> pointFList = new ArrayList<>();
    }
}
