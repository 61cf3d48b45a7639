/*
 * Decodes GIF files for the library's frame sequence player. read takes blocks from GifParser in
 * stream order and tracks the latest color table and graphic control extension, so each image
 * descriptor becomes a GifFrame built with them. It also reads the canvas size, background color
 * and loop count. renderFrame composites each frame over the canvas saved in frameBuffer, applying
 * the previous frame's disposal first and keeping a snapshot for restore-to-previous, so frames
 * must be rendered in order from index 0.
 */
package com.brareto.engine.avu.element.gif.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.github.penfeizhou.animation.decode.Frame;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.gif.decode.ApplicationExtension;
import com.github.penfeizhou.animation.gif.decode.Block;
import com.github.penfeizhou.animation.gif.decode.ColorTable;
import com.github.penfeizhou.animation.gif.decode.GifParser;
import com.github.penfeizhou.animation.gif.decode.GraphicControlExtension;
import com.github.penfeizhou.animation.gif.decode.ImageDescriptor;
import com.github.penfeizhou.animation.gif.decode.LogicalScreenDescriptor;
import com.github.penfeizhou.animation.gif.io.GifReader;
import com.github.penfeizhou.animation.gif.io.GifWriter;
import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.loader.Loader;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * GIF decoder on the frame sequence of the animation library; its state is open to subclasses,
 * which parse and composite by playback time.
 */
public class GifDecoder extends FrameSeqDecoder<GifReader, GifWriter> {

    /** The pixels before a run of "restore to previous" frames. */
    protected static class SnapShot {
        /**
         * Same size as frameBuffer. It is filled only when a disposal-3 frame follows a frame
         * whose disposal is not 3.
         */
        public ByteBuffer byteBuffer;
    }

    /**
     * Antialiased paint used both for drawing frames and for restoring the snapshot.
     */
    protected final Paint paint = new Paint();
    protected final SnapShot snapShot = new SnapShot();
    /**
     * Fill for frame 0 when that frame has no transparency. It stays transparent when the
     * background index or the color table is missing or out of range.
     */
    protected int bgColor = Color.TRANSPARENT;
    protected int mLoopCount;
    /**
     * Lets setLoopCount win over the NETSCAPE2.0 count, whether it is called before or after read.
     */
    private boolean loopCountSet;
    public int canvasWidth;
    public int canvasHeight;
    private GifWriter gifWriter;

