package com.syrira.common.view.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * 定义了一个准则，用于读取源图像的矩形区域。
 */
public interface ImageRegionDecoder {

    /**
     * 初始化解码器，返回源图像的尺寸。
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * 按给定的采样率解码源图像的指定区域。
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * 如果解码器仍然准备使用源图像，则返回true。
     */
    boolean isReady();

    /**
     * 释放解码器持有的资源。
     */
    void recycle();

}
