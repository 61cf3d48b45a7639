/*
 * Cuts a raw ARGB_8888 image out through a mask, and optionally through a shape bitmap, using
 * Canvas DST_IN compositing. Each method turns the source and mask buffers into width × height
 * bitmaps. It draws the source, then the mask, then the shape, and copies the result into the
 * caller's buffer. getMaskCropV2 also hands the mask and result bitmaps to an IReceiveCropListener
 * and recycles each one unless the callback returns true.
 */
package com.syrira.common.utils.vcoreutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.nio.ByteBuffer;

public class SegmentUtil {

    /**
     * 根据掩码抠取图像
     *
     * @param sourceBuffer 传入的原始图像
     * @param maskBuffer 掩码图像缓冲区
     * @param maskedSourceBuffer 抠取图像写入的缓冲区
     * @param width 原始掩码图像的宽度
     * @param height 原始掩码图像的高度
     */
    public static void getMaskCrop(ByteBuffer sourceBuffer, ByteBuffer maskBuffer, ByteBuffer maskedSourceBuffer, int width, int height , Bitmap rectShapeBitmap) {
        Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The buffer must hold at least width × height × 4 bytes from its position, so 640 × 480
        // needs 1,228,800, or the copy throws.
        src.copyPixelsFromBuffer(sourceBuffer);

        Bitmap maskbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskbmp.copyPixelsFromBuffer(maskBuffer);

        Bitmap masked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint();
        canvas.drawBitmap(src, 0, 0, paint);
        // DST_IN keeps the source pixels scaled by the mask alpha: mask alpha 255 keeps a pixel, 0
        // clears it and 128 halves its alpha. The mask and any shape bitmap are stretched to the
        // full canvas whatever their own size.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskbmp, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        paint.setXfermode(null);
        maskbmp.recycle();
        // 形状蒙版
        if (rectShapeBitmap != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(rectShapeBitmap, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
            paint.setXfermode(null);
        }
        src.recycle();

        // maskedSourceBuffer must be array-backed with capacity of at least width × height × 4;
        // pixels pass through a heap buffer of that capacity and its whole array is copied over.
        if(null != maskedSourceBuffer) {
            ByteBuffer tmpBuffer = ByteBuffer.allocate(maskedSourceBuffer.capacity());
            masked.copyPixelsToBuffer(tmpBuffer);
            System.arraycopy(tmpBuffer.array(), 0, maskedSourceBuffer.array(), 0, maskedSourceBuffer.array().length);
        }
        masked.recycle();
    }

    /**
     * 根据掩码抠取图像
     *
     * @param sourceBuffer 传入的原始图像
     * @param maskBuffer 掩码图像缓冲区
     * @param maskedSourceBuffer 抠取图像写入的缓冲区
     * @param width 原始掩码图像的宽度
     * @param height 原始掩码图像的高度
     */
    public static void getMaskCropV2(IReceiveCropListener listener, ByteBuffer sourceBuffer, ByteBuffer maskBuffer, ByteBuffer maskedSourceBuffer, int width, int height , Bitmap rectShapeBitmap) {
        Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        src.copyPixelsFromBuffer(sourceBuffer);

        Bitmap maskbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskbmp.copyPixelsFromBuffer(maskBuffer);

        Bitmap masked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint();
        canvas.drawBitmap(src, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskbmp, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        paint.setXfermode(null);
        // 形状蒙版，控制绘制范围
        if (rectShapeBitmap != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(rectShapeBitmap, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
            paint.setXfermode(null);
        }
        // A true return means the listener keeps the bitmap and must recycle it; false lets it be
        // recycled here.
        if(listener != null) {
            boolean released = listener.onReceiveMaskBmp(maskbmp);
            if(!released) {
                maskbmp.recycle();
            }
        } else {
            maskbmp.recycle();
        }

        // The buffer is filled before the result goes to the listener, so it is complete even if
        // the listener keeps the bitmap.
        if(null != maskedSourceBuffer) {
            ByteBuffer tmpBuffer = ByteBuffer.allocate(maskedSourceBuffer.capacity());
            masked.copyPixelsToBuffer(tmpBuffer);
            System.arraycopy(tmpBuffer.array(), 0, maskedSourceBuffer.array(), 0, maskedSourceBuffer.array().length);
        }
        if(listener != null) {
            boolean released = listener.onReceiceCropBmp(masked);
            if(!released) {
                masked.recycle();
            }
        } else {
            masked.recycle();
        }
    }
}
