/*
 * Draws a horizontal value slider and changes its value by dragging and flinging. Styled
 * attributes set the range, colours and text format, and init then builds the paints and fling
 * helpers from those fields. onDraw converts oneScreenValue into a value-per-pixel ratio that
 * onTouchEvent and computeScroll use to turn finger or fling travel into dragProgressValue. Each
 * change is clamped to minValue..maxValue, snapped by reBuildProgressValue and reported to
 * OnProgessListener. scrollStatus(0) marks the start of a gesture and scrollStatus(1) its end.
 */
package com.brareto.effectui.normalview;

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

import com.brareto.effectui.R;
import com.brareto.effectui.normalview.util.ColorHelper;
import com.brareto.utils_standard.util.ImageUtils;
import com.brareto.utils_standard.util.SizeUtils;

@SuppressWarnings("unused")
public class SeekValueView extends View {

    /**
     * Lower bound for every value set by dragging, flinging, setProgressValue or addValue.
     */
    protected float minValue = -100;

    protected float maxValue = 100;

    protected float defValue = 0;


    /**
     * Value range covered by one full view width; onDraw caps it at maxValue - minValue.
     */
    protected float oneScreenValue = 200;

    /**
     * Value per pixel of travel, recomputed on each onDraw as oneScreenValue / width.
     */
    protected float valuePerPiexl = 1;

    protected float curProgressValue = 0;

    /**
     * Snap step for the shown value; 0 turns snapping off.
     */
    protected float stepUnitValue = 0;

    /**
     * Selects the text style in getFormatProgressTxt: 0 percent, 1 decimals, 2 integer, anything
     * else the raw float.
     */
    protected int progressTxtFromat = 0;

    private boolean touchEnable = true;

    private int typeFaceType = 0;

    //是否使用渐变背景
    private boolean isGradient = false;
    /**
     * Unsnapped running value during a drag or fling, so that movements smaller than one step
     * still add up across events.
     */
    protected float dragProgressValue;

    protected float firstX;
    protected float firstY;

    protected float lastX;

    /**
     * Eight radii, as an x/y pair per corner, in the order top-left, top-right, bottom-right,
     * bottom-left that Path.addRoundRect expects.
     */
    protected float[] cornerRadiusArr;
    protected String leftLabelTxt;
    protected int leftLabelTxtColor;
    protected int progressTxtColor;
    /**
     * Values mapped to the left and right edges of the filled bar; they may differ from minValue
     * and maxValue.
     */
    protected float progressMinShowValue;
    protected float progressMaxShowValue;
    protected int progressColorSelected;
    protected int progressColorUnSelected;
    protected int bgNormalColor;
    protected int[] colorGradient;
    //是否显示关键帧标记
    protected boolean sv_show_key_frame_flag = false;

    public SeekValueView(Context context) {
        super(context);
        init( context);
    }

