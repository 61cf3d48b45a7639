/* Stand-in for Matisse's CheckRadioView (com.zhihu.matisse fork, not served): the "original picture" check mark. */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckRadioView extends AppCompatImageView {

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean enable) {
        setSelected(enable);
    }
}
