/*
 * Draws an editable tone curve: a rounded gradient background, four channel curves (combined, red,
 * green, blue), a dashed snapshot of the selected curve's earlier shape, and handles for the
 * selected curve's points. refreshCurve loads unit-space points from TicksColorCurve, and
 * rebuildPath maps them to view coordinates, samples them with CurveRoule.splineInterpolate and
 * traces the result as a polyline. Dragging an inner handle updates both its view and unit
 * coordinates, rebuilds the path and reports the live point list through ICurveCallBack.
 * mDrawRectF is first set by resetData from onSizeChanged; onDraw and onTouchEvent read it
 * directly and rebuildPath does nothing until it exists.
 */
package com.brareto.effectui.normalview.colorcurve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import com.brareto.effectui.normalview.bean.PointF;
import com.brareto.wallpaper.widget.DrawUtil;
import com.brareto.utils_standard.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此View的 0,0 点 为自身view在父view中的左边坐标，而非该view 的origin
 * <p>
 */

public class EffectCurveView extends View {

    /**
     * Extra width added to the drawing area in every unit/view conversion, hit test and
     * background.
     */
    private float scaleBigPiexl = 0f;
    /**
     * onDraw shifts the canvas left by this amount and onTouchEvent adds it back to the touch x,
     * so hit tests use content coordinates.
     */
    private float scaleOffsetX = 0;
    private boolean openWholePreview = false;

    private float cirleRadius;
    /**
     * Distance a touch must travel from the down position before a drag starts moving a point.
     */
    float touchSlop;
    float minTouchSlop;

    public float mViewWidth;
    public float mViewHeight;

    private float dpSize;
    private Paint mPaintBg;
    private Paint mPaintLine;
    private RectF mDrawRectF;

    private ICurveCallBack mCallBack;

    public interface ICurveCallBack {

        void onRefreshNewPoints(List<PointF> newPoints);

    }

    public void setCallBack(ICurveCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * typeIndex is 0 for the combined curve and 1 to 3 for red, green and blue; pointFList holds
     * unit coordinates with cached view positions, and linePath is in view coordinates.
     */
    class LineInfo {
        int typeIndex;
        int lineColor = Color.WHITE;
        Path linePath = new Path();
        List<PointF> pointFList = new ArrayList<>();
    }

    /**
     * Indexed by colour channel: refreshCurve relies on the order in which initAllLines adds the
     * four lines.
     */
    List<LineInfo> mLineList = new ArrayList<>();
    int mSelectChannalIndex = 0;

    /**
     * The selected line, whose points are drawn and draggable; until refreshCurve runs it is a
     * placeholder outside mLineList.
     */
    LineInfo mCurLineInfo;
    /**
     * Snapshot drawn dashed; copy shares its point list with the source but copies the path
     * geometry, so the dashed shape stays frozen while points move.
     */
    LineInfo mPreLineInfo;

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
        // One dp in pixels, used as the stroke width.
        dpSize = getContext().getResources().getDisplayMetrics().density * 1;
        minTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(dpSize);
        mPaintLine.setColor(0xBbFFFFFF);

        mPaintBg = new Paint();
        mPaintBg.setStyle(Paint.Style.FILL);

        // Placeholders keep onDraw and resetData from dereferencing null before the first
        // refreshCurve.
        mCurLineInfo = new LineInfo();
        mPreLineInfo = new LineInfo();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(-scaleOffsetX, 0f);

        // The gradient spans the draw rect plus the extra width and is rebuilt on every draw.
        Shader shader = new LinearGradient(0, 0, mDrawRectF.right + scaleBigPiexl, mDrawRectF.height(),
                new int[]{0x23FFFFFF, 0x0FFFFFFF}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mPaintBg.setShader(shader);

        float x1 = mDrawRectF.left;
        float y1 = mDrawRectF.top;
        float x2 = mDrawRectF.right + scaleBigPiexl;
        float y2 = mDrawRectF.bottom;

        float cornerRadius = cirleRadius;
        canvas.drawRoundRect(x1, y1, x2, y2, cornerRadius, cornerRadius, mPaintBg);
        // Clearing the shader lets drawPoints fill handles with a plain colour.
        mPaintBg.setShader(null);
        // Drawing order puts the dashed snapshot at the back, the channel curves over it, and the
        // handles on top.
        if (mPreLineInfo != null) {
            drawPreCurve(canvas, mPreLineInfo);
        }

        int lineSize = mLineList.size();
        for (int i = 0; i < lineSize; i++) {
            drawCurve(canvas, mLineList.get(i));
        }
        drawPoints(canvas, mCurLineInfo);
        canvas.restore();
    }


    private void drawPreCurve(Canvas canvas, LineInfo lineInfo) {
        // setAlpha after setColor overrides the colour's alpha; the path effect is cleared
        // afterwards so later solid curves are not dashed.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]
                {SizeUtils.dp2px(6), SizeUtils.dp2px(4)}, 0);
        mPaintLine.setPathEffect(dashPathEffect);
        mPaintLine.setStrokeWidth(dpSize);
        mPaintLine.setColor(0xff888888);
        mPaintLine.setAlpha(0xc8);
        canvas.drawPath(lineInfo.linePath, mPaintLine);
        mPaintLine.setPathEffect(null);
    }

