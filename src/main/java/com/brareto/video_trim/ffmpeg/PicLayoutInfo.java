/*
 * Describes a still picture placed in a layout. The constructors read the picture's pixel size by
 * decoding only its bounds, either from a file path or from a resource looked up through the top
 * activity. The path-only and resource constructors round an odd positive size down to even and
 * use the whole picture as both the source rect and the layout rect. The three-argument
 * constructor stores the given rects as they are. offset and scale change only the layout rect, in
 * place.
 */
package com.brareto.video_trim.ffmpeg;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.brareto.architecture.tools.ActivityStack;

import java.util.Objects;

public class PicLayoutInfo extends LayoutInfo {

    private String path;

    private Rect srcRect;

    private Rect layoutRect;

    private int resId;

    private int picRawWidth;
    private int picRawHeight;

    public PicLayoutInfo(String path) {
        this.path = path;
        getPicRawDimen();
        // An odd positive size loses one pixel (1081 becomes 1080), and a zero or negative size is
        // left untouched; the resource constructor below applies the same rule.
        if (picRawWidth > 0 && picRawWidth % 2 != 0) {
            picRawWidth -= 1;
        }
        if (picRawHeight > 0 && picRawHeight % 2 != 0) {
            picRawHeight -= 1;
        }
        this.srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        this.layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    public PicLayoutInfo(int resId) {
        this.resId = resId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // requireNonNull throws NullPointerException when there is no top activity, so this
        // constructor needs one on the stack.
        BitmapFactory.decodeResource(Objects.requireNonNull(ActivityStack.INSTANCE.getTopActivity()).getResources(), resId, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;
        if (picRawWidth > 0 && picRawWidth % 2 != 0) {
            picRawWidth -= 1;
        }
        if (picRawHeight > 0 && picRawHeight % 2 != 0) {
            picRawHeight -= 1;
        }
        this.srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        this.layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    /**
     * Neither the given rects nor the raw size are evened here, unlike in the other two
     * constructors.
     */
    public PicLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        getPicRawDimen();
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }

    /**
     * inJustDecodeBounds makes the decoder fill in only outWidth and outHeight, without allocating
     * the pixels.
     */
    private void getPicRawDimen() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;
    }

    /**
     * Changes the caller's Rect in place: an odd width or height is cut by moving the right or
     * bottom edge in one pixel, so (0,0,101,50) becomes (0,0,100,50).
     */
    public void setLayoutRect(Rect layoutRect) {
        if (layoutRect.width() % 2 != 0) {
            layoutRect.right -= 1;
        }
        if (layoutRect.height() % 2 != 0) {
            layoutRect.bottom -= 1;
        }
        this.layoutRect = layoutRect;
    }

    public void setSrcRect(Rect srcRect) {
        if (srcRect.width() % 2 != 0) {
            srcRect.right -= 1;
        }
        if (srcRect.height() % 2 != 0) {
            srcRect.bottom -= 1;
        }
        this.srcRect = srcRect;
    }

    public int getPicRawWidth() {
        return picRawWidth;
    }

    public int getPicRawHeight() {
        return picRawHeight;
    }

    @Override
    public void offset(int dx, int dy) {
        layoutRect.offset(dx, dy);
    }

    @Override
    public void scale(float scale) {
        // Each edge is multiplied about the origin and truncated toward zero, so the rect moves as
        // well as resizes, and an even size can turn odd: left 15 at scale 0.5 becomes 7.
        layoutRect.left = (int) (layoutRect.left * scale);
        layoutRect.top = (int) (layoutRect.top * scale);
        layoutRect.right = (int) (layoutRect.right * scale);
        layoutRect.bottom = (int) (layoutRect.bottom * scale);
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public Rect getSrcRect() {
        return srcRect;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
