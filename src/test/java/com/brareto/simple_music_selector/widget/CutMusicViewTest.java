package com.brareto.simple_music_selector.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import com.brareto.utils_standard.util.SizeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cut window of the music dialog: dragging a handle keeps the window between its min and max share of the song. */
@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class CutMusicViewTest {

    /** Drags a finger on the view from x {@code from} by {@code by} pixels. */
    public static void drag(View view, float from, float by) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, from + by, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, from + by, 50, 0));
    }

    @Test
    public void windowStaysBetweenItsMinimumAndMaximum() {
        CutMusicView view = new CutMusicView(RuntimeEnvironment.getApplication());
        int handle = SizeUtils.dp2px(15);
        int width = 1000 + 2 * handle; // a track of 1000 px between the handles
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 100);
        view.setMinMax(0.05f, 0.25f); // 3 s to 15 s of a 60 s song
        view.initEndOffset(0.25f);

        // pulling the end 500 px on moves the whole 15 s window along
        drag(view, handle + 250 + handle / 2f, 500);
        assertEquals(0.5f, view.getStartOffset(), 1e-3f);
        assertEquals(0.75f, view.getEndOffset(), 1e-3f);

        // pushing the end back past the start keeps 3 s and pushes the start back
        drag(view, handle + 750 + handle / 2f, -480);
        assertEquals(0.05f, view.getEndOffset() - view.getStartOffset(), 1e-3f);
        assertEquals(0.02f, view.getStartOffset(), 1e-3f);
    }
}