    private void drawCurve(Canvas canvas, LineInfo lineInfo) {
        mPaintLine.setStrokeWidth(dpSize);
        // setColor also resets alpha, undoing any dimming applied to the previous line.
        mPaintLine.setColor(lineInfo.lineColor);
        // With the combined curve selected every other curve is dimmed; with a colour channel
        // selected only the combined curve is dimmed.
        if (mCurLineInfo.typeIndex == 0 && lineInfo != mCurLineInfo) {
            mPaintLine.setAlpha(0x80);
        } else if (mCurLineInfo.typeIndex != 0 && lineInfo.typeIndex == 0) {
            mPaintLine.setAlpha(0x80);
        }
        canvas.drawPath(lineInfo.linePath, mPaintLine);
    }

    private void copy(LineInfo src, LineInfo dst) {
        dst.pointFList = src.pointFList;
        dst.linePath.set(src.linePath);
        dst.typeIndex = src.typeIndex;
    }

    /**
     * Handles are drawn only for the selected line, at 1.5 times the corner radius.
     */
    private void drawPoints(Canvas canvas, LineInfo lineInfo) {
        if (lineInfo == mCurLineInfo) {
            for (int i = 0, n = lineInfo.pointFList.size(); i < n; i++) {
                PointF point = lineInfo.pointFList.get(i);
                mPaintBg.setColor(Color.WHITE);
                canvas.drawCircle(point.viewX, point.viewY, cirleRadius * 1.5f, mPaintBg);
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        resetData();
    }

    /**
     * The first call builds all four lines; later calls replace only the selected channel's
     * points, then the selection and the dashed snapshot are reset to that line.
     */
    public void refreshCurve(TicksColorCurve curve) { // PointF 都是基于自身view的
        mSelectChannalIndex = curve.getColorChannelIndex();
        if (mLineList.size() == 0) {
            initAllLines(curve);
        } else {
            // The channel index doubles as the list index, so it must be 0 to 3.
            LineInfo info = mLineList.get(curve.getColorChannelIndex());
            info.pointFList = TicksColorCurve.floatArrToPoints(
                    curve.getPointsArr(curve.getColorChannelIndex()));
            rebuildPath(info);
        }
        mCurLineInfo = mLineList.get(curve.getColorChannelIndex());
        copy(mCurLineInfo, mPreLineInfo);
        invalidate();
    }

    private void initAllLines(TicksColorCurve curve) {
        LineInfo lineInfo1 = new LineInfo();
        lineInfo1.typeIndex = 0;
        lineInfo1.lineColor = Color.WHITE;
        lineInfo1.pointFList = TicksColorCurve.floatArrToPoints(curve.getRgb());
        rebuildPath(lineInfo1);
        mLineList.add(lineInfo1);

        LineInfo lineInfo2 = new LineInfo();
        lineInfo2.typeIndex = 1;
        lineInfo2.lineColor = Color.RED;
        lineInfo2.pointFList = TicksColorCurve.floatArrToPoints(curve.getR());
        rebuildPath(lineInfo2);
        mLineList.add(lineInfo2);

        LineInfo lineInfo3 = new LineInfo();
        lineInfo3.typeIndex = 2;
        lineInfo3.lineColor = Color.GREEN;
        lineInfo3.pointFList = TicksColorCurve.floatArrToPoints(curve.getG());
        rebuildPath(lineInfo3);
        mLineList.add(lineInfo3);

        LineInfo lineInfo4 = new LineInfo();
        lineInfo4.typeIndex = 3;
        lineInfo4.lineColor = Color.BLUE;
        lineInfo4.pointFList = TicksColorCurve.floatArrToPoints(curve.getB());
        rebuildPath(lineInfo4);
        mLineList.add(lineInfo4);
    }

    private void resetData() {
        // Captures the previous visible area before mDrawRectF is replaced, so the dashed path can
        // be remapped.
        RectF oldShowRect = mDrawRectF == null ? null : new RectF(mDrawRectF.left, mDrawRectF.top, mDrawRectF.left + getShowWidth(), mDrawRectF.bottom);
        //圆角矩形
        float drawHeight = (mViewHeight - getPaddingBottom() - getPaddingTop());
        // Whole-preview mode trims 30% of the padded height from top and bottom: a drawable height
        // of 100 leaves a 40-tall rect.
        if (openWholePreview) {
            mDrawRectF = new RectF();
            mDrawRectF.left = getPaddingLeft();
            mDrawRectF.right = (mViewWidth - getPaddingRight());
            mDrawRectF.top = getPaddingTop() + drawHeight * 0.3f;
            mDrawRectF.bottom = (mViewHeight - getPaddingBottom()) - drawHeight * 0.3f;
        } else {
            mDrawRectF = new RectF();
            mDrawRectF.left = getPaddingLeft();
            mDrawRectF.right = (mViewWidth - getPaddingRight());
            mDrawRectF.top = (getPaddingTop());
            mDrawRectF.bottom = (mViewHeight - getPaddingBottom());
        }
        // Used as background corner radius, handle size and, in onTouchEvent, the basis of the hit
        // range.
        cirleRadius = SizeUtils.dp2px(7);

        for (LineInfo info : mLineList) {
            rebuildPath(info);
        }
        // Gives an empty selected line three default points first, so the rebuild below has
        // something to sample.
        checkLinePointsValid(mCurLineInfo);
        // Rebuilt separately because the selected line may be the placeholder outside mLineList or
        // may just have received default points.
        rebuildPath(mCurLineInfo);
        // The dashed preview keeps its shape and is mapped onto the new rect.
        if (oldShowRect == null || oldShowRect.isEmpty()) {
            copy(mCurLineInfo, mPreLineInfo);
        } else {
            Matrix matrix = new Matrix();
            // FILL scales x and y independently, so the snapshot is stretched onto the new area.
            matrix.setRectToRect(oldShowRect, new RectF(mDrawRectF.left, mDrawRectF.top, mDrawRectF.left + getShowWidth(), mDrawRectF.bottom), Matrix.ScaleToFit.FILL);
            mPreLineInfo.linePath.transform(matrix);
        }
    }

    private void checkLinePointsValid(LineInfo lineInfo) {
        // Null or empty lists get (0,0), (0.5,0.5), (1,1), the identity line.
        if (lineInfo.pointFList == null || lineInfo.pointFList.size() == 0) {
            lineInfo.pointFList = new ArrayList<>();
            PointF point = new PointF(0, 0);
            lineInfo.pointFList.add(point);
            point = new PointF(0.5f, 0.5f);
            lineInfo.pointFList.add(point);
            point = new PointF(1f, 1f);
            lineInfo.pointFList.add(point);
        }
    }

    private void rebuildPath(LineInfo lineInfo) {
        if (mDrawRectF == null) {
            return;
        }
        lineInfo.linePath.reset();
        Path path = new Path();
        if (lineInfo.pointFList.size() > 0) {
            // Writes fresh view coordinates into every point, which onTouchEvent hit-tests
            // against.
            for (PointF center : lineInfo.pointFList) {
                convertToViewPos(center);
            }
            // 通过point 点集 获取插值后的数据
            float[] arr = CurveRoule.splineInterpolate(lineInfo.pointFList);
            // x runs over i / 256, so the last sample sits at 255/256 (about 0.996), not at 1.
            for (int i = 0; i < arr.length; i++) { // (0,0)为根坐标系(无缩放前)的坐标
                if (i == 0) {
                    path.moveTo(i * 1.0f / arr.length, arr[i] / 255f);
                    lineInfo.linePath.moveTo(getViewX(i * 1.0f / arr.length),
                            getViewY(arr[i] / 255f));
                } else {
                    lineInfo.linePath.lineTo(getViewX(i * 1.0f / arr.length),
                            getViewY(arr[i] / 255f));
                    path.lineTo(i * 1.0f / arr.length, arr[i] / 255f);
                }
            }
        }
        // Built from the unit-space copy of the curve, not the view-space path.
        pathInterpolator = new PathInterpolatorApi14(path);
    }

    Interpolator pathInterpolator;

    private float getShowWidth() {
        return mDrawRectF.width() + scaleBigPiexl;
    }

    PointF touchPoint;
    float lastDownX;
    float lastDownY;
    boolean isMoving;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchPoint = null;

                float clickX = event.getX() + scaleOffsetX;
                float clickY = event.getY();
                float clickRange = cirleRadius * 2.2f;

                // Accepts touches from the rect's left edge to its right edge plus one handle
                // radius and the extra width.
                if (clickX >= mDrawRectF.left && clickX <= mDrawRectF.right + cirleRadius + scaleBigPiexl) {
                    // Scans from the last point backwards, so later points win when handles
                    // overlap; the hit range is 2.2 times the radius.
                    for (int i = mCurLineInfo.pointFList.size() - 1; i >= 0; i--) {
                        PointF p = mCurLineInfo.pointFList.get(i);
                        if (DrawUtil.getDistance(clickX, clickY, p.viewX, p.viewY) <= clickRange) {
                            touchPoint = p;

                            // Stops the parent from intercepting the gesture once a handle is
                            // grabbed.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                            break;
                        }
                    }

                }

                if (touchPoint == null) {
                    // Returning false for a down event means the view gets no more events from
                    // this gesture.
                    return false;
                }

                // Stores raw x without the scroll offset; move deltas also use raw x, so the
                // offset cancels out.
                lastDownX = event.getX();
                lastDownY = clickY;
            }
            break;
            case MotionEvent.ACTION_MOVE: {

                if (touchPoint != null) {
                    // The snapshot is taken when the drag starts, so the dashed line shows the
                    // shape before this drag.
                    if (!isMoving && Math.hypot(event.getX() - lastDownX, event.getY() - lastDownY) >= touchSlop) {
                        isMoving = true;
                        copy(mCurLineInfo, mPreLineInfo);
                    }

                    int index = mCurLineInfo.pointFList.indexOf(touchPoint);
                    // Only inner points move; the first and last points stay fixed, and an index
                    // of -1 is excluded too.
                    if (isMoving && index > 0 && index < mCurLineInfo.pointFList.size() - 1) {

                        PointF before = mCurLineInfo.pointFList.get(index - 1);
                        PointF after = mCurLineInfo.pointFList.get(index + 1);

                        // The first applied step also includes the distance covered while still
                        // under the slop, since lastDown is not updated before moving starts.
                        touchPoint.viewX += (event.getX() - lastDownX);
                        touchPoint.viewY += (event.getY() - lastDownY);

                        // Keeps the point at least 1 px inside its neighbours so x stays strictly
                        // increasing for the spline; only one side is corrected per event.
                        if (touchPoint.viewX - before.viewX < 1f) {
                            touchPoint.viewX = before.viewX + 1f;
                        } else if (after.viewX - touchPoint.viewX < 1f) {
                            touchPoint.viewX = after.viewX - 1f;
                        }

                        if (touchPoint.viewY < mDrawRectF.top) {
                            touchPoint.viewY = mDrawRectF.top;
                        } else if (touchPoint.viewY > mDrawRectF.bottom) {
                            touchPoint.viewY = mDrawRectF.bottom;
                        }
                        // 根据view坐标反推出单位坐标
                        touchPoint.x = getUnitX(touchPoint.viewX);
                        touchPoint.y = getUnitY(touchPoint.viewY);

                        rebuildPath(mCurLineInfo);
                        invalidate();
                        // The callback receives the live list, not a copy.
                        if (mCallBack != null) {
                            mCallBack.onRefreshNewPoints(mCurLineInfo.pointFList);
                        }
                        lastDownX = event.getX();
                        lastDownY = event.getY();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // touchPoint stays set here; the next down event clears it.
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                isMoving = false;
            }
            break;
        }
        // Every event except an unhandled down is consumed.
        return true;
    }

    private float getViewX(float unitX) {
        // For left 10, width 200 and no extra width, unit 0.5 maps to 110.
        return mDrawRectF.left + (mDrawRectF.width() + scaleBigPiexl) * unitX;
    }

    private float getViewY(float unitY) {
        // y is flipped: unit 0 sits on the bottom edge and unit 1 on the top.
        return mDrawRectF.bottom - mDrawRectF.height() * unitY;
    }

    private float getUnitX(float viewX) {
        return (viewX - mDrawRectF.left) / (mDrawRectF.width() + scaleBigPiexl);
    }

    private void convertToViewPos(PointF p) {
        p.viewX = getViewX(p.x);
        p.viewY = getViewY(p.y);
    }

    private float getUnitY(float viewY) {
        // Inverse of getViewY: with bottom 300 and height 200, viewY 200 maps back to 0.5.
        return (mDrawRectF.bottom - viewY) / mDrawRectF.height();
    }
}
