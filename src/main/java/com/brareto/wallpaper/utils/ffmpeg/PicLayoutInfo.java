/*
 * Layout for a still image taken from a drawable resource or a file path. The constructors read
 * only the image bounds. Except when explicit rectangles are given, they round odd widths and
 * heights down to even and make both the crop and layout rectangles cover the full image. The
 * rectangle setters keep sides even by trimming the right or bottom edge, and offset and scale
 * change only the layout rectangle.
 */
package com.brareto.wallpaper.utils.ffmpeg;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.brareto.architecture.base.LibActivity;
import com.brareto.architecture.tools.ActivityStack;

import java.util.Objects;

public class PicLayoutInfo extends LayoutInfo {
    private Rect srcRect;//裁剪矩形
    private Rect layoutRect;//布局矩形
    private int picRawWidth, picRawHeight;// 原始图片宽高
    private String path;// 绝对路径
    private int resId;// 资源id

    public PicLayoutInfo(int resId) {
        this.resId = resId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are filled without allocating pixels; the
        // resources come from the top activity, and requireNonNull throws if there is none.
        options.inJustDecodeBounds = true;
        LibActivity topActivity = ActivityStack.INSTANCE.getTopActivity();
        Objects.requireNonNull(topActivity);
        BitmapFactory.decodeResource(topActivity.getResources(), resId, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;
        // Only positive odd sizes shrink by one, so 1081x721 becomes 1080x720; zero or negative
        // values from a failed decode are kept as they are.
        if (picRawWidth > 0 && picRawWidth % 2 != 0) picRawWidth--;
        if (picRawHeight > 0 && picRawHeight % 2 != 0) picRawHeight--;
        srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    public PicLayoutInfo(String path) {
        this.path = path;
        getPicRawDimen();
        if (picRawWidth > 0 && picRawWidth % 2 != 0) picRawWidth--;
        if (picRawHeight > 0 && picRawHeight % 2 != 0) picRawHeight--;
        srcRect = new Rect(0, 0, picRawWidth, picRawHeight);
        layoutRect = new Rect(0, 0, picRawWidth, picRawHeight);
    }

    /**
     * The raw size is read, but the given rectangles are stored as passed, without the even-size
     * rounding applied by the other constructors and the setters.
     */
    public PicLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        getPicRawDimen();
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }

    private void getPicRawDimen() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.path, options);
        picRawWidth = options.outWidth;
        picRawHeight = options.outHeight;
    }

    public void setLayoutRect(Rect layoutRect) {
        // Mutates the caller's Rect in place: a rectangle spanning 0 to 101 becomes 0 to 100 wide
        // before it is stored.
        if (layoutRect.width() % 2 != 0) layoutRect.right--;
        if (layoutRect.height() % 2 != 0) layoutRect.bottom--;
        this.layoutRect = layoutRect;
    }

    public void setSrcRect(Rect srcRect) {
        if (srcRect.width() % 2 != 0) srcRect.right--;
        if (srcRect.height() % 2 != 0) srcRect.bottom--;
        this.srcRect = srcRect;
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public Rect getSrcRect() {
        return srcRect;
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
    public void scale(float s) {
        // Each compound assignment multiplies an int edge by the float and truncates back to int,
        // so a left edge of 101 scaled by 0.5 becomes 50, and the edges 0 and 202 scaled by 0.5
        // give a width of 101.
        layoutRect.left *= s;
        layoutRect.top *= s;
        layoutRect.right *= s;
        layoutRect.bottom *= s;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
