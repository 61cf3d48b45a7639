package com.brareto.effectui.normalview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * The grey and white checkerboard drawn under colours that may be transparent. Each square is
 * rectangleSize pixels wide.
 */
public class AlphaPatternDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaPatternDrawable(int rectangleSize) {
        int size = Math.max(1, rectangleSize);
        // one tile of two by two squares, repeated over the bounds
        Bitmap tile = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(Color.WHITE);
        Paint grey = new Paint();
        grey.setColor(0xffcbcbcb);
        canvas.drawRect(0, 0, size, size, grey);
        canvas.drawRect(size, size, size * 2, size * 2, grey);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    /** Draws the pattern in rect with rounded corners of the given radius. */
    public void draw(Canvas canvas, RectF rect, float radius) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
