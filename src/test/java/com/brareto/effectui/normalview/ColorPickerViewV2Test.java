package com.brareto.effectui.normalview;

import static org.junit.Assert.assertEquals;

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
public class ColorPickerViewV2Test {

    /** The font colour dialogs show the picked colour as hex text and parse it back. */
    @Test
    public void hexEncodingKeepsEveryChannel() {
        assertEquals("ff00800a", ColorPickerViewV2.toHexEncoding(0xFF00800A, true, false));
        assertEquals("#00800a", ColorPickerViewV2.toHexEncoding(0xFF00800A, false, true));
        assertEquals("#0a000001", ColorPickerViewV2.toHexEncoding(0x0A000001, true, true));
    }

    /** setColor only shows a colour; touching the panel reports the colour under the finger. */
    @Test
    public void touchingThePanelReportsTheColour() {
        ColorPickerViewV2 view = new ColorPickerViewV2(RuntimeEnvironment.getApplication());
        List<Integer> reported = new ArrayList<>();
        view.setOnColorChangedListener(reported::add);
        view.layout(0, 0, 400, 300);
        view.setColor(0xFF0000FF);
        // a drag that starts on the saturation/brightness panel stays on it: past its top right
        // corner is the hue at full strength, past its bottom black
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_MOVE, 1000, -50);
        touch(view, MotionEvent.ACTION_MOVE, -50, 1000);
        assertEquals(Arrays.asList(0xFF0000FF, 0xFF000000), reported.subList(1, 3));
    }

    private static void touch(ColorPickerViewV2 view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
