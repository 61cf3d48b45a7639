/* Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, not served): an ImageView that shows the
 * picture and keeps a crop frame of the chosen ratio, the largest one centred on the image (FREE keeps the whole
 * image); getCroppedBitmap cuts that frame out of the picture, CIRCLE masks it to a circle. Dragging the frame is not
 * offered. */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        FREE(0, 0), RATIO_9_16(9, 16), RATIO_16_9(16, 9), SQUARE(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), CIRCLE(1, 1),
        CUSTOM(0, 0);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /** The crop frame in the view's coordinates; null until a picture is shown. */
    public RectF mFrameRect;
    private Bitmap bitmap;
    private RectF cropRect;
    private CropMode mode = CropMode.FREE;
    private int customW = 1;
    private int customH = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        updateFrame();
    }

    public void setCustomRatio(int w, int h) {
        customW = w;
        customH = h;
        setCropMode(CropMode.CUSTOM);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        if (bitmap == null) return;
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float rw = mode == CropMode.CUSTOM ? customW : mode.w, rh = mode == CropMode.CUSTOM ? customH : mode.h;
        float cw = bw, ch = bh;
        if (rw > 0 && rh > 0) {
            if (bw / bh > rw / rh) cw = bh * rw / rh;
            else ch = bw * rh / rw;
        }
        cropRect = new RectF((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
        float scale = getWidth() > 0 && getHeight() > 0 ? Math.min(getWidth() / bw, getHeight() / bh) : 1f;
        mFrameRect = new RectF(cropRect.left * scale, cropRect.top * scale, cropRect.right * scale, cropRect.bottom * scale);
    }

    /** The crop frame in the picture's pixels; null without a picture. */
    public RectF getCropRect() {
        return cropRect == null ? null : new RectF(cropRect);
    }

    public Bitmap getCroppedBitmap() {
        if (cropRect == null) return null;
        Bitmap cropped = Bitmap.createBitmap(bitmap, Math.round(cropRect.left), Math.round(cropRect.top),
                Math.round(cropRect.width()), Math.round(cropRect.height()));
        if (mode != CropMode.CIRCLE) return cropped;
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, circle.getWidth(), circle.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }
}
