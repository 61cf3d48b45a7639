/*
 * Callbacks the anim video feature exposes to the host: a text-to-voice file path, text style
 * changes and close.
 */
package com.brareto.route.provider.anim_video;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AnimVideoSubscribeMain extends IProvider {
    void onTextTransformVoice(String filePath);
    void onTextStyleChanged(boolean voiceOrBack, String fontName, String fontColor, Bitmap bgBitmap);

    void close();
}
