/*
 * Draws a rounded horizontal gradient bar over a checkerboard, with a pin for each color stop
 * along its bottom edge, and turns touches into edit requests. setColor stores the caller's
 * GradualColorInfo list and calls refreshColors, which copies colors and positions into arrays and
 * rebuilds each pin's rectangle and delete circle. refreshColors reads mPanelRectF, so it depends
 * on onSizeChanged having run. In onTouchEvent, a press on a pin selects it, dragging past touch
 * slop moves it, a tap reports a color change, a press on a delete circle removes a stop, and a
 * press elsewhere asks to add one. Adds, color changes and deletes are reported through
 * OnColorChangedListener, and the stop arrays change only when setColor or refreshColors rebuilds
 * them; a drag writes its new position straight into mPositions.
 */
package com.brareto.effectui.normalview.color_gradual_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brareto.effectui.R;
import com.brareto.effectui.normalview.AlphaPatternDrawable;
import com.brareto.utils_standard.util.SizeUtils;

import java.util.ArrayList;

/**
 * 渐变色编辑的控件
 */
public class ColorGradualSettingView extends View {

    // 渐变色着色器
    LinearGradient mSatShader;

    /**
     * White fill with a soft drop shadow, used both for the pin bitmaps and for the delete circle
     * backgrounds.
     */
    private Paint mPaintOut;
    /**
     * Dark fill for the minus sign inside each delete circle.
     */
    private Paint mPaintDelLine;
    /**
     * Carries the gradient shader, so the bar and each pin's color dot are filled from the same
     * gradient; a dot shows the gradient color at its own x.
     */
    private Paint mPaintFill;

    // 渐变色数组
    private int[] mColorArr = {
            0xFFF20C8A,
            0xFFF20C00,
            0xFF7A28FF
    };
    // 渐变色部分
    private RectF mPanelRectF;
    // 当前选中的颜色选项
    private int curColorIndex = -1;

    // 当前选中的删除选项
    private int curDelIndex = -1;

    // 颜色索引位置
    private float[] mPositions = {
            0f,
            0.5f,
            1.0f
    };

    // 颜色位置的icon
    private Bitmap mPositionBmp;
    /**
     * One reusable 32 by 38 dp rectangle, moved with offsetTo for each stop and then copied into
     * positionRectList.
     */
    private RectF mPositionBmpRect;
    /**
     * Radius of both the color dot in a pin and the delete circle.
     */
    private int mCircleRadiusPx;
    // 位置区域
    private ArrayList<RectF> positionRectList;
    /**
     * Hit areas of the delete circles, kept index for index with positionRectList and with the
     * stop arrays.
     */
    private ArrayList<RectF> delRectList;

    // 每个色彩的信息
    private ArrayList<GradualColorInfo> colorInfos;

    // 根间距
    private static final int PANEL_SPACING_DP = 12;
    private int mSpacePx = 0;

    // 框角度
    private static final int PANEL_RADIUS_DP = 6;
    private float mPanelRadiusPx = 0;

    // 位置小球的半径
    private static final int CIRCLE_RADIUS_DP = 8;

    private AlphaPatternDrawable mAlphaPattern;

    /**
     * May be null; every callback is guarded by a null check.
     */
    private OnColorChangedListener onChangeListener;

    // 设置颜色变化的监听
    public void setOnChangeListener(OnColorChangedListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Converts the dp sizes to pixels, decodes the pin bitmap and reads the vibrator and touch
     * slop; both constructors call it.
     */
    private void init(Context context) {
        mPaintOut = new Paint();
        mPaintOut.setAntiAlias(true);
        mPaintOut.setStyle(Paint.Style.FILL);
        mPaintOut.setShadowLayer(4f, 0, 2f, 0x80000000);
        mPaintOut.setColor(0xFFFFFFFF);

        mPaintDelLine = new Paint();
        mPaintDelLine.setAntiAlias(true);
        mPaintDelLine.setStyle(Paint.Style.FILL);
        mPaintDelLine.setColor(0xFF17181C);

        mPaintFill = new Paint();
        mPaintFill.setAntiAlias(true);
        mPaintFill.setStyle(Paint.Style.FILL);

        mSpacePx = (int) SizeUtils.dp2px(PANEL_SPACING_DP);

        mPanelRadiusPx = SizeUtils.dp2px(PANEL_RADIUS_DP);
        mCircleRadiusPx = (int) SizeUtils.dp2px(CIRCLE_RADIUS_DP);

        // 位置图标
        mPositionBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.effect_ui_color_gradual_setting_position);
        mPositionBmpRect = new RectF(
                0,
                0,
                (float) SizeUtils.dp2px(32),
                (float) SizeUtils.dp2px(38)
        );

        mAlphaPattern = new AlphaPatternDrawable((int) SizeUtils.dp2px(5));

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // A move shorter than this on both axes still counts as a tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public ColorGradualSettingView(Context context) {
        super(context);
        init(context);
    }

