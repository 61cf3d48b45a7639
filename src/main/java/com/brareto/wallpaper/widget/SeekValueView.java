/*
 * Draws a horizontal bar whose filled width tracks a float value, and lets the user change that
 * value by dragging or flinging sideways. Values come from XML attributes or setters.
 * onSizeChanged builds the rounded background path that onDraw needs, and onDraw recomputes the
 * value-per-pixel scale that touch handling then uses. Drags and flings both add into an unsnapped
 * drag value, clamp it to the min/max range, snap it to the step and copy it into the current
 * value. An optional listener hears each value change with its delta and each drag start and end,
 * and may supply the label text.
 */
package com.brareto.wallpaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.brareto.utils_standard.util.ImageUtils;
import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.utils.ColorHelper;

/**
 * 可以拖拽调节数值的进度条
*/
public class SeekValueView extends View {

    protected float minValue =-100f;   // 刻度范围最小值
    protected float maxValue = 100f;  // 刻度范围最大值

    protected float defValue =0;   // 默认选择值

    protected float progressMinShowValue;       // 进度条最小显示刻度值
    protected float progressMaxShowValue;     // 进度条最大显示刻度值

    /**
     * Value span mapped onto the full view width; onDraw caps it at maxValue - minValue and
     * divides it by the width to get valuePerPiexl.
     */
    protected float oneScreenValue = 200.0f;        // 一个屏幕宽度所含有的刻度偏移量

    private Path realPath;          // 渐变进度条路径

    /**
     * Stays at 1 until the first onDraw sets it, so a drag before the view is drawn moves one
     * value unit per pixel.
     */
    protected float valuePerPiexl = 1;       // 每像素对应的刻度值

    /**
     * Scroller x from the previous computeScroll step; each step applies only the distance moved
     * since then.
     */
    float lastFlingX;             // 惯性事件中的偏移
    // 相关状态变量
    protected OnProgessListener listener;

    protected float curProgressValue = 0f;     // 当前进度值
    /**
     * Zero turns snapping off; otherwise reBuildProgressValue rounds the dragged value to a
     * multiple of it.
     */
    protected float stepUnitValue = 0f;     // 单位进度值
    boolean isSelected = false;                // 是否被选择
    /**
     * Set by any move during a gesture so that the end of a drag without a fling is reported once
     * through scrollStatus(1); cleared on up or cancel.
     */
    protected boolean isChanged = false;        // 值是否改变

    // 外观变量
    protected Paint paintTxt;         // 左侧标签文本画笔

    protected String leftLabelTxt;   // 左标签修饰
    protected Paint paintProgress;         // 文本进度
    protected Paint paintLongLine;              // 长划直线画笔（刻度单位）

    protected Paint paintFill;              // 填充背景色画笔
    protected Bitmap keyBmp;            // 关键帧图片

    /**
     * When true, onDraw loads the key flag image once and draws it near the top-left corner.
     */
    protected boolean sv_show_key_frame_flag;
    /**
     * progressTxtFromat picks the label style in getFormatProgressTxt: 0 percent, 1 one or two
     * decimals, 2 whole number, anything else the raw float.
     */
    protected int progressTxtFromat = 0, progressColorSelected, progressColorUnSelected, bgNormalColor;
    /**
     * Eight radii in the x/y pair order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    protected float[] cornerRadiusArr;
    /**
     * Rounded background outline sized to the view; created in onSizeChanged, so onDraw relies on
     * a size having been set first.
     */
    Path bgRectPath;

    /**
     * When false, onTouchEvent consumes every event without changing the value.
     */
    private boolean touchEnable = true;

    /**
     * Read from XML before init runs; a value of 1 makes init load an asset font for the progress
     * label.
     */
    private int typeFaceType = 0;
    /**
     * Gradient mode draws the fill with colorGradient instead of the selected or unselected color;
     * it is only set from XML, which also creates colorGradient and realPath.
     */
    private boolean isGradient = false;
    protected int[] colorGradient;

    // 触摸拖动相关
    protected float firstY, firstX, lastX, dragProgressValue;
    /**
     * Created on the first touch; it is recycled and nulled only when an up event starts a fling.
     */
    protected VelocityTracker mVelocityTracker;
    float mMinimumFlingVelocity, mMaximumFlingVelocity;
    Scroller mFlingTracker;
    /**
     * isPreScrolled marks that a fling has changed the value, so computeScroll reports the end
     * once; isScrollEnabled decides whether a release may start a fling.
     */
    boolean isPreScrolled = false, isScrollEnabled = true;


