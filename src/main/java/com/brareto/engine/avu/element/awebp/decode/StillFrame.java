/*
 * Draws a WebP without animation by decoding the whole stream behind the reader. The size comes
 * from the caller and the duration is fixed at 100 ms.
 */
package com.brareto.engine.avu.element.awebp.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.webp.io.WebPReader;
import com.github.penfeizhou.animation.webp.io.WebPWriter;

import java.io.IOException;

/**
 * A WebP that is not animated, shown as one frame of 100 ms; the whole stream is decoded.
 */
public class StillFrame extends Frame<WebPReader, WebPWriter> {

    /**
     * WebPDecoder passes the canvas size here, taken either from VP8X or from a bounds-only
     * decode.
     */
    public StillFrame(WebPReader reader, int width, int height) {
        super(reader);
        frameWidth = width;
        frameHeight = height;
        frameDuration = 100;
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, WebPWriter writer) {
        try {
            // The reader is shared with parsing; resetting it puts it back at the RIFF header so
            // BitmapFactory gets the complete file.
            reader.reset();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(reader.toInputStream(), null, options);
            if (bitmap == null) return null;
            // Placed at the origin; any downscaling comes from inSampleSize, not from the canvas.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
