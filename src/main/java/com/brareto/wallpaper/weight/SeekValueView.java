/*
 * A horizontal drag control that keeps a float value between minValue and maxValue and paints it
 * as a fill over a rounded background, with an optional label on the left and the formatted value
 * on the right. Drag moves and flings add to an unsnapped drag value, which is clamped and snapped
 * to the step unit into curProgressValue. Each change is reported through
 * OnProgessListener.scrollTo, with scrollStatus(0) at touch-down and scrollStatus(1) once a
 * changed drag or a fling ends. onDraw recomputes the value per pixel from oneScreenValue and the
 * width, and drags use that figure. Only the two-argument constructor reads style attributes; the
 * others keep the field defaults.
 */
package com.brareto.wallpaper.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.utils.ColorHelper;

/**
 * @Description: 可滑动的数字调节布局
 */
public class SeekValueView extends View {


    protected Paint paintTxt;


    protected Paint paintProgress;

    /**
     * Unsnapped value built up during a drag or fling and clamped to minValue..maxValue;
     * curProgressValue is derived from it by snapping, so small moves add up instead of being lost
     * to rounding.
     */
    protected float dragProgressValue;
    protected float minValue=-100f;
    protected float maxValue=100f;
    protected float defValue=0;
    /**
     * Value span that one full view width of dragging covers; onDraw caps it at maxValue-minValue.
     */
    protected float oneScreenValue=200f;
    /**
     * Recomputed on every draw as oneScreenValue / width, e.g. 200 over a 400 px view gives 0.5
     * per pixel.
     */
    protected float valuePerPiexl=1f;
    protected float curProgressValue=0f;
    /**
     * Snapping step for dragged values; 0 turns snapping off.
     */
    protected float stepUnitValue=0f;
    /**
     * The fill fraction is measured against this show range, not against minValue..maxValue.
     */
    protected float progressMinShowValue;
    protected float progressMaxShowValue;
    protected int progressTxtFromat=0;
    private boolean touchEnable = true;
    private int typeFaceType=0;
    private boolean isGradient = false;
    protected int progressColorSelected;
    protected int progressColorUnSelected;
    protected int bgNormalColor;
    protected int progressTxtColor;
    /**
     * Start and end colors, read only when the gradient attribute is set; realPath is allocated
     * only in that case too.
     */
    protected int[] colorGradient;
    private Path realPath;

    protected OnProgessListener listener;

    protected String leftLabelTxt;

    /**
     * Recycled and cleared by release().
     */
    protected Bitmap keyBmp;
    /**
     * Touch-down position, used to decide whether a move is mostly horizontal.
     */
    protected float firstX,firstY;

    protected Paint paintLongLine;
    protected Paint paintFill;

    protected VelocityTracker mVelocityTracker;
    Scroller mFlingTracker;
    /**
     * X of the previous touch event, so each move adds only its own increment.
     */
    protected float lastX;
    /**
     * Scroller X at the previous computeScroll step.
     */
    float lastFlingX;
    float mMinimumFlingVelocity;
    float mMaximumFlingVelocity;
    /**
     * Background outline with the corner radii, rebuilt in onSizeChanged; onDraw relies on it.
     */
    Path bgRectPath;
    boolean isSelected  = false;
    /**
     * Set by a drag move; decides whether scrollStatus(1) is sent at up or cancel.
     */
    protected boolean isChanged = false;
    /**
     * Marks that a fling has moved the value, so the end of the fling is reported once.
     */
    boolean isPreScrolled = false;
    boolean isScrollEnabled = true;
    /**
     * Eight radii as x/y pairs, clockwise from top-left, the layout Path.addRoundRect expects.
     */
    protected float[] cornerRadiusArr;

