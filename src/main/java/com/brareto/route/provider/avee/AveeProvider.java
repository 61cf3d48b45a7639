/*
 * Drives the Avee feature from the host. onCreate binds a GL root view and an AveeCallback, while
 * text stickers, rich-text editing, music selection and publishing take views, text or paths.
 * onDestroy is the release hook.
 */
package com.brareto.route.provider.avee;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AveeProvider extends IProvider {
    void onCreate(View glRootView, AveeCallback aveeCallback);

    void initTextStickerView(View stickerViewControl, String editHint, AveeCallback aveeCallback);

    void setTextStickerViewContent(String text);

    void addText(String textPath);

    void publish(String audioPath, Context context, AveeCallback aveeCallback);

    void editRichTextController(View textInputRoot, String originalText, Paint.Align defaultGravity);

    boolean selectMusic(boolean recommend, String musicName, Object musicSelect, AveeCallback aveeCallback);

    void onDestroy();

    void uncheckSticker(View stickerViewControl);
}
