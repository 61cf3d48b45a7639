/*
 * Draws a PNG without animation by decoding the full stream behind the reader with BitmapFactory.
 * This class sets only a 100 ms duration and no frame size or offset.
 */
package com.brareto.engine.avu.element.apng.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.apng.io.APNGReader;
import com.github.penfeizhou.animation.apng.io.APNGWriter;
import com.github.penfeizhou.animation.decode.Frame;

import java.io.IOException;

/**
 * A plain PNG (no acTL) shown as one frame of 100 ms; the whole stream is decoded.
 */
public class StillFrame extends Frame<APNGReader, APNGWriter> {

    public StillFrame(APNGReader reader) {
        super(reader);
        frameDuration = 100;
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, APNGWriter writer) {
        try {
            // Resets the reader so the decoder sees the stream from its first byte, whatever
            // position earlier reads left it at.
            reader.reset();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(reader.toInputStream(), null, options);
            if (bitmap == null) return null;
            // Drawn unscaled at the canvas origin; with a sampleSize above 1 the decoded bitmap is
            // already smaller.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
