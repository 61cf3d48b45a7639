/*
 * Seek bar that paints its current value as text over the thumb on every draw. The text comes from
 * an optional FormatProgressListener, or the plain decimal progress when none is set. Its
 * horizontal offset from the thumb center depends on how many characters it has.
 */
package com.brareto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

public class NumberSeekBar extends AppCompatSeekBar {

    private TextPaint paint;
    private FormatProgressListener formatProgressListener;
    /**
     * Maps the raw progress to the label text and is called on every draw.
     */
    public interface FormatProgressListener {
        String format(int progress);
    }
    public NumberSeekBar(Context context) {
        super(context);
        init();
    }

    public NumberSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new TextPaint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fff50d86"));
        int textSize = 10;
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        // 10 multiplied by scaledDensity gives a 10 sp text size that follows the user's font
        // scale.
        paint.setTextSize(textSize * density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn after super.onDraw so it lands on top of the thumb; save and restore
        // leave the canvas state unchanged for later drawing.
        canvas.save();

        int progress = getProgress();
        String dataStr;
        if (formatProgressListener != null) {
            dataStr = formatProgressListener.format(progress);
        } else {
            dataStr = String.valueOf(progress);
        }
        // The thumb bounds give the center the label is placed around, and getThumbOffset is added
        // to x below.
        final Rect thumbBounds = getThumb().getBounds();
        float thumbX = thumbBounds.exactCenterX();
        float thumbY = thumbBounds.exactCenterY();

        float textWidth = paint.measureText(dataStr); // 文字宽
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textTop = fontMetrics.top; // 文字顶部
        float textBottom =fontMetrics.bottom;

        int thumbOffset = getThumbOffset();
        // With centered alignment, labels of three or more characters shift left by half their
        // width, two-character ones by 0.75 of it and single characters by 1.5 of it. For example,
        // a 12 px wide "7" is drawn 18 px left of the thumb center plus the offset. The baseline
        // drops by a quarter of the font's top-to-bottom height.
        if (dataStr.length() > 2) {
            canvas.drawText(dataStr, thumbX - textWidth / 2 + thumbOffset, thumbY + (textBottom - textTop) / 4, paint);
        }else if (dataStr.length() > 1){
            canvas.drawText(dataStr, thumbX - textWidth * 0.75f + thumbOffset, thumbY + (textBottom - textTop) / 4, paint);
        }else {
            canvas.drawText(dataStr, thumbX - textWidth * 1.5f + thumbOffset, thumbY + (textBottom - textTop) / 4, paint);
        }
        canvas.restore();
    }

    public void setFormatProgressListener(FormatProgressListener formatProgressListener) {
        this.formatProgressListener = formatProgressListener;
    }
}