    /**
     * Reads every styled attribute before calling init, because init copies the text colours and
     * typeface choice into the paints.
     */
    public SeekValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.effect_ui_SeekValueView, 0, 0);
        try {
            float cornerRadius = a.getDimension(R.styleable.effect_ui_SeekValueView_effect_ui_sv_corner_radius, 0f);
            float topLeftRadius = a.getDimension(R.styleable.effect_ui_SeekValueView_effect_ui_sv_corner_topLeftRadius, cornerRadius);
            float topRightRadius = a.getDimension(R.styleable.effect_ui_SeekValueView_effect_ui_sv_corner_topRightRadius, cornerRadius);
            float bottomLeftRadius = a.getDimension(R.styleable.effect_ui_SeekValueView_effect_ui_sv_corner_bottomLeftRadius, cornerRadius);
            float bottomRightRadius = a.getDimension(R.styleable.effect_ui_SeekValueView_effect_ui_sv_corner_bottomRightRadius, cornerRadius);

            minValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_minValue, -100.0f);
            maxValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_maxValue, 100.0f);
            // With no attribute, the default is the midpoint of the range, e.g. 0 for -100..100.
            defValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_defValue, (maxValue + minValue) / 2);
            typeFaceType = a.getInteger(R.styleable.effect_ui_SeekValueView_effect_ui_sv_typeface_type, 0);

            leftLabelTxt = a.getString(R.styleable.effect_ui_SeekValueView_effect_ui_sv_left_txt);
            leftLabelTxtColor = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_left_txt_color, Color.WHITE);
            oneScreenValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_screen_value, maxValue - minValue);

            progressTxtFromat = a.getInteger(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_txt_fromat, 0);
            progressTxtColor = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_txt_color, Color.WHITE);

            sv_show_key_frame_flag = a.getBoolean(R.styleable.effect_ui_SeekValueView_effect_ui_sv_show_key_frame_flag, false);

            stepUnitValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_step_unit_value, 0f);

            progressMaxShowValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_max_show_value, maxValue);
            progressMinShowValue = a.getFloat(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_min_show_value, minValue);


            progressColorSelected = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_color_selected
                    , ColorHelper.changeAlpha(context.getResources().getColor(R.color.avu_ui_color_accent), 100));

            progressColorUnSelected = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_color_unselected
                    , ColorHelper.changeAlpha(Color.WHITE, 50));

            bgNormalColor = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_bg_normal_color
                    ,  0xff222327);


            isGradient = a.getBoolean(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_gradient, false);

            // realPath is only allocated here, and only the gradient branch of drawValueAndText
            // uses it.
            if (isGradient) {

                int startColor = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_start_color
                        , ColorHelper.changeAlpha(context.getResources().getColor(R.color.avu_ui_color_accent), 50));
                int endColor = a.getColor(R.styleable.effect_ui_SeekValueView_effect_ui_sv_progress_end_color
                        , ColorHelper.changeAlpha(context.getResources().getColor(R.color.avu_ui_color_accent), 100));

                colorGradient = new int[]{startColor, endColor};
                realPath = new Path();
            }


            curProgressValue = defValue;
            // Each corner radius is repeated, so the x and y radii are equal for every corner.
            cornerRadiusArr = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
        init(context);
    }

    /**
     * This constructor reads no attributes, so the field initialisers stay in force and init
     * supplies zero corner radii.
     */
    public SeekValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void setLeftLabelTxt(String leftLabelTxt) {
        this.leftLabelTxt = leftLabelTxt;
    }

    public void setListener(OnProgessListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces the range, the screen span and the current value at once; the value is stored as
     * given, without clamping.
     */
    public void setUnit(float minValue, float maxValue, float oneScreenValue, float value, float minShowValue, float maxShowValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.progressMinShowValue = minShowValue;
        this.progressMaxShowValue = maxShowValue;
        this.oneScreenValue = oneScreenValue;
        curProgressValue = value;
        invalidate();
    }

    public void setShowRange( float minShowValue, float maxShowValue){
        this.progressMinShowValue = minShowValue;
        this.progressMaxShowValue = maxShowValue;
        invalidate();
    }


    private void init(Context context) {

        // Constructors that skip attribute parsing leave the radii unset, so square corners are
        // used.
        if (cornerRadiusArr == null) {
            cornerRadiusArr = new float[8];
        }

        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(leftLabelTxtColor);
        paintTxt.setTextSize(SizeUtils.dp2px(13));

        paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgress.setColor(progressTxtColor);
        paintProgress.setTextSize(SizeUtils.dp2px(13));
        // Type 1 loads a bundled font for the value text only; the label keeps the default
        // typeface.
        if (typeFaceType == 1) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Condensed Bold.ttf");
            if (typeface != null) {
                paintProgress.setTypeface(typeface);
            }
        }

        paintFill = new Paint();
        paintFill.setStyle(Paint.Style.FILL);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The system fling thresholds, in pixels per second, are compared with the tracker
        // velocity when the finger lifts.
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mFlingTracker = new Scroller(getContext());
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected state picks progressColorSelected or progressColorUnSelected for the
        // non-gradient fill.
        super.setSelected(selected);
        isSelected = selected;
        invalidate();
    }

    Path bgRectPath;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRectPath = new Path();
        // The background outline is rebuilt on each size change; onDraw draws this path and uses
        // it to clip the plain fill.
        bgRectPath.addRoundRect(0.0f, 0.0f, (float) w, (float) h, cornerRadiusArr, Path.Direction.CW);
    }

    protected Paint paintFill;
    protected Paint paintTxt;
    protected Paint paintProgress;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Capping the span keeps a full-width drag from covering more than the whole range.
        if (oneScreenValue > maxValue - minValue) {
            oneScreenValue = maxValue - minValue;
        }

        // Example: width 400 and oneScreenValue 200 give 0.5, so a 40 px drag changes the value by
        // 20.
        valuePerPiexl = oneScreenValue / getWidth();

        paintFill.setColor(bgNormalColor);
        canvas.drawPath(bgRectPath, paintFill);
        drawValueAndText(canvas);

        if (sv_show_key_frame_flag) {

            // The flag bitmap is loaded lazily and stays cached until release().
            if (keyBmp == null) {
                keyBmp = ImageUtils.getBitmap(R.mipmap.effect_ui_key_flag_2);
            }

            if (keyBmp != null) {
                int w = SizeUtils.dp2px(9);
                int h = SizeUtils.dp2px(12);

                // Draws the 9dp x 12dp flag inset by half its width from the top-left corner.
                canvas.drawBitmap(keyBmp, null, new Rect(w / 2, w / 2, w + w / 2, h + w / 2), null);
            }

        }

    }

    protected void drawValueAndText(Canvas canvas) {

        // Fraction of the width to fill. Example: show range -100..100 with value 0 gives 0.5;
        // values above the range fill the whole bar.
        float v = (curProgressValue - progressMinShowValue) / (progressMaxShowValue - progressMinShowValue);

        if (v > 1) {
            v = 1;
        }

        // At or below the show minimum, nothing is filled and only the background shows.
        if (v > 0) {
            canvas.save();

            if (isGradient) {

                paintFill.setColor(0xff222327);
                // A new gradient spans only the filled width, so the full start-to-end colour run
                // is visible at any fill level.
                LinearGradient linearGradient = new LinearGradient(0, 0, (int) (getWidth() * v), 0, colorGradient[0], colorGradient[1], Shader.TileMode.CLAMP);
                paintFill.setShader(linearGradient);

                realPath.reset();
                realPath.addRoundRect(0.0f, 0.0f, (int) (getWidth() * v), (float) getHeight(), cornerRadiusArr, Path.Direction.CW);
                canvas.drawPath(realPath, paintFill);

                // The shader is cleared so that the next background draw uses a flat colour again.
                paintFill.setShader(null);
            } else {

                paintFill.setColor(isSelected ? progressColorSelected : progressColorUnSelected);
                // Clipping the rounded background keeps the left corners round, while the fill's
                // right edge stays straight.
                canvas.clipRect(0, 0, getWidth() * v, getHeight());
                canvas.drawPath(bgRectPath, paintFill);

            }
            canvas.restore();
        }

        float dy;
        Paint.FontMetrics fm;

        fm = paintTxt.getFontMetrics();
        // fm.top is negative, so this baseline centres the glyph box vertically; both texts share
        // it.
        dy = (getHeight() - (fm.bottom + fm.top)) / 2;

        if (!TextUtils.isEmpty(leftLabelTxt)) {
            canvas.drawText(leftLabelTxt, SizeUtils.dp2px(16), dy, paintTxt);

        }


        String strProgressTxt = getFormatProgressTxt();
        if (!TextUtils.isEmpty(strProgressTxt)) {
            float txtWith = paintProgress.measureText(strProgressTxt);

            // The value text is right-aligned with a 16dp margin, mirroring the label's left
            // margin.
            canvas.drawText(strProgressTxt, getWidth() - txtWith - SizeUtils.dp2px(16), dy, paintProgress);
        }
    }

    protected String getFormatProgressTxt() {

        // A non-empty listener label takes precedence over the built-in formats.
        if (listener != null) {
            String strLabel = listener.formatProgressLabel(curProgressValue);

            if (!TextUtils.isEmpty(strLabel)) {
                return strLabel;
            }
        }

        String strProgressTxt;

        if (progressTxtFromat == 0) {
            // Treats the value as a fraction: 0.256 shows as "26%".
            strProgressTxt = Math.round(curProgressValue * 100) + "%";
        } else if (progressTxtFromat == 1) {

            // Ranges above 1 get one decimal and smaller ones two; String.format follows the
            // default locale's decimal separator.
            if (maxValue > 1) {
                strProgressTxt = String.format("%.1f", curProgressValue);
            } else {
                strProgressTxt = String.format("%.2f", curProgressValue);
            }

        } else if (progressTxtFromat == 2) {
            strProgressTxt = String.valueOf(Math.round(curProgressValue));
        } else {
            strProgressTxt = String.valueOf(curProgressValue);
        }

        return strProgressTxt;
    }

    /**
     * Converts a pixel distance to a value using the ratio computed in the last onDraw.
     */
    protected float piexlToValue(float px) {
        return valuePerPiexl * px;
    }

    protected void reBuildProgressValue() {
        if (stepUnitValue != 0) {
            // Example: step 5 and drag value 12.6 give round(2.52) = 3, so the shown value is 15.
            curProgressValue = Math.round(dragProgressValue / stepUnitValue) * stepUnitValue;
        } else {
            curProgressValue = dragProgressValue;
        }
    }

    public void setStepUnitValue(float stepUnitValue) {
        this.stepUnitValue = stepUnitValue;
    }

    protected VelocityTracker mVelocityTracker;

    boolean isSelected = false;

    /**
     * 标记是否有改变
     */
    protected boolean isChanged = false;
    float mMaximumFlingVelocity;
    float mMinimumFlingVelocity;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With touch disabled, events are still consumed, so parents do not receive them.
        if (!touchEnable) {
            return true;
        }

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        // Any new touch stops a running fling at its current value.
        if (!mFlingTracker.isFinished()) {
            mFlingTracker.abortAnimation();
        }

        mVelocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                firstX = event.getX();
                firstY = event.getY();

                // 通知开始滚动了
                if (listener != null) {
                    // Status 0 tells the listener a gesture has started.
                    listener.scrollStatus(0);
                }

                // Seeds the unsnapped accumulator from the shown value, so the drag continues from
                // it.
                dragProgressValue = curProgressValue;

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX;

                // 手动移动开始
                //一切以水平为主 为了ScrollView 和其他滚动视图不冲突

                if (Math.abs(event.getX() - firstX) > Math.abs(event.getY() - firstY)) {
                    // Once movement is mostly horizontal, scrolling parents stop intercepting, so
                    // the slider keeps the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }


                deltaX = event.getX() - lastX;

                // Relative movement since the last event is added, so the value follows the finger
                // rather than jumping to the touch point.
                dragProgressValue += deltaX * valuePerPiexl;

                lastX = event.getX();

                if (dragProgressValue < minValue) {
                    dragProgressValue = minValue;
                } else if (dragProgressValue > maxValue) {
                    dragProgressValue = maxValue;
                }

                float oldValue = curProgressValue;

                reBuildProgressValue();

                if (listener != null) {
                    // The delta is the change in the snapped value, so it is 0 when a move stays
                    // inside one step.
                    listener.scrollTo(this, curProgressValue, curProgressValue - oldValue);
                }

                isChanged = true;
                invalidate();
                // 手动移动结束
                break;
            }

            case MotionEvent.ACTION_UP: {
                VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                // Velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                final float velocityX = velocityTracker.getXVelocity(pointerId);

                if (isScrollEnabled && Math.abs(velocityX) > mMinimumFlingVelocity) {

                    final int maxX = getWidth();
                    // The fling starts at mid-width with bounds 0..width, so its x travel is
                    // limited to half a width in either direction.
                    lastFlingX = getWidth() / 2;
                    mFlingTracker.fling((int) lastFlingX, 0, (int) velocityX, 0,
                            0, maxX, 0, 0);
                    invalidate();
                    // The tracker is released only in the fling branch; otherwise the same
                    // instance keeps collecting events for the next gesture.
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                } else {
                    // 通知结束滚动
                    if (isChanged && listener != null) {
                        // The end status is sent only when a move actually happened; after a
                        // fling, computeScroll sends it instead.
                        listener.scrollStatus(1);
                    }
                }

                getParent().requestDisallowInterceptTouchEvent(false);
                // Resets the flag so the next gesture starts as unchanged.
                isChanged = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // 通知结束滚动
                if (isChanged && listener != null) {
                    listener.scrollStatus(1);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                isChanged = false;
                break;
            }
        }
        return true;
    }

    float lastFlingX;
    boolean isScrollEnabled = true;

    public void setScrollable(boolean scrollable) {
        isScrollEnabled = scrollable;
    }

    @Override
    public void computeScroll() {
        // The framework calls computeScroll during drawing, and the invalidate calls keep it
        // running each frame until the Scroller finishes.
        if (mFlingTracker.computeScrollOffset()) {

            // Each fling frame turns the Scroller's x travel into value through oneScreenValue per
            // width, then boosts it by 1 + current speed / width. Example: width 500, speed 1000
            // px/s, 10 px travelled, oneScreenValue 200 gives speedBoost 3, travelValue 4, so the
            // value moves by 12.
            float speedBoost = mFlingTracker.getCurrVelocity() / getWidth() + 1;
            float travelValue = oneScreenValue * (mFlingTracker.getCurrX() - lastFlingX) / getWidth();


            dragProgressValue += (speedBoost * travelValue);

            // Fling frames are clamped and snapped in the same way as drag moves.
            if (dragProgressValue < minValue) {
                dragProgressValue = minValue;
            } else if (dragProgressValue > maxValue) {
                dragProgressValue = maxValue;
            }

            float oldValue = curProgressValue;
            reBuildProgressValue();

            // Marks that fling frames ran, so the end status is sent once, when the Scroller
            // finishes.
            isPreScrolled = true;

            if (listener != null) {
                listener.scrollTo(this, curProgressValue, curProgressValue - oldValue);
            }

            invalidate();

            // Later frames measure travel from this position, not from the fling start.
            lastFlingX = mFlingTracker.getCurrX();

        } else if (isPreScrolled) {
            isPreScrolled = false;
            // 通知结束滚动
            if (listener != null) {
                listener.scrollStatus(1);
            }
        }
    }

    Scroller mFlingTracker;
    boolean isPreScrolled = false;

    private Path realPath;

    protected OnProgessListener listener;

    /**
     * Receives value changes from drags and flings; programmatic setters do not call it.
     */
    public interface OnProgessListener {

        /**
         * @param number 进度值
         * @param delta  进度偏移量对于原始值
         */
        void scrollTo(SeekValueView progressBar, float number, float delta);


        /**
         * Called with 0 when a touch goes down and with 1 when a gesture or fling ends.
         */
        default void scrollStatus(int status) {

        }

        /**
         * Returning null or an empty string keeps the built-in format.
         */
        default String formatProgressLabel(float value) {
            return null;
        }


    }

    public float getProgressValue() {
        return curProgressValue;
    }

    /**
     * Clamps to minValue..maxValue and redraws without notifying the listener.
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

    /**
     * Tells whether adding the amount keeps the value within range; a zero amount is always valid.
     */
    public boolean checkIsValid(float add) {
        if (add > 0) {
            return this.curProgressValue + add <= this.maxValue;
        } else if (add < 0) {
            return this.curProgressValue + add >= this.minValue;
        } else {
            return true;
        }
    }

    /**
     * Adds to the value with clamping; the listener is not called.
     */
    public void addValue(float value) {
        float newValue = curProgressValue + value;
        if (newValue < minValue) {
            newValue = minValue;
        }
        if (newValue > maxValue) {
            newValue = maxValue;
        }

        curProgressValue = newValue;
        invalidate();
    }


    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Changes only the bounds: the current value is neither clamped nor redrawn until the next
     * draw or input.
     */
    public void setMinMaxValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setTouchEnabled(boolean enable) {
        touchEnable = enable;
    }


    /**
     * Frees the cached flag bitmap; if the flag is still shown, onDraw loads it again.
     */
    public void release() {
        if (keyBmp != null) {
            keyBmp.recycle();
            keyBmp = null;
        }
    }

    protected Bitmap keyBmp;
}