    // interface
    public static interface OnProgessListener {
        /**
         * Called with the new current value and its change since the previous report, which is
         * zero when step snapping swallowed the move.
         */
        public void scrollTo(SeekValueView view, float progressValue, float offsetValue);

        /**
         * A null or empty result makes the view fall back to its own progressTxtFromat formatting.
         */
        default String formatProgressLabel(float progressValue) {
            return null;
        }

        default void scrollStatus(int scrollState) { // 开始拖动0，滑动结束1
        }
    }


    public SeekValueView(Context context) {
        super(context);
        init(context);
    }

    public SeekValueView(Context context, AttributeSet attr) {
        super(context, attr);
        // Only this constructor reads the XML attributes; the other two keep the field defaults.
        final TypedArray styledAttributes = context.obtainStyledAttributes(
                attr, R.styleable.SeekValueView, 0, 0);
        try {
            // The common radius is the fallback for each corner that is not given separately.
            float commonRadius = styledAttributes.getDimension(
                    R.styleable.SeekValueView_sv_corner_radius, 0f);
            float topLeftRadius = styledAttributes.getDimension(
                    R.styleable.SeekValueView_sv_corner_topLeftRadius, commonRadius);
            float topRightRadius = styledAttributes.getDimension(
                    R.styleable.SeekValueView_sv_corner_topRightRadius, commonRadius);
            float bottomLeftRadius = styledAttributes.getDimension(
                    R.styleable.SeekValueView_sv_corner_bottomLeftRadius, commonRadius);
            float bottomRightRadius = styledAttributes.getDimension(
                    R.styleable.SeekValueView_sv_corner_bottomRightRadius, commonRadius);

            minValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_minValue, -100f);
            maxValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_maxValue, 100f);
            // With the default range -100 to 100 the fallback is the midpoint 0.
            defValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_defValue, (minValue+maxValue)/2);

            typeFaceType = styledAttributes.getInteger(R.styleable.SeekValueView_sv_typeface_type, 0);
            leftLabelTxt =styledAttributes.getString(R.styleable.SeekValueView_sv_left_txt);

            // By default the whole min-to-max range spans one view width, e.g. 200 values across
            // the bar.
            oneScreenValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_screen_value, maxValue - minValue);
            progressTxtFromat =styledAttributes.getInteger(R.styleable.SeekValueView_sv_progress_txt_fromat, 0);
            sv_show_key_frame_flag = styledAttributes.getBoolean(R.styleable.SeekValueView_sv_show_key_frame_flag, false);

            stepUnitValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_step_unit_value, 0f);
            // The shown range for the fill defaults to the full value range, but can differ so the
            // bar fills over a narrower or wider span.
            progressMaxShowValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_progress_max_show_value, maxValue);
            progressMinShowValue = styledAttributes.getFloat(R.styleable.SeekValueView_sv_progress_min_show_value, minValue);

            progressColorSelected = styledAttributes.getColor(R.styleable.SeekValueView_sv_progress_color_selected,
                    ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_accent), 100));
            progressColorUnSelected = styledAttributes.getColor(R.styleable.SeekValueView_sv_progress_color_unselected,
                    ColorHelper.changeAlpha(Color.WHITE, 50));

            bgNormalColor = styledAttributes.getColor(R.styleable.SeekValueView_sv_bg_normal_color, 0xFF222327);

            isGradient = styledAttributes.getBoolean(R.styleable.SeekValueView_sv_progress_gradient, false);
            if (isGradient) {
                colorGradient = new int[2];
                colorGradient[0] = styledAttributes.getColor(R.styleable.SeekValueView_sv_progress_start_color,
                        ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_accent), 50));
                colorGradient[1] = styledAttributes.getColor(R.styleable.SeekValueView_sv_progress_end_color,
                        ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_accent), 100));
                realPath = new Path();
            }

            // The starting value is stored without clamping to the range.
            curProgressValue = defValue;
            cornerRadiusArr = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        } finally {
            // Recycled in finally so the typed array is returned even if reading an attribute
            // throws.
            styledAttributes.recycle();
        }
        // init runs after the attributes so it sees typeFaceType and keeps the cornerRadiusArr
        // built above.
        init(context);
    }

    public SeekValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // 设置左侧标签文字
    public void setLeftLabelTxt(String txt) {
        leftLabelTxt = txt;
    }

    public void setListener(OnProgessListener listener) {
        this.listener = listener;
    }

    /**
     * dateTimeUnit becomes the per-width span, and curTimeValue is stored as given, unlike
     * setProgressValue, which clamps.
     */
    public void setUnit(float minValue, float maxValue, float dateTimeUnit,
                        float curTimeValue, float showMin , float showMax ) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        progressMinShowValue = showMin;
        progressMaxShowValue = showMax;
        this.oneScreenValue = dateTimeUnit;
        curProgressValue = curTimeValue;
        invalidate();
    }

    public void setShowRange(float showMin , float showMax) {
        progressMinShowValue = showMin;
        progressMaxShowValue = showMax;
        invalidate();
    }

    private void init(Context context) {
        // Only the XML constructor fills this array, so the other constructors get square corners.
        if (cornerRadiusArr == null) {
            cornerRadiusArr = new float[8];
        }
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.WHITE);
        paintTxt.setTextSize(SizeUtils.dp2px(13.0f));

        paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgress.setColor(Color.WHITE);
        paintProgress.setTextSize(SizeUtils.dp2px(13.0f));
        if (typeFaceType == 1) {
            // Only the progress label uses this font; the left label keeps the default typeface.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Condensed Bold.ttf");
            if (typeface != null) {
                paintProgress.setTypeface(typeface);
            }
        }

        paintLongLine = new Paint();
        paintLongLine.setStyle(Paint.Style.STROKE);
        paintLongLine.setStrokeWidth(SizeUtils.dp2px(1.2f));
        paintLongLine.setColor(Color.WHITE);
        paintLongLine.setStrokeCap(Paint.Cap.ROUND);                // 圆点向外扩充半个粗细像素

        paintFill = new Paint();
        paintFill.setStyle(Paint.Style.FILL);

        // Fling thresholds are scaled to the screen density, in pixels per second, and are checked
        // on release.
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        mFlingTracker = new Scroller(getContext());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Kept in a field because the non-gradient fill picks its color from it.
        isSelected = selected;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRectPath = new Path();
        // Rebuilt on every size change so the background and the non-gradient fill match the
        // current bounds.
        bgRectPath.addRoundRect(0, 0, w, h, cornerRadiusArr, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Caps the span and recomputes valuePerPiexl before drawing, e.g. a span of 200 on a 400
        // px wide view gives 0.5 value per pixel, so a 40 px drag moves the value by 20; touch
        // handling reuses this scale.
        super.onDraw(canvas);

        // 边界检查

        if (oneScreenValue > maxValue - minValue)
            oneScreenValue = maxValue - minValue;

        // 一个像素代表多少刻度值
        valuePerPiexl = oneScreenValue / getWidth();

        //绘制底色
        paintFill.setColor(bgNormalColor);
        // The background color is set on each frame because drawValueAndText reuses paintFill with
        // other colors and a shader.
        canvas.drawPath(bgRectPath,paintFill);

        //绘制进度和文字
        drawValueAndText(canvas);

        //绘制关键旗帜
        if (sv_show_key_frame_flag) {
            // Loaded lazily, and loaded again after release clears it.
            if (keyBmp == null) {
                keyBmp = ImageUtils
                        .getBitmap(R.drawable.time3d_key_flag_2);
            }
            if (keyBmp != null) {
                int keyWidth = SizeUtils.dp2px(9);
                int keyHeight = SizeUtils.dp2px(12);
                int offset = keyWidth / 2;
                // The image is drawn 9 by 12 dp, inset by half its width from the top and left
                // edges.
                Rect dstRect = new Rect(offset, offset, keyWidth + offset, keyHeight + offset);
                canvas.drawBitmap(keyBmp, null, dstRect, null);
            }
        }
    }

    // 绘制进度条，左侧标签文字，右侧进度文字
    protected void drawValueAndText(Canvas canvas) {
        // Fill fraction of the width, e.g. show range 0 to 100 and value 25 gives 0.25, a quarter
        // of the width; above 1 it is capped, and at 0 or below no fill is drawn.
        float maxWidth;
        float range = (progressMaxShowValue - progressMinShowValue);
        maxWidth = (curProgressValue - progressMinShowValue)/range;
        if(maxWidth > 1){
            maxWidth = 1;
        }
        if (maxWidth > 0) {
            // save and restore undo the clip so the labels drawn afterwards are not cut to the
            // fill width.
            canvas.save();
            if (isGradient) {
                paintFill.setColor(0xFF222327);
                float stopRadio = maxWidth;
                // The gradient spans only the filled width, so its end color always sits at the
                // fill's right edge.
                LinearGradient shader = new LinearGradient(0, 0, (int) (getWidth() * stopRadio), 0, colorGradient[0], colorGradient[1], Shader.TileMode.CLAMP);
                paintFill.setShader(shader);
                realPath.reset();
                // A shorter rounded rectangle gives the fill its own rounded right end.
                realPath.addRoundRect(0, 0, (int) (getWidth() * stopRadio), getHeight(), cornerRadiusArr, Path.Direction.CW);
                canvas.drawPath(realPath, paintFill);
                // The shader is cleared so the next frame's background fill uses a plain color.
                paintFill.setShader(null);
            } else {
                paintFill.setColor(isSelected ? progressColorSelected : progressColorUnSelected);
                // Clipping the full rounded background keeps the left corners rounded while the
                // fill's right edge is cut straight.
                canvas.clipRect(0, 0, getWidth() * maxWidth, getHeight());
                canvas.drawPath(bgRectPath, paintFill);
            }

            canvas.restore();
        }

        Paint.FontMetrics fm = paintTxt.getFontMetrics();
        // Centers text vertically: top is negative, so with height 100, top -12 and bottom 3 the
        // baseline is (100 + 9) / 2 = 54.5. Both labels share this baseline, computed from the
        // left label's paint.
        float baseline = (getHeight() -(fm.bottom + fm.top))/2;
        // 左侧标签
        if (!TextUtils.isEmpty(leftLabelTxt)) {
            float x = SizeUtils.dp2px(16.0f);
            canvas.drawText(leftLabelTxt, x, baseline, paintTxt);
        }

        String txt = getFormatProgressTxt();
        if (!TextUtils.isEmpty(txt)) {
            // Right-aligns the label 16 dp from the right edge by subtracting its measured width.
            float x = getWidth() - paintProgress.measureText(txt) - SizeUtils.dp2px(16.0f);
            canvas.drawText(txt, x, baseline, paintProgress);
        }
    }

    // 格式化右侧进度文字
    protected String getFormatProgressTxt() {
        if (listener != null) {
            // A non-empty listener label overrides the built-in formats.
            String txt = listener.formatProgressLabel(curProgressValue);
            if (!TextUtils.isEmpty(txt)) return txt;
        }

        if (progressTxtFromat == 0) {
            // Treats the value as a fraction, e.g. 0.256 becomes 25.6 and prints 26%.
            float curProgress = curProgressValue * 100;
            return Math.round(curProgress) + "%";
        } else if (progressTxtFromat == 1) {
            // Ranges with a max above 1 show one decimal, e.g. 12.34 as 12.3; smaller ranges show
            // two.
            if (maxValue > 1) {
                return String.format("%.1f", curProgressValue);
            } else {
                return String.format("%.2f", curProgressValue);
            }
        } else if (progressTxtFromat == 2) {
            return String.valueOf(Math.round(curProgressValue));
        } else {
            return String.valueOf(curProgressValue);
        }
    }

    // 像素转换为刻度值
    protected float piexlToValue(float piexl) {
        // Uses the scale from the last onDraw.
        return piexl * valuePerPiexl;
    }

    // 重构进度值
    protected void reBuildProgressValue() {
        if (stepUnitValue != 0) {
            // Snaps to the nearest step, e.g. step 5 and drag value 12.6: 12.6 / 5 = 2.52 rounds
            // to 3, giving 15. The unsnapped drag value is kept, so small moves add up across
            // events.
            curProgressValue = Math.round(dragProgressValue/stepUnitValue) * stepUnitValue;
        } else {
            curProgressValue = dragProgressValue;
        }
    }

    /**
     * 设置步长
     */
    public void setStepUnitValue(float stepUnitValue) {
        this.stepUnitValue = stepUnitValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        // Any new touch stops a running fling, so the finger takes over from the current value.
        if (!mFlingTracker.isFinished()) {
            mFlingTracker.abortAnimation();
        }

        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                firstX = event.getX();
                firstY = event.getY();

                if (listener != null) {
                    listener.scrollStatus(0);
                }
                // Seeds the drag accumulator from the current value so the drag continues from
                // where the bar is.
                dragProgressValue = curProgressValue;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal movement since the down point exceeds vertical movement, the
                // parent is asked not to intercept, keeping a scrolling container from taking over
                // the drag.
                if (Math.abs(event.getX()-firstX ) > Math.abs(event.getY()-firstY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float diff = (event.getX() - lastX);
                // Pixel delta times the scale from onDraw, e.g. 40 px at 0.5 value per pixel adds
                // 20.
                dragProgressValue += diff * valuePerPiexl;
                lastX = event.getX();

                if (dragProgressValue < minValue) {
                    dragProgressValue = minValue;
                } else if (dragProgressValue > maxValue) {
                    dragProgressValue = maxValue;
                }

                // Kept so the listener gets the change after clamping and snapping.
                float preValue = curProgressValue;
                reBuildProgressValue();

                if (listener != null) {
                    listener.scrollTo(this, curProgressValue, curProgressValue - preValue);
                }
                isChanged = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = mVelocityTracker;

                final int pointerId = event.getPointerId(0);
                // Velocity in pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                float xVelocity = velocityTracker.getXVelocity(pointerId);


                // A fast enough release starts a fling whose end is reported later from
                // computeScroll, so scrollStatus(1) is sent here only for a plain drag that
                // changed the value.
                if (isScrollEnabled && Math.abs(xVelocity) > mMinimumFlingVelocity) {
                    int upLimit = getWidth();
                    lastFlingX = getWidth() / 2;
                    // The fling starts mid-width and is bounded to 0..width, so it can travel at
                    // most half the width either way; computeScroll turns its x steps into value
                    // changes.
                    mFlingTracker.fling((int) lastFlingX, 0, (int) xVelocity, 0, 0, upLimit, 0, 0);
                    invalidate();
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                } else if (isChanged) {
                    if (listener != null) {
                        listener.scrollStatus(1);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up falls through to here, so checking the action keeps an up event from
                // reporting the end a second time.
                if (event.getAction() == MotionEvent.ACTION_CANCEL && isChanged && listener != null) {
                    listener.scrollStatus(1);
                }
                // Releases the intercept lock taken during the move.
                getParent().requestDisallowInterceptTouchEvent(false);
                isChanged = false;
                break;
        }
        return true;
    }

    /**
     * 设置是否可以左右滚动
     */
    public void setScrollable(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public void computeScroll() {
        if (mFlingTracker.computeScrollOffset()) {
            // Scales the x step by the span per pixel, amplified by 1 plus velocity over width,
            // e.g. width 500, span 200, velocity 1000 and a 10 px step: (2 + 1) * 200 * 10 / 500 =
            // 12.
            float len = (mFlingTracker.getCurrVelocity() / getWidth()  + 1) * oneScreenValue *
                    (mFlingTracker.getCurrX() - lastFlingX) / getWidth();

            // Added to the same accumulator as dragging, then clamped and snapped the same way.
            dragProgressValue += len;
            if (dragProgressValue < minValue) {
                dragProgressValue = minValue;
            } else if (dragProgressValue > maxValue) {
                dragProgressValue = maxValue;
            }

            float preValue = curProgressValue;
            reBuildProgressValue();

            isPreScrolled = true;
            if (listener != null) {
                listener.scrollTo(this, curProgressValue, curProgressValue - preValue);
            }
            // Requests another frame, which calls computeScroll again until the scroller finishes.
            invalidate();
            lastFlingX = mFlingTracker.getCurrX();
        } else {
            // Reports the end once, and only if a fling actually ran.
            if (isPreScrolled) {
                isPreScrolled = false;
                if (listener != null) {
                    listener.scrollStatus(1);
                }
            }
        }
    }

    public float getProgressValue() {
        return curProgressValue;
    }

    /**
     * 设置当前进度值
     * 不在范围则使用最大或者最小值代替
     */
    public void setProgressValue(float value) {
        if (value < minValue) {
            value = minValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        curProgressValue = value;
        invalidate();
    }

    /*
     检查当前增加的值是否合法,超过最大值或最小值返回false
     */
    public boolean checkIsValid(float addValue){
        // Zero always passes; a positive step fails only past max, a negative one only below min.
        if (addValue > 0) {
            if(curProgressValue + addValue > maxValue) {
                return false;
            }
        } else if (addValue < 0) {
            if(curProgressValue + addValue < minValue) {
                return false;
            }
        }
        return true;
    }
    /**
     * 在当前值的基础上增加值
     *
     * @param value 可以负数
     */
    public void addValue(float value) {
        // Clamped like setProgressValue, e.g. current 95 plus 10 with max 100 gives 100.
        value = curProgressValue + value;
        if (value < minValue) {
            value = minValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        curProgressValue = value;
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Neither clamps the current value nor redraws; the new bounds apply to later drags and
     * setters.
     */
    public void setMinMaxValue(float min,float max){
        minValue =min;
        maxValue = max;
    }

    /*
     设置是否可以触摸
     */
    public void setTouchEnabled(boolean enable){
        touchEnable = enable;
    }

    /**
     * Recycles the key flag image; onDraw reloads it if the flag is still shown.
     */
    public void release() {
       if (keyBmp != null) {
           keyBmp.recycle();
           keyBmp =null;
       }
    }
}
