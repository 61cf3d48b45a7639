/*
 * FrameLayout that measures itself and its children as a square whose side is the width it is
 * offered.
 */
package com.brareto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareLayout extends FrameLayout {

    public SquareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a minimum of 0, an UNSPECIFIED spec yields 0, while AT_MOST and EXACTLY yield the
        // spec size.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // 以测得的宽度作为宽高的精确尺寸，使布局保持正方形
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Passing the width as an exact spec for both dimensions makes the frame and its children
        // measure width by width, replacing the height measured above.
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);
    }
}
