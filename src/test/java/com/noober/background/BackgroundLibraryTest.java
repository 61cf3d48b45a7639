/*
 * Builds a BLTextView from an attribute set made in code, then reads its background and text
 * colour before and after it is selected, so both the normal and the selected state are checked
 * against the values given.
 */
package com.noober.background;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.noober.background.view.BLTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class BackgroundLibraryTest {

    /** The layouts' bl_* attributes give a BL view its shape background and state colours. */
    @Test
    public void blAttributesBecomeTheBackgroundAndTextColours() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bl_solid_color, "#ff0000")
                .addAttribute(R.attr.bl_corners_radius, "4px")
                .addAttribute(R.attr.bl_selected_solid_color, "#00ff00")
                .addAttribute(R.attr.bl_selected_textColor, "#0000ff")
                .addAttribute(android.R.attr.textColor, "#ffffff")
                .build();
        BLTextView view = new BLTextView(RuntimeEnvironment.getApplication(), attrs);

        // getCurrent returns the drawable that matches the view's present state, so before
        // setSelected this is the shape for the normal state.
        GradientDrawable normal = (GradientDrawable) view.getBackground().getCurrent();
        // The attribute #ff0000 has no alpha, so the colour read back is 0xffff0000, fully opaque.
        assertEquals(0xffff0000, normal.getColor().getDefaultColor());
        // The radius is given as 4px so it comes back as exactly 4 with no density scaling; a dp
        // value would depend on the test screen's density.
        assertEquals(4f, normal.getCornerRadius(), 0f);
        assertEquals(0xffffffff, view.getCurrentTextColor());
        // Selecting the view must switch both the background shape and the text colour to the
        // bl_selected_* values, which shows they are state lists built from both sets of
        // attributes.
        view.setSelected(true);
        assertEquals(0xff00ff00, ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals(0xff0000ff, view.getCurrentTextColor());
    }
}
