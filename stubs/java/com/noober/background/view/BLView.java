/* Stand-in for com.noober.background (BackgroundLibrary), which no registry serves: a View whose bl_*
 * layout attributes become its background (see com.noober.background.BackgroundLibrary). */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.noober.background.BackgroundLibrary;

public class BLView extends View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundLibrary.apply(this, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundLibrary.apply(this, attrs);
    }
}
