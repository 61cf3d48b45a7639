/*
 * Shows an image fitted to the view, with a mask image drawn inside a movable, resizable crop
 * rectangle with corner handles, and exports the cropped area. onDraw computes rawDestRect, the
 * area the image occupies on screen. Each touch hands that area to the gesture delegate as the
 * limit, and the delegate edits maskRect in place and calls invalidate. Nothing is drawn until the
 * raw bitmap and the mask bitmap are both set. getResult uses rawDestRect from an earlier draw to
 * map maskRect back to image pixels.
 */
package com.brareto.ui.crop_shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropShapeView extends View {
    /**
     * Radius in pixels of the circles drawn at the four corners.
     */
    public static final int RADIUS = 25;
    /**
     * Length in pixels of the longer side of the crop rectangle as first placed.
     */
    public static final int INIT_LENGTH = 100;
    private final Paint shapePaint, maskPaint;//小图标的画笔 跟遮罩的画笔
    /**
     * maskSrcRect and rawSrcRect cover whole bitmaps. rawDestRect is where the image lands in the
     * view; onDraw sets it, and it also serves as the gesture limit and the base for getResult.
     */
    private final Rect maskSrcRect, rawSrcRect, rawDestRect;
    private final RectF maskRect;//裁切范围
    private Bitmap maskBitmap, rawBitmap, maskMixBitmap;//遮罩 原图 最终要作为遮罩展示的图
    /**
     * A 4 by 4 tile filled with one translucent colour, made once and stretched to each new mask's
     * size.
     */
    private final Bitmap grayBitmap;
    private final CropShapeGestureDelegate gestureDelegate;


    public CropShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapePaint = new Paint();
        shapePaint.setColor(Color.parseColor("#F60E84"));
        shapePaint.setAntiAlias(true);

        maskPaint = new Paint();
        // SRC_IN keeps the drawn mask only where the destination has alpha, scaled by that alpha,
        // so the mixed bitmap is the mask shape at the tile's opacity.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        maskPaint.setXfermode(xfermode);

        maskSrcRect = new Rect();
        rawSrcRect = new Rect();
        rawDestRect = new Rect();
        maskRect = new RectF();

        grayBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBitmap);
        canvas.drawColor(Color.parseColor("#C4999999"));

        gestureDelegate = new CropShapeGestureDelegate();
        gestureDelegate.setGestureListener(new CropShapeGestureListener() {
            @Override
            public RectF getMaskRect() {
                return maskRect;
            }

            @Override
            public void transform() {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap == null) return;
        if (rawBitmap == null) return;
        if (maskMixBitmap == null) return;
        //绘制
        //1.原图
        //2.遮罩
        //3.裁切矩形 和 角头
        int rawBitmapWidth = rawBitmap.getWidth();
        // The smaller of the two scale factors decides the fit. Example: a 2000 by 1000 image in a
        // 1000 by 1000 view gives dx 0.5 and dy 1, so the image fills the width and gets a height
        // of 500, from top 250 to bottom 750.
        int rawBitmapHeight = rawBitmap.getHeight();
        float dx = getWidth() * 1F / rawBitmap.getWidth();
        float dy = getHeight() * 1F / rawBitmap.getHeight();
        if (dx < dy) {//缩小
            int destHeight = (int) (rawBitmapHeight * (getWidth() * 1F / rawBitmapWidth));
            rawDestRect.top = (getHeight() - destHeight) / 2;
            rawDestRect.bottom = (getHeight() - destHeight) / 2 + destHeight;
            rawDestRect.left = 0;
            rawDestRect.right = getWidth();
        } else {
            int destWidth = (int) (rawBitmapWidth * (getHeight() * 1F / rawBitmapHeight));
            rawDestRect.left = (getWidth() - destWidth) / 2;
            rawDestRect.right = (getWidth() - destWidth) / 2 + destWidth;
            rawDestRect.top = 0;
            rawDestRect.bottom = getHeight();
        }
        // The whole image is drawn scaled into rawDestRect.
        rawSrcRect.set(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());
        canvas.drawBitmap(rawBitmap, rawSrcRect, rawDestRect, null);
        //遮罩
        canvas.drawBitmap(maskMixBitmap, maskSrcRect, maskRect, null);//混合的整体遮罩上去
        //四个点 四条边
        canvas.drawLine(maskRect.left, maskRect.top, maskRect.left, maskRect.bottom, shapePaint);
        canvas.drawLine(maskRect.left, maskRect.bottom, maskRect.right, maskRect.bottom, shapePaint);
        canvas.drawLine(maskRect.right, maskRect.bottom, maskRect.right, maskRect.top, shapePaint);
        canvas.drawLine(maskRect.right, maskRect.top, maskRect.left, maskRect.top, shapePaint);
        // The corner circles mark the touch zones that CropShapeGestureDelegate tests on down.
        canvas.drawCircle(maskRect.left, maskRect.top, RADIUS, shapePaint);
        canvas.drawCircle(maskRect.left, maskRect.bottom, RADIUS, shapePaint);
        canvas.drawCircle(maskRect.right, maskRect.top, RADIUS, shapePaint);
        canvas.drawCircle(maskRect.right, maskRect.bottom, RADIUS, shapePaint);
    }

    /**
     * rawDestRect is not updated here; it changes on the draw that follows this invalidate.
     */
    public void setRawBitmap(Bitmap bitmap) {
        rawBitmap = bitmap;
        invalidate();
    }

    /**
     * Builds the mixed bitmap at the mask's size. A null argument clears maskBitmap, which stops
     * onDraw, but keeps the previous mixed bitmap and rectangle.
     */
    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        if (bitmap != null) {
            maskMixBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskMixBitmap);
            canvas.drawBitmap(grayBitmap, new Rect(0, 0, grayBitmap.getWidth(), grayBitmap.getHeight()), new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()), null);
            canvas.drawBitmap(bitmap, 0, 0, maskPaint);
            maskSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            post(() -> {//在View的初始化完毕之后才设置RectF的值;裁切框放在View的中心
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float scale = 1;
                float ratio = 1F;
                // Example: a 400 by 200 mask gives ratio 0.5, so the rectangle is 100 by 50; a 200
                // by 400 mask gives scale 0.5, so it is 50 by 100.
                if (bitmapWidth > bitmapHeight) {
                    ratio = bitmap.getHeight() * 1F / bitmap.getWidth();
                } else {
                    scale = bitmap.getWidth() * 1F / bitmap.getHeight();
                }
                int defaultWidth = (int) (scale * INIT_LENGTH);
                int defaultHeight = (int) (ratio * INIT_LENGTH);
                // The rectangle is centred on the view, not on rawDestRect, so it can start partly
                // outside the image until the first move clamps it.
                int centerX = getWidth() / 2, centerY = getHeight() / 2;
                maskRect.set(centerX - defaultWidth / 2F, centerY - defaultHeight / 2F, centerX + defaultWidth / 2F, centerY + defaultHeight / 2F);
                invalidate();
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same rawDestRect object is passed on every event, so the limit follows the image
        // placement from the latest draw.
        gestureDelegate.setLimitRect(rawDestRect);
        gestureDelegate.onTouchEvent(event);
        // Returning true for every event keeps the move and up events of each gesture coming to
        // this view.
        return true;
    }

    /**
     * Expects a non-null mask and at least one finished draw, since maskBitmap and rawDestRect are
     * read here without checks.
     */
    public Bitmap getResult() {
        if (rawBitmap == null) return null;
        if (maskRect == null) return null;
        //合成原图中裁切的部分 and 遮罩 覆盖上原图
        //计算缩放比
        float dx = getWidth() * 1F / rawBitmap.getWidth();
        // The ratios convert view pixels inside rawDestRect to image pixels. Example: a 2000 by
        // 1000 image in a 1000 by 1000 view gives 2 on both axes, so a crop at left 300, top 400
        // and 100 by 50 starts at image pixel 600, 300 and covers 200 by 100.
        float dy = getHeight() * 1F / rawBitmap.getHeight();
        float xRatio, yRatio;
        if (dx < dy) {
            int height = rawDestRect.height();
            xRatio = rawBitmap.getWidth() * 1F / getWidth();
            yRatio = rawBitmap.getHeight() * 1F / height;
        } else {
            int width = rawDestRect.width();
            xRatio = rawBitmap.getWidth() * 1F / width;
            yRatio = rawBitmap.getHeight() * 1F / getHeight();
        }
        int startX = (int) ((maskRect.left - rawDestRect.left) * xRatio);
        int startY = (int) ((maskRect.top - rawDestRect.top) * yRatio);
        int width = (int) (maskRect.width() * xRatio);
        int height = (int) (maskRect.height() * yRatio);
        // Bitmap.createBitmap throws when the width or height is zero, which a crop under one
        // image pixel wide or high would produce.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint pt = new Paint();
        pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));//去掉原图与遮罩的相交部分
        Rect maskSrcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        Rect maskDstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(bitmap);
        // Copies the cropped region of the original image one to one into the output.
        canvas.drawBitmap(rawBitmap, new Rect(startX, startY, startX + width, startY + height), new Rect(0, 0, width, height), null);
        // DST_OUT scales the output's alpha by one minus the mask's alpha, stretched to the output
        // size, so image pixels stay only where the mask is transparent.
        canvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, pt);
        return bitmap;
    }
}
