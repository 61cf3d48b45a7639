/*
 * An ARouter provider contract for text-style and membership services. Callers can build a style
 * JSON from text, rewrite text within a style JSON, and render a style JSON to a Bitmap of a given
 * width. It also declares onCreate and onDestroy hooks, and a membership check whose answer comes
 * back through the nested listener.
 */
package com.brareto.route.provider.sudoku;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SudokuToMainProvider extends IProvider {
    void onCreate();

    void toOpenGoldVip(Activity activity);

    void changeTextStyle(Activity activity, String text, boolean isBold, boolean isItalic, int color);

    Bitmap createBitmapByTextStyle(Activity activity, String json, int width);

    String getTextStyleJson(String text);

    String changeText(String text, String json);

    void checkUpperGoldVip(OnCheckGoldVipListener listener);

    void onDestroy();

    /**
     * Receives the answer from checkUpperGoldVip, which is either a boolean result or a failure
     * that carries no value.
     */
    interface OnCheckGoldVipListener {
        void onCheckSuccess(boolean isUpperGold);

        void onCheckFailed();
    }
}
