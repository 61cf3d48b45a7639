package com.brareto.utils_standard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    /** Both DraftUtils copies read and write the "draft" preferences through SPUtils. */
    @Test
    public void valuesLandInTheNamedPreferences() {
        SPUtils.getInstance("draft").put("key_draft", "[{\"spName\":\"a\"}]", true);
        SPUtils.getInstance().put("effect_7", 3);
        SPUtils.getInstance().put("https://x/noise.zip", true);

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("[{\"spName\":\"a\"}]", app.getSharedPreferences("draft", Context.MODE_PRIVATE).getString("key_draft", null));
        assertEquals("[{\"spName\":\"a\"}]", SPUtils.getInstance("draft").getString("key_draft"));
        assertEquals("", SPUtils.getInstance("draft").getString("missing"));
        assertEquals(3, SPUtils.getInstance().getInt("effect_7", 0));
        assertEquals(0, SPUtils.getInstance().getInt("effect_8", 0));
        assertTrue(SPUtils.getInstance().getBoolean("https://x/noise.zip", false));
    }
}
