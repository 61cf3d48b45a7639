/* Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: a scrollable row of tabs, one a
 * page of the ViewPager it is set up with (titled by the adapter's page titles, or showing a custom view), kept
 * in step with the pager both ways and telling its listeners which tab is selected. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final FrameLayout view;
        private View customView;

        Tab(int position, FrameLayout view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        /** Shows the view in place of the title. */
        public Tab setCustomView(View view) {
            customView = view;
            this.view.removeAllViews();
            if (view != null) {
                this.view.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selected;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(getTabAt(position));
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected != null) {
                    View v = selected.view;
                    float h = 2 * getResources().getDisplayMetrics().density;
                    canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The indicator and tab text colours are fixed here, and attrs reach only the scroll view,
        // so colour attributes set in a layout change nothing, unlike XTabLayout, which reads its
        // styled attributes.
        indicatorPaint.setColor(0xFFF50D86);
    }

    /** MODE_SCROLLABLE (0) or MODE_FIXED (1); the stand-in's strip scrolls either way. */
    private int tabMode;

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int mode) {
        tabMode = mode;
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        ColorStateList textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFF50D86, 0xFF888888});
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout tabView = new FrameLayout(getContext());
            tabView.setPadding(pad, pad / 2, pad, pad / 2);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextColor(textColors);
            title.setDuplicateParentStateEnabled(true);
            tabView.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            Tab tab = new Tab(i, tabView);
            tabView.setOnClickListener(v -> {
                if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
                    viewPager.setCurrentItem(tab.position);
                } else {
                    select(tab);
                }
            });
            strip.addView(tabView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        pager.addOnPageChangeListener(pageListener);
        select(getTabAt(pager.getCurrentItem()));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void select(Tab tab) {
        if (tab == null) {
            return;
        }
        if (tab == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        strip.invalidate();
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }
}
