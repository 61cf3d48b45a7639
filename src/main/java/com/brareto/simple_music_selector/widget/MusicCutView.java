/*
 * Draws a scrollable bar waveform for choosing where a cut of an audio track starts, with one view
 * width standing for 25 seconds of audio. Bar heights are random values made in calculate()
 * whenever the size or duration is set. onDraw maps the start and play positions in milliseconds
 * to bar indexes to pick the visible window and colour the played bars. Horizontal drags move the
 * start, and lifting the finger moves the play position to the start and reports it to the
 * listener.
 */
package com.brareto.simple_music_selector.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brareto.utils_standard.util.SizeUtils;

import java.util.Random;

/**
 * 音乐裁切的view
 */
public class MusicCutView extends View {
    private final static String TAG = "MusicCutView";

    /**
     * The visible width covers this many milliseconds; both the total bar count and the
     * drag-to-time conversion go through it.
     */
    private static final long MS_PER_SCREEN = 25 * 1000;//一屏幕25s
    /**
     * While dragging, any start that would leave less than this much audio before the end is
     * rejected.
     */
    private static final long MIN_MS_CUT = 10 * 1000;//最小截取的毫秒


    private Paint paintVLines;
    private Paint paintHalfLine;

    private long duration = 30 * 1000;//音频的总时长

    private int mWidth;//控件宽度
    private int mHeight;//控件高度

    private int[] scaleY;//高度比例
    private int scaleWidth;//每个间距实际宽度
    private int screenLines;//一屏有多少线

    private int lineStrokeWidth;
    private int baseLineVertical;

    private long curStartMs;
    private long curPlayMs;

    private float oldX;

    private OnScrolledListener listener;

    public MusicCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleWidth = SizeUtils.dp2px(5);
        lineStrokeWidth = SizeUtils.dp2px(2);
        paintVLines = new Paint();
        paintVLines.setAntiAlias(true);
        paintVLines.setStrokeWidth(lineStrokeWidth);
        paintVLines.setStrokeCap(Paint.Cap.ROUND);
        paintVLines.setColor(0xffffffff);

        paintHalfLine = new Paint();
        paintHalfLine.setAntiAlias(true);
        paintHalfLine.setStrokeWidth(lineStrokeWidth / 2f);
        paintHalfLine.setStrokeCap(Paint.Cap.ROUND);
        paintHalfLine.setColor(0xfff50d87);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size and bars are taken only while mWidth is still zero, so later size changes do not
        // rebuild the bars.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();
            calculate();
        }
    }

    private void calculate() {
        Random r = new Random();
        // Example: a 1000px width with a 15px spacing gives 66 bars per screen, and a 30000 ms
        // track then gives 66*30000/25000 = 79 bars in total.
        screenLines = mWidth / scaleWidth;
        int lines = (int) (screenLines * duration / MS_PER_SCREEN);
        scaleY = new int[lines];
        baseLineVertical = mHeight / 2;
        for (int i = 0; i < lines; i++) {
            // Heights fall in [10, baseLineVertical - 11]; nextInt needs a positive bound, so once
            // the width is non-zero the height must be at least 42px. With zero size, lines is 0
            // and this loop does not run.
            scaleY[i] = r.nextInt(baseLineVertical - 20) + 10;
        }
    }

    /**
     * Bar i covers duration/scaleY.length ms, and bars left of playLine - 0.67 are pink. Example
     * playLine 12.5: bar 11 is pink, and bar 12 stays white with a thin pink line on it; at 12.8,
     * bar 12 itself turns pink.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        int startLine = (int) (scaleY.length * curStartMs / duration);
        float playLine = (float) scaleY.length * curPlayMs / duration;
        int curScaleLine = (int) (scaleY.length * curPlayMs / duration);
        for (int i = startLine; i < scaleY.length && i < startLine + screenLines; i++) {
            // The first visible bar sits one spacing in from the left edge, not at x = 0.
            float x = scaleWidth * (i - startLine + 1);
            float y0 = baseLineVertical - scaleY[i];
            float y1 = baseLineVertical + scaleY[i];
            if (i < playLine - 0.67) {
                paintVLines.setColor(0xfff50d87);
            } else {
                paintVLines.setColor(0xffffffff);
            }
            canvas.drawLine(x, y0, x, y1, paintVLines);
            if (i == curScaleLine) {
                double dx = (playLine - i);
                if (dx > 0.33 && dx < 0.67) {
                    // Shifting by a quarter stroke puts the thin line on the left half of the
                    // current bar.
                    x = x - lineStrokeWidth / 4f;
                    canvas.drawLine(x, y0, x, y1, paintHalfLine);
                }
            }
        }
    }

    /**
     * Returning true keeps MOVE and UP coming after DOWN, and the parent is told not to intercept
     * while the finger is down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                oldX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                float dx = x - oldX;
                float percent = dx / mWidth;
                oldX = x;
                // Dragging right moves the start earlier: 100px on a 1000px view gives percent 0.1
                // and subtracts 2500 ms.
                long tempStart = (long) (curStartMs - MS_PER_SCREEN * percent);
                // oldX has already moved on, so the distance of a rejected move is dropped rather
                // than added to the next one.
                if (tempStart >= 0 && duration - tempStart >= MIN_MS_CUT) {
                    curStartMs = tempStart;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing restarts playback from the chosen start, and this is the only place
                // the listener is called.
                curPlayMs = curStartMs;
                if (listener != null) {
                    listener.onScrolled(curPlayMs);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    public void setOnScrolledListener(OnScrolledListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // Zero is replaced by 1 so the divisions by duration in onDraw and calculate never divide
        // by zero.
        if (duration == 0) {
            this.duration = 1;
            Log.e(TAG, "get duration 0");
        }
        curStartMs = 0;
        curPlayMs = 0;
        // Called before layout, mWidth is 0, so this yields an empty array and onLayout rebuilds
        // it with the real size.
        calculate();
    }

    public void setCurPlayMs(long curPlayMs) {
        this.curPlayMs = curPlayMs;
        invalidate();
    }

    public interface OnScrolledListener {
        void onScrolled(long startMs);
    }

    public long getStartMs() {
        return curStartMs;
    }

    @Override
    public void computeScroll() {
        Log.e(TAG, "computeScroll");
    }
}