    public ColorGradualSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    // 每个色彩的信息
    public void setColor(ArrayList<GradualColorInfo> colors) {
        // The list is kept by reference, so after a delete callback refreshColors reads it again
        // as the listener left it.
        this.colorInfos = colors;
        // 颜色改变了
        refreshColors();
    }

    /**
     * Rebuilds the stop arrays and hit rectangles from colorInfos, then drops the shader so onDraw
     * builds a new one from the new arrays.
     */
    private void refreshColors() {
        mColorArr = new int[colorInfos.size()];
        mPositions = new float[colorInfos.size()];
        for (int i = 0; i < colorInfos.size(); i++) {
            mColorArr[i] = colorInfos.get(i).color;
            mPositions[i] = colorInfos.get(i).position;
        }

        // 清除原来的着色器
        mSatShader = null;

        // 新建移动区域
        if (positionRectList == null) {
            positionRectList = new ArrayList<>();
            delRectList = new ArrayList<>();
        } else {
            positionRectList.clear();
            delRectList.clear();
        }

        // Centers each pin on its stop: with panel width 300, spacing 30, position 0.5 and pin
        // width 64, left is 150+30-32 = 148, so the center is 180, which is the panel's left edge
        // plus 150. The top sits three quarters of the pin height above the bar's bottom.
        for (int i = 0; i < mPositions.length; i++) {
            mPositionBmpRect.offsetTo(
                    mPanelRectF.width() * mPositions[i] + mSpacePx - mPositionBmpRect.width() / 2,
                    mPanelRectF.bottom - mPositionBmpRect.height() * 3 / 4
            );

            RectF rf = new RectF(mPositionBmpRect);
            positionRectList.add(rf);

            // The delete circle sits half a radius left of the pin center and 1 dp below its top;
            // drawPositionInfo and refreshPosition use the same geometry, so all three must change
            // together.
            float centerX = mPositionBmpRect.centerX() - mCircleRadiusPx / 2.0f;
            float centerY = mPositionBmpRect.top + SizeUtils.dp2px(1);
            RectF circleRect = new RectF(
                    centerX - mCircleRadiusPx,
                    centerY - mCircleRadiusPx,
                    centerX + mCircleRadiusPx,
                    centerY + mCircleRadiusPx
            );
            delRectList.add(circleRect);
        }
        invalidate();
    }

    /**
     * Recomputes the bar inset by the spacing on every side and sizes the checkerboard to it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mPanelRectF = new RectF(
                mSpacePx,
                mSpacePx,
                (getWidth() - mSpacePx),
                (getHeight() - mSpacePx)
        );
        mAlphaPattern.setBounds(
                Math.round(mPanelRectF.left),
                Math.round(mPanelRectF.top),
                Math.round(mPanelRectF.right),
                Math.round(mPanelRectF.bottom)
        );
        // The gradient's endpoints depend on the view width, so a new size needs a new shader.
        mSatShader = null;
        // Before setColor there are no pins; the default arrays still let the bar draw.
        if (colorInfos != null) {
            refreshColors();
        }

    }

    /**
     * Builds the shader lazily: any code that changes colors, positions or size sets it to null,
     * and the next draw rebuilds it from mColorArr and mPositions.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mSatShader == null) {
            mSatShader = new LinearGradient(
                    mSpacePx,
                    0f,
                    getWidth() - mSpacePx,
                    0f,
                    mColorArr,
                    mPositions,
                    Shader.TileMode.CLAMP
            );
            mPaintFill.setShader(mSatShader);
        }
        // The checkerboard goes under the gradient so that translucent colors show as translucent.
        mAlphaPattern.draw(canvas, mPanelRectF, mPanelRadiusPx);
        canvas.drawRoundRect(mPanelRectF, mPanelRadiusPx, mPanelRadiusPx, mPaintFill);

        drawPositionInfo(canvas);
    }


    // 需要画出位置图片、颜色、删除框
    private void drawPositionInfo(Canvas canvas) {
        // Draws each pin, its gradient-filled dot and, when there are more than two stops, a
        // delete circle with a minus sign.
        if (positionRectList == null) {
            return;
        }
        boolean isShowDel = false;
        // 需要超过两个才展示删除的标志小球
        if (positionRectList.size() > 2) {
            isShowDel = true;
        }
        for (int i = 0; i < positionRectList.size(); i++) {
            RectF rectF = positionRectList.get(i);
            // 画图片
            canvas.drawBitmap(mPositionBmp, null, rectF, mPaintOut);
            // 画颜色块
            canvas.drawCircle(
                    rectF.centerX(),
                    rectF.centerY() + SizeUtils.dp2px(1),
                    mCircleRadiusPx,
                    mPaintFill
            );

            if (isShowDel) {
                // 画删除框
                float centerX = rectF.centerX() - mCircleRadiusPx / 2.0f;
                float centerY = rectF.top + SizeUtils.dp2px(1);

                canvas.drawCircle(
                        centerX,
                        centerY,
                        mCircleRadiusPx,
                        mPaintOut
                );
                // 中间的减号
                float delLength = 0.6f;
                float delHeight = 0.1f;
                float width = mCircleRadiusPx * delLength;
                float height = mCircleRadiusPx * delHeight;

                // The minus bar spans 1.2 radii by 0.2 radii around the circle center; with a
                // radius of 24 px that is 28.8 by 4.8 px.
                canvas.drawRoundRect(
                        centerX - width,
                        centerY - height,
                        centerX + width,
                        centerY + height,
                        mCircleRadiusPx,
                        mCircleRadiusPx,
                        mPaintDelLine
                );
            }
        }

    }


    /**
     * Set on ACTION_DOWN and cleared on up or cancel; hit tests and the slop check measure from
     * it.
     */
    private Point mStartTouchPoint = null;
    private int touchSlop;


