package com.syrira.common.view.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 用于读取完整图像文件的解码器。
 */
public interface ImageDecoder {

    /**
     * 解码图像文件并返回其位图表示形式。
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
