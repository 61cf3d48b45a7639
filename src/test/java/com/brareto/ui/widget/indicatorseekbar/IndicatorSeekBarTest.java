/*
 * Checks that IndicatorSeekBar clamps progress to its maximum and tags each change as coming from
 * code or from the user. Two setProgress calls and a down, move and up touch sequence on the
 * laid-out bar are fed in. The listener's callbacks are collected in order as strings.
 */
package com.brareto.ui.widget.indicatorseekbar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class IndicatorSeekBarTest {

    /** The HSL and matting dialogs write a value back only when a drag (fromUser) changed it. */
    @Test
    public void progressIsClampedAndReportedWithItsSource() {
        Context context = RuntimeEnvironment.getApplication();
        IndicatorSeekBar bar = new IndicatorSeekBar(context);
        List<String> events = new ArrayList<>();
        bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                events.add(seekParams.progress + (seekParams.fromUser ? " user" : " code"));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                events.add("start");
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                events.add("stop");
            }
        });
        // 35.4 is reported as 35, and 250 exceeds the maximum of 100, so it is clamped to 100.
        bar.setProgress(35.4f);
        bar.setProgress(250f);
        // the track runs between the thumb's radius (8dp) from each end: 200 px long here
        int r = Math.round(8 * context.getResources().getDisplayMetrics().density);
        bar.layout(0, 0, 200 + 2 * r, 40);
        // Down at r + 50 lies 50 px into the 200 px track, so 50 / 200 of 100 gives progress 25.
        touch(bar, MotionEvent.ACTION_DOWN, r + 50);
        // The move to 2r + 300 is past the track's end at r + 200, so progress clamps to 100.
        touch(bar, MotionEvent.ACTION_MOVE, 2 * r + 300);
        touch(bar, MotionEvent.ACTION_UP, 2 * r + 300);

        assertEquals(Arrays.asList("35 code", "100 code", "start", "25 user", "100 user", "stop"), events);
        assertEquals(100f, bar.getMax(), 0f);
        assertEquals(100, bar.getProgress());
    }

    /**
     * Sends the event straight to onTouchEvent rather than through dispatch, then recycles it.
     */
    private static void touch(IndicatorSeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 20, 0);
        bar.onTouchEvent(event);
        event.recycle();
    }
}
