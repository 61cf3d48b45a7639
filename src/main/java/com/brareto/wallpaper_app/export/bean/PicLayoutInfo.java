/*
 * Describes one still picture to composite: its source path or resource id, its raw pixel size,
 * the region cropped from it (srcRect) and the area it is drawn into (layoutRect). Sizes are read
 * by decoding only the image bounds. offset() and scale() change just the layout, which is how the
 * owning materials fit pictures to the output canvas.
 */
package com.brareto.wallpaper_app.export.bean;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.brareto.architecture.base.LibActivity;
import com.brareto.architecture.tools.ActivityStack;

import java.util.Objects;

public class PicLayoutInfo extends LayoutInfo {

    private int resId; // png 资源id，e.g, R.mipmap.xxxx
    private int picRawWidth;
    private int picRawHeight;
    private String path;


    private Rect srcRect;
    private Rect layoutRect;

    /**
     * Reads the size of a drawable resource through the top activity's resources. It throws
     * NullPointerException when no activity is on the stack.
     */
    public PicLayoutInfo(int resId) {
        this.resId = resId;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        LibActivity topActivity = ActivityStack.INSTANCE.getTopActivity();
        Objects.requireNonNull(topActivity);
        BitmapFactory.decodeResource(topActivity.getResources(), resId, opts);
        picRawWidth = opts.outWidth;
        picRawHeight = opts.outHeight;
        // 宽高必须为偶数
        if (picRawWidth > 0 && picRawWidth % 2 != 0) {
            picRawWidth -= 1;
        }
        if (picRawHeight > 0 && picRawHeight % 2 != 0) {
            picRawHeight -= 1;
        }

        srcRect = new Rect(0,0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0,0, picRawWidth, picRawHeight);
    }

    public PicLayoutInfo(String path) {
        this.path = path;
        getPicRawDimen();
        // 宽高必须为偶数
        if (picRawWidth > 0 && picRawWidth % 2 != 0) {
            picRawWidth -= 1;
        }
        if (picRawHeight > 0 && picRawHeight % 2 != 0) {
            picRawHeight -= 1;
        }
        srcRect = new Rect(0,0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0,0, picRawWidth, picRawHeight);
    }

     /**
      * Takes both rects as given, without the even-size trimming the setters apply, and keeps
      * references to the caller's Rect objects.
      */
     public PicLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        getPicRawDimen();
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }

    private void getPicRawDimen() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        picRawWidth = opts.outWidth;
        picRawHeight = opts.outHeight;
    }

    /**
     * 图片在画面中的显示区域
     *
     * @param layoutRect Rect
     */
    public void setLayoutRect(Rect layoutRect) {
        // ffmpeg 中宽高必须为偶数，所以要强制调成可被2整除的区域
        if (layoutRect.width() % 2 != 0) {
            // The passed Rect is changed in place; for example, 10,10,111,60 becomes 10,10,110,60.
            layoutRect.right -= 1;
        }
        if (layoutRect.height() % 2 != 0) {
            layoutRect.bottom -= 1;
        }
        this.layoutRect = layoutRect;
    }

    /**
     * 显示图片截取区域
     *
     * @param srcRect Rect
     */
    public void setSrcRect(Rect srcRect) {
        // ffmpeg 中宽高必须为偶数，所以要强制调成可被2整除的区域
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
    public void offset(int offsetLeft, int offsetTop) {
        // Only the layout moves; srcRect stays in the picture's own coordinates.
        layoutRect.offset(offsetLeft, offsetTop);
    }

    @Override
    public void scale(float scale) {
        // Rect fields are ints, so each product is truncated toward zero; for example, left 15 at
        // scale 0.5 becomes 7.
        layoutRect.left *= scale;
        layoutRect.top *= scale;
        layoutRect.right *= scale;
        layoutRect.bottom *= scale;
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