    public GifDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
        paint.setAntiAlias(true);
    }

    @Override
    protected GifWriter getWriter() {
        if (gifWriter == null) gifWriter = new GifWriter();
        return gifWriter;
    }

    @Override
    protected GifReader getReader(Reader reader) {
        return new GifReader(reader);
    }

    /** Plays of the animation, 0 = forever; the element's setting overrides the file's. */
    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
        loopCountSet = true;
    }

    @Override
    protected void release() {
        // Drops the snapshot pixels and the writer; read allocates a new snapshot buffer.
        snapShot.byteBuffer = null;
        gifWriter = null;
    }

    @Override
    protected Rect read(GifReader reader) throws IOException {
        ColorTable colorTable = null;
        GraphicControlExtension control = null;
        // -1 means there is no global color table, which leaves bgColor transparent.
        int bgIndex = -1;
        for (Block block : GifParser.parse(reader)) {
            if (block instanceof LogicalScreenDescriptor) {
                LogicalScreenDescriptor screen = (LogicalScreenDescriptor) block;
                canvasWidth = screen.screenWidth;
                canvasHeight = screen.screenHeight;
                // The & 0xff turns the stored byte into an index from 0 to 255.
                if (screen.gColorTableFlag()) bgIndex = screen.bgColorIndex & 0xff;
            } else if (block instanceof ColorTable) {
                // Each ColorTable block replaces the one kept, so a frame gets the table seen most
                // recently before its image descriptor.
                colorTable = (ColorTable) block;
            } else if (block instanceof GraphicControlExtension) {
                // A control extension stays in effect for following image descriptors until
                // another one appears.
                control = (GraphicControlExtension) block;
            } else if (block instanceof ImageDescriptor) {
                frames.add(new GifFrame(reader, colorTable, control, (ImageDescriptor) block));
            } else if (block instanceof ApplicationExtension
                    && "NETSCAPE2.0".equals(((ApplicationExtension) block).identifier)) {
                // Loop count from the NETSCAPE2.0 application extension, kept unless setLoopCount
                // has already run.
                if (!loopCountSet) mLoopCount = ((ApplicationExtension) block).loopCount;
            }
        }
        // Four bytes per sampled pixel plus one spare pixel, the same size for frameBuffer and the
        // snapshot. Example: 200 x 100 with sampleSize 1 gives 80004 bytes.
        int bytes = (canvasWidth * canvasHeight / (sampleSize * sampleSize) + 1) * 4;
        frameBuffer = ByteBuffer.allocate(bytes);
        snapShot.byteBuffer = ByteBuffer.allocate(bytes);
        // bgColor uses colorTable as it stands after the loop, and only when the index falls
        // inside that table.
        if (colorTable != null && bgIndex >= 0 && bgIndex < colorTable.getColorTable().length) {
            int c = colorTable.getColorTable()[bgIndex];
            // Table entries hold red in the low byte and blue in the third byte: 0x204080 gives
            // red 0x80, green 0x40 and blue 0x20.
            bgColor = Color.rgb(c & 0xff, c >> 8 & 0xff, c >> 16 & 0xff);
        }
        return new Rect(0, 0, canvasWidth, canvasHeight);
    }

    /**
     * Composites the frame over the previous result kept in frameBuffer.
     */
    @Override
    protected void renderFrame(Frame<GifReader, GifWriter> frame) {
        // Only a GifFrame carries the disposal and transparency this method needs; any other frame
        // is ignored.
        if (!(frame instanceof GifFrame) || fullRect == null) return;
        GifFrame gifFrame = (GifFrame) frame;
        Bitmap bitmap = obtainBitmap(fullRect.width() / sampleSize, fullRect.height() / sampleSize);
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        frameBuffer.rewind();
        // The canvas starts from the last composited frame. The buffer is rewound first because
        // copying moves its position.
        bitmap.copyPixelsFromBuffer(frameBuffer);
        if (frameIndex == 0) {
            // Frame 0 resets the whole canvas: transparent if that frame uses a transparent color,
            // otherwise the background color.
            bitmap.eraseColor(gifFrame.transparencyFlag() ? 0 : bgColor);
        } else {
            GifFrame prev = (GifFrame) frames.get(frameIndex - 1);
            // Disposal 2 (restore to background) and 3 (restore to previous) both first clear the
            // previous frame's area to transparent. The clip limits the clear and any restore to
            // that area; for example, x 5 to 25 at sampleSize 2 becomes 2 to 12.
            if (prev.disposalMethod == 2 || prev.disposalMethod == 3) {
                canvas.save();
                canvas.clipRect(prev.frameX / sampleSize, prev.frameY / sampleSize,
                        (prev.frameX + prev.frameWidth) / sampleSize, (prev.frameY + prev.frameHeight) / sampleSize);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                if (prev.disposalMethod == 3) {
                    Bitmap previous = obtainBitmap(bitmap.getWidth(), bitmap.getHeight());
                    snapShot.byteBuffer.rewind();
                    // The snapshot is drawn under the clip, so only the previous frame's area gets
                    // the saved canvas back.
                    previous.copyPixelsFromBuffer(snapShot.byteBuffer);
                    canvas.drawBitmap(previous, 0, 0, paint);
                    recycleBitmap(previous);
                }
                canvas.restore();
            }
            // The snapshot is taken after the previous frame's disposal and before this frame
            // draws, and only at the start of a run of disposal-3 frames. Every frame in the run
            // therefore restores to the same saved canvas.
            if (gifFrame.disposalMethod == 3 && prev.disposalMethod != 3) {
                snapShot.byteBuffer.rewind();
                bitmap.copyPixelsToBuffer(snapShot.byteBuffer);
            }
        }
        // Offered to the frame's draw for reuse; both it and the bitmap draw returns go back to
        // the pool.
        Bitmap frameBitmap = obtainBitmap(frame.frameWidth / sampleSize, frame.frameHeight / sampleSize);
        recycleBitmap(gifFrame.draw(canvas, paint, sampleSize, frameBitmap, getWriter()));
        recycleBitmap(frameBitmap);
        frameBuffer.rewind();
        // Saves the composite for the next frame before the canvas bitmap is recycled.
        bitmap.copyPixelsToBuffer(frameBuffer);
        recycleBitmap(bitmap);
    }
}
