/*
 * An ARouter provider contract that passes on a changed text style as a JSON string together with
 * a Bitmap.
 */
package com.brareto.route.provider.sudoku;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainToSudokuProvider extends IProvider {
    void onTextStyleChanged(String json, Bitmap bitmap);
}
