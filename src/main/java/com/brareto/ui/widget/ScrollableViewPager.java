/*
 * ViewPager whose swiping works only after setScrollEnable(true), and whose setCurrentItem always
 * jumps without the page animation.
 */
package com.brareto.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可控制是否滑动的viewpager
 */
public class ScrollableViewPager extends ViewPager {

    /**
     * False by default, so paging by touch is off until enabled.
     */
    private boolean scrollEnable = false;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true为可以滑动，false不可以滑动
     */
    public void setScrollEnable(boolean enable) {
        this.scrollEnable = enable;
    }

    /**
     * 切换View页面时，禁止轮播动画
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        }
        // Returning false leaves the touch unconsumed, so it goes back to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Never intercepts while disabled, so child views still receive their touches.
        return false;
    }

}