    public SeekValueView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads the styleable attributes with chained defaults: defValue defaults to the midpoint,
     * e.g. -100..100 gives 0; the screen span and the show range default to the value range.
     */
    public SeekValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta= context.obtainStyledAttributes(attrs, R.styleable.wallpaper_SeekValueView,
                0, 0);
        try {
            float corner = ta.getDimension(R.styleable.wallpaper_SeekValueView_wallpaper_sv_corner_radius,0);
            float topLeft = ta.getDimension(R.styleable.wallpaper_SeekValueView_wallpaper_sv_corner_topLeftRadius,corner);
            float topRight = ta.getDimension(R.styleable.wallpaper_SeekValueView_wallpaper_sv_corner_topRightRadius,corner);
            float bottomLeft = ta.getDimension(R.styleable.wallpaper_SeekValueView_wallpaper_sv_corner_bottomLeftRadius,corner);
            float bottomRight = ta.getDimension(R.styleable.wallpaper_SeekValueView_wallpaper_sv_corner_bottomRightRadius,corner);
            minValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_minValue,-100);
            maxValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_maxValue,100);
            defValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_defValue,(minValue+maxValue)/2);
            typeFaceType=ta.getInteger(R.styleable.wallpaper_SeekValueView_wallpaper_sv_typeface_type,0);
            leftLabelTxt = ta.getString(R.styleable.wallpaper_SeekValueView_wallpaper_sv_left_txt);
            oneScreenValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_screen_value,maxValue-minValue);
            progressTxtFromat=ta.getInteger(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_txt_fromat,0);
            stepUnitValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_step_unit_value,0);
            progressMaxShowValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_max_show_value,maxValue);
            progressMinShowValue = ta.getFloat(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_min_show_value,minValue);
            progressColorSelected = ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_color_selected,
                    ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_f50d86,null),100));
            progressColorUnSelected = ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_color_unselected,
                    ColorHelper.changeAlpha(Color.WHITE,50));
            bgNormalColor = ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_bg_normal_color,0xff222327);
            progressTxtColor = ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_txt_color,0xff222327);
            isGradient = ta.getBoolean(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_gradient,false);
            if (isGradient){
                colorGradient = new int[]{
                        ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_start_color,
                                ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_f50d86,null),50)),
                        ta.getColor(R.styleable.wallpaper_SeekValueView_wallpaper_sv_progress_end_color,
                                ColorHelper.changeAlpha(context.getResources().getColor(R.color.wallpaper_color_f50d86,null),100))};
                realPath = new Path();
            }
            // The start value is the default value as given; it is not clamped to the range.
            curProgressValue = defValue;
            cornerRadiusArr = new float[]{topLeft,topLeft,
                    topRight,topRight,
                    bottomRight,bottomRight,
                    bottomLeft,bottomLeft};
        } finally {
            ta.recycle();
        }
        // init runs after the attributes are read because it checks typeFaceType to pick the value
        // font.
        init(context);
    }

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
     * Sets range, span, current value and show range in one call; the current value is not
     * clamped, and the value per pixel updates at the next draw.
     */
    public void setUnit(float minValue, float maxValue,float oneScreenValue, float curProgressValue, float progressMinShowValue, float progressMaxShowValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.progressMinShowValue = progressMinShowValue;
        this.progressMaxShowValue = progressMaxShowValue;
        this.oneScreenValue = oneScreenValue;
        this.curProgressValue = curProgressValue;
        invalidate();
    }

    /**
     * Changes only how much of the bar is filled; the value and its limits stay as they are.
     */
    public void setShowRange(float progressMinShowValue, float progressMaxShowValue) {
        this.progressMinShowValue = progressMinShowValue;
        this.progressMaxShowValue = progressMaxShowValue;
        invalidate();
    }

    /**
     * Builds the paints and the fling machinery; constructors without attributes get zero radii,
     * which draws a plain rectangle.
     */
    private void init(Context context){
        if (cornerRadiusArr == null) {
            cornerRadiusArr = new float[8];
        }

        paintTxt =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(0xff000000);
        paintTxt.setTextSize(SizeUtils.dp2px(13));

        paintProgress =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgress.setColor(0xffffffff);
        paintProgress.setTextSize(SizeUtils.dp2px(13));


        // Type 1 loads an asset font for the value text only; the left label keeps the default
        // typeface.
        if(typeFaceType==1) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/DIN Condensed Bold.ttf");
            if (typeface != null) {
                paintProgress.setTypeface(typeface);
            }
        }

        paintLongLine = new Paint();
        paintLongLine.setStyle(Paint.Style.STROKE);
        paintLongLine.setStrokeWidth(SizeUtils.dp2px(1.2f));
        paintLongLine.setColor(Color.WHITE);
        paintLongLine.setStrokeCap(Paint.Cap.ROUND);

        paintFill = new Paint();
        paintFill.setStyle(Paint.Style.FILL);

        // Fling thresholds come from the system configuration, in pixels per second.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mFlingTracker = new Scroller(getContext());

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        isSelected = selected;
        invalidate();
    }

    /**
     * 尺寸发生变化时执行
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on each size change so the outline always matches the current bounds.
        bgRectPath = new Path();
        bgRectPath.addRoundRect(0,0,w,h,cornerRadiusArr, Path.Direction.CW);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Writes the cap back into the field, so a span wider than the range stays reduced.
        if(oneScreenValue>maxValue-minValue){
            oneScreenValue = maxValue-minValue;
        }
        valuePerPiexl = oneScreenValue/getWidth();
        paintFill.setColor(bgNormalColor);
        canvas.drawPath(bgRectPath,paintFill);
        drawValueAndText(canvas);
    }

    /**
     * Fill fraction example: value 50 with show range -100..100 gives 150/200 = 0.75, so 75% of
     * the width is filled; values at or above the show maximum fill it all, and values at or below
     * the show minimum draw no fill.
     */
    protected void drawValueAndText(Canvas canvas){
        float displayRate = (curProgressValue - progressMinShowValue) / (progressMaxShowValue - progressMinShowValue);
        if( displayRate > 1){
            displayRate = 1;
        }
        if( displayRate > 0){
            canvas.save();
            // The gradient runs only across the filled width, so the end color always sits at the
            // fill edge, and the fill path takes the corner radii, rounding its right end too.
            if (isGradient){
                paintFill.setColor(0xff222327);
                int realProgressWidth = (int)(getWidth() * displayRate);
                LinearGradient gradient = new LinearGradient(0,0,realProgressWidth,0,
                        colorGradient[0],
                        colorGradient[1],
                        Shader.TileMode.CLAMP);

                paintFill.setShader(gradient);
                realPath.reset();
                realPath.addRoundRect(0,0,realProgressWidth,getHeight(),cornerRadiusArr, Path.Direction.CW);
                canvas.drawPath(realPath,paintFill);
                // Clearing the shader keeps the next background fill a plain color.
                paintFill.setShader(null);
            }else {
                paintFill.setColor(isSelected?progressColorSelected:progressColorUnSelected);
                // Clipping the background outline keeps its left corners while cutting the fill
                // straight at its edge.
                canvas.clipRect(0,0,getWidth()*displayRate,getHeight());
                canvas.drawPath(bgRectPath,paintFill);
            }
            canvas.restore();
        }

        Paint.FontMetrics fontMetrics = paintTxt.getFontMetrics();
        // Centres the text vertically: top is negative, so (height - (bottom + top)) / 2 puts the
        // glyph box mid-height.
        float baseline = (getHeight() - (fontMetrics.bottom + fontMetrics.top)) / 2;
        if (!TextUtils.isEmpty(leftLabelTxt)) {
            float leftStartX = SizeUtils.dp2px(16);
            canvas.drawText(leftLabelTxt, leftStartX, baseline, paintTxt);
        }

        //画数值
        String text = getFormatProgressTxt();
        if (!TextUtils.isEmpty(text)) {
            // Right-aligns the value 16 dp from the right edge.
            float rightStartX = getWidth() - paintProgress.measureText(text) - SizeUtils.dp2px(16);
            paintProgress.setColor(progressTxtColor);
            canvas.drawText(text, rightStartX, baseline, paintProgress);
        }
    }

    /**
     * 修改值得显示格式
     * @param progressTxtFromat 显示数字的格式，
     *                  0表示百分比，1表示按步长的小数位数保留小数，2表示不保留小数，3表示角度
     */
    public void setProgressTxtFromat(int progressTxtFromat) {
        this.progressTxtFromat = progressTxtFromat;
        invalidate();
    }

    /**
     * A non-empty label from the listener wins. Otherwise format 0 gives value*100 rounded with a
     * percent sign (0.456 gives 46%), format 1 takes as many decimals as Float.toString(step)
     * shows (0.05 gives 2, so 0.46; step 0 gives "0.0", so 1), formats 2 and 3 truncate toward
     * zero (-3.7 gives -3), and any other code prints the raw float.
     */
    protected String getFormatProgressTxt() {
        if (listener != null) {
            String progressLabel = listener.formatProgressLabel(curProgressValue);
            if (!TextUtils.isEmpty(progressLabel)) {
                return progressLabel;
            }
        }

        if (progressTxtFromat == 0) {
            return Math.round(curProgressValue * 100)+"%";
        }else if (progressTxtFromat == 1) {
            String str= Float.toString(stepUnitValue);
            String[] tempArray = str.split("\\.");
            int floatLength = tempArray[1].length();
            return String.format("%."+floatLength+"f", curProgressValue);
        }else if (progressTxtFromat==2) {
            return String.valueOf((int)curProgressValue);
        }else if (progressTxtFromat==3) {
            return (int)curProgressValue+"°";
        }
        return String.valueOf(curProgressValue);
    }

    /**
     * Uses the value per pixel from the last draw.
     */
    protected float piexlToValue(float x){
        return x*valuePerPiexl;
    }

    /**
     * Snaps to the nearest step multiple: drag value 37 with step 5 gives round(7.4) = 7, so 35.
     */
    protected void reBuildProgressValue(){
        if(stepUnitValue!=0) {
            curProgressValue = Math.round(dragProgressValue / stepUnitValue) * stepUnitValue;
        }else {
            curProgressValue = dragProgressValue;
        }
    }

    /**
     * Takes effect at the next snap; it triggers no redraw.
     */
    public void setStepUnitValue(float stepUnitValue) {
        this.stepUnitValue = stepUnitValue;
    }

    /**
     * Returns true for every event, even when touch is disabled, so this view consumes every touch
     * it gets.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!touchEnable) return true;
        if(mVelocityTracker==null){
            mVelocityTracker=VelocityTracker.obtain();
        }
        // A new touch stops a running fling so the finger takes over.
        if(!mFlingTracker.isFinished()){
            mFlingTracker.abortAnimation();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                firstX = event.getX();
                firstY = event.getY();
                if (listener!=null){
                    listener.scrollStatus(0);
                }
                // The drag starts from the value now shown.
                dragProgressValue = curProgressValue;
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly horizontal move stops the parent from taking over the gesture.
                if(Math.abs(event.getX()-firstX)>Math.abs(event.getY()-firstY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Example: a 10 px move right at 0.5 per pixel adds 5 to the drag value.
                float result = event.getX() - lastX;
                dragProgressValue +=  piexlToValue(result);
                lastX = event.getX();
                if (dragProgressValue < minValue) {
                    dragProgressValue = minValue;
                } else if (dragProgressValue > maxValue) {
                    dragProgressValue = maxValue;
                }
                // The value before snapping is kept so scrollTo can report the change.
                float valueChg = curProgressValue;
                reBuildProgressValue();
                if (listener!=null){
                    listener.scrollTo(this,curProgressValue,curProgressValue-valueChg);
                }
                isChanged = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                float velocity = velocityTracker.getXVelocity(pointerId);
                if (isScrollEnabled && Math.abs(velocity)>mMinimumFlingVelocity){
                    // The fling starts mid-view and is bounded to 0..width; computeScroll turns
                    // each step of scroller X into a value change.
                    lastFlingX = getWidth()/2;
                    mFlingTracker.fling((int) lastFlingX, 0, (int) velocity, 0, 0, getWidth(), 0, 0);
                    invalidate();
                    // The tracker is released once a fling starts; the next touch-down obtains a
                    // new one.
                    if(mVelocityTracker!=null){
                        mVelocityTracker.recycle();
                        mVelocityTracker=null;
                    }
                } else if(isChanged){
                    if (listener!=null){
                        listener.scrollStatus(1);
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                isChanged = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isChanged && listener != null) {
                    listener.scrollStatus(1);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                isChanged = false;
                break;

            default:
                break;
        }
        return true;
    }

    public void setScrollable(boolean scrollable) {
        isScrollEnabled = scrollable;
    }

    /**
     * Scales fling movement by speed: delta = (velocity/width + 1) * oneScreenValue * dx / width.
     * Width 400, velocity 800, span 200 and dx 20 give 3 * 200 * 20 / 400 = 30, so faster flings
     * move more value per pixel than a drag.
     */
    @Override
    public void computeScroll() {
        if (mFlingTracker.computeScrollOffset()) {
            float velocity = mFlingTracker.getCurrVelocity();
            final float acceleration = velocity/getWidth()+1;
            final float delta = (acceleration * oneScreenValue * (mFlingTracker.getCurrX() - lastFlingX) / getWidth());
            dragProgressValue += delta;
            if (dragProgressValue < minValue) {
                dragProgressValue = minValue;
            } else if (dragProgressValue > maxValue) {
                dragProgressValue = maxValue;
            }

            float acceL = curProgressValue;
            reBuildProgressValue();
            isPreScrolled = true;
            if (listener!=null){
                listener.scrollTo(this,curProgressValue,curProgressValue-acceL);
            }
            invalidate();
            // Updated after the delta so the next step measures only its own movement.
            lastFlingX = mFlingTracker.getCurrX();
        }else if(isPreScrolled){
            isPreScrolled = false;
            if (listener!=null) listener.scrollStatus(1);
        }

    }

    public float getProgressValue() {
        return curProgressValue;
    }

    /**
     * Clamps to the range but does not snap to the step or notify the listener.
     */
    public void setProgressValue(float progressValue){
        if (progressValue<minValue){
            progressValue = minValue;
        }
        if (progressValue>maxValue){
            progressValue = maxValue;
        }
        curProgressValue = progressValue;
        invalidate();
    }

    /**
     * Tells whether adding the amount keeps the value in range; zero always passes.
     */
    public boolean checkIsValid(float added) {
        if (added>0){
            return curProgressValue+added<=maxValue;
        }else if (added<0){
            return curProgressValue+added>=minValue;
        }else {
            return true;
        }
    }

    /**
     * Adds and clamps without snapping or notifying the listener.
     */
    public void addValue(float added) {
        curProgressValue += added;
        if (curProgressValue<minValue){
            curProgressValue = minValue;
        }
        if (curProgressValue>maxValue){
            curProgressValue = maxValue;
        }
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Neither redraws nor re-clamps the current value.
     */
    public void setMinMaxValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * When disabled the view still consumes touches but ignores them.
     */
    public void setTouchEnabled(boolean enabled){
        touchEnable = enabled;
    }

    public void release(){
        if(keyBmp!=null) {
            keyBmp.recycle();
            keyBmp = null;
        }
    }

    /**
     * scrollTo gets each new value with its change; scrollStatus gets 0 at touch-down and 1 when a
     * changed drag or fling ends; formatProgressLabel may return a label that replaces the
     * built-in formats.
     */
    public interface OnProgessListener{

        void scrollTo(SeekValueView v, float value, float delta);

        default void scrollStatus(int status){};

        default String formatProgressLabel(float value) {
            return null;
        }
    }
}