    // 分别考虑删除区域，点击区域、以及新增色块的部分
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击位置
        Log.e("Tag","event.getAction()--"+event.getAction());
        // Until setColor has built the pins, all touches go to the default handling.
        if (positionRectList == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = false;
        switch (event.getAction()) {
            // 是否点击了颜色
            case MotionEvent.ACTION_DOWN:
                mStartTouchPoint = new Point((int) event.getX(), (int) event.getY());
                getCurColorIndex(event);// 点击色彩处于的索引
                getCurDelIndex(event); // 点击删除区域
                isMoveColorPoint = false;
                isDelColor = false;
                // On a press that hits neither a pin nor a delete circle, moveTrackersIfNeeded
                // requests an add and returns false, so the event falls through to View's own
                // handling.
                handled = moveTrackersIfNeeded(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Within touch slop the gesture is still a tap, so the pin is not moved and the
                // flags stay clear.
                if (Math.abs(event.getX() - mStartTouchPoint.x) < touchSlop
                        && Math.abs(event.getY() - mStartTouchPoint.y) < touchSlop) {
                    break;
                }
                isMoveColorPoint = true;
                handled = moveTrackersIfNeeded(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartTouchPoint = null;
                // 如果不是删除、以及不是移动,手指点击
                if (event.getAction() == MotionEvent.ACTION_UP
                        && !isDelColor && !isMoveColorPoint && curColorIndex != -1) {
                    changeColor();
                }
                break;
        }
        if (handled) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点击的区域
     */
    private void getCurColorIndex(MotionEvent event) {
        // Searches from the last pin down so that where pins overlap, the one drawn on top wins;
        // it tests the down point, not the current event.
        curColorIndex = -1;
        for (int i = positionRectList.size() - 1; i >= 0; i--) {
            RectF rectF = positionRectList.get(i);
            if (rectF.contains(mStartTouchPoint.x, mStartTouchPoint.y)) {
                curColorIndex = i;
                break;
            }
        }
    }

    /**
     * 点击的删除区域
     */
    private void getCurDelIndex(MotionEvent event) {
        // Delete circles are active only when there are more than two stops, matching when
        // drawPositionInfo shows them.
        curDelIndex = -1;
        // 少于三个颜色时，不能删除
        if (delRectList.size() <= 2) {
            return;
        }
        for (int i = delRectList.size() - 1; i >= 0; i--) {
            RectF rectF = delRectList.get(i);
            if (rectF.contains(mStartTouchPoint.x, mStartTouchPoint.y)) {
                curDelIndex = i;
                break;
            }
        }
    }


    private boolean isMoveColorPoint = false;
    //是否有删除了颜色
    private boolean isDelColor = false;

    /**
     * Handles three cases in order: move a selected pin, delete a stop, or add a stop when nothing
     * was hit; returns true only when a pin or delete circle was hit.
     */
    private boolean moveTrackersIfNeeded(MotionEvent event) {
        boolean handled = false;
        //点击了位置区域，移动位置
        if (curColorIndex != -1) {
            // 我们需要同步更新位置
            if (isMoveColorPoint && curColorIndex < positionRectList.size() && curColorIndex < delRectList.size()) {
                float nowPosition = pointToPosition(event.getX()); // 更新位置
                refreshPosition(positionRectList.get(curColorIndex), nowPosition, delRectList.get(curColorIndex));
            }
            handled = true;
        }
        //删除色彩
        if (delRectList.size() > 2 && curDelIndex != -1) {
            delPosition();
            curDelIndex = -1;
            handled = true;
            isDelColor = true;
        }

        // 没有选中颜色也没有删除时，新增颜色
        if (!handled && !isDelColor) {
            float nowPosition = pointToPosition(event.getX());
            addPosition(nowPosition);
        }

        return handled;
    }

    /**
     * 颜色的重新选择,
     */
    private void changeColor() {
        // Passes only the index; the view itself changes no color.
        if (onChangeListener != null) {
            // 重新选择颜色
            onChangeListener.onChangeColor(curColorIndex);
        }
    }

    private Vibrator vibrator;

    /**
     * 删除颜色需要震动
     */
    private void delPosition() {
        // Vibrates for 50 ms, then lets the listener remove the stop before refreshColors rebuilds
        // from the shared list.
        vibrator.vibrate(50);
        //清除原来的颜色
        mSatShader = null;
        // 删除点
        if (onChangeListener != null) {
            onChangeListener.onDelColor(curDelIndex);
        }
        // 更新色框
        refreshColors();

    }

    /**
     * 在点击位置添加颜色
     */
    private void addPosition(float currentPosition) {
        // 对所有的颜色块进行判断
        for (int i = 0; i < mPositions.length; i++) {
            // Reports the index that keeps positions sorted: for positions 0, 0.5 and 1, a tap at
            // 0.3 fails the first test and matches the pair 0 to 0.5, giving index 1; a tap before
            // a first stop at 0.2 gives 0; past the last stop gives the array length. With empty
            // arrays nothing is reported.
            if (i == 0 && mPositions[i] > currentPosition) {
                if (onChangeListener != null) {
                    onChangeListener.onAddColor(i, currentPosition);
                }
                break;
            }
            // 添加在两个颜色之间的
            if (i + 1 < mPositions.length && mPositions[i] <= currentPosition && currentPosition <= mPositions[i + 1]) {
                if (onChangeListener != null) {
                    onChangeListener.onAddColor(i+1, currentPosition);
                }
                break;
            }
            // 添加在最后面的
            if (i + 1 == mPositions.length) {
                if (onChangeListener != null) {
                    onChangeListener.onAddColor(i+1, currentPosition);
                }
                break;
            }

        }
    }

    /**
     * Moves one stop during a drag: writes the new position into mPositions, moves its pin and
     * delete rectangle in place with the same geometry as refreshColors, and reports the move;
     * colorInfos is not changed here.
     */
    private void refreshPosition(RectF curPositionRectF, float currentPosition, RectF delRectF) {
        //清除原来的颜色
        mSatShader = null;
        mPositions[curColorIndex] = currentPosition;

        mPositionBmpRect.offsetTo(
                mPanelRectF.width() * currentPosition + mSpacePx - mPositionBmpRect.width() / 2,
                mPanelRectF.bottom - mPositionBmpRect.height() * 3 / 4
        );

        curPositionRectF.set(mPositionBmpRect);

        float centerX = mPositionBmpRect.centerX() - mCircleRadiusPx / 2.0f;
        float centerY = mPositionBmpRect.top + SizeUtils.dp2px(1);
        delRectF.set(
                centerX - mCircleRadiusPx,
                centerY - mCircleRadiusPx,
                centerX + mCircleRadiusPx,
                centerY + mCircleRadiusPx
        );

        if (onChangeListener != null) {
            onChangeListener.onMoveColor(curColorIndex, currentPosition);
        }
    }

    /**
     * Maps a touch x to a 0 to 1 fraction of the panel, clamping outside it: with left 30 and
     * width 300, x 180 gives 0.5, x 10 gives 0 and x 400 gives 1.
     */
    private float pointToPosition(float x) {
        RectF r = mPanelRectF;
        int width = (int) r.width();
        if (x < r.left) {
            x = 0;
        } else if (x > r.right) {
            x = width;
        } else {
            x = x - (int) r.left;
        }
        return x / r.width();
    }

    // 颜色的变化
    public interface OnColorChangedListener {
        // 改变颜色
        void onChangeColor(int index);

        // 添加颜色
        void onAddColor(int index, float currentPosition);

        // 移动颜色
        void onMoveColor(int index, float currentPosition);

        //  删除颜色
        void onDelColor(int index);
    }
}
