package com.brareto.wallpaper.ui.activity;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brareto.MediaFiles;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The picker's .mov screen: the video becomes an animated webp, kept for the next pick of the same video. */
@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class MovTransformActivityTest {

    private static Activity open(File mov) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovTransformActivity.class)
                .putExtra("videoPath", mov.getPath());
        Activity activity = Robolectric.buildActivity(MovTransformActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String result(Activity activity) throws Exception {
        MediaFiles.await(activity::isFinishing, 20);
        return shadowOf(activity).getResultIntent().getStringExtra(MovTransformActivity.PIC_TRANSFORM_URL);
    }

    @Test
    public void movBecomesAnAnimatedWebp() throws Exception {
        File mov = MediaFiles.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mov"),
                "testsrc=s=160x120:r=30:d=1");
        String webp = result(open(mov));
        byte[] data = Files.readAllBytes(Paths.get(webp));
        String text = new String(data, ISO_8859_1);
        assertTrue(text.startsWith("RIFF") && text.startsWith("WEBPVP8X", 8));
        // the canvas size (24 bits each, less one) and one ANMF chunk a frame: 1 s at the screen's 25 fps
        assertEquals(160, 1 + (data[24] & 255 | (data[25] & 255) << 8 | (data[26] & 255) << 16));
        assertEquals(120, 1 + (data[27] & 255 | (data[28] & 255) << 8 | (data[29] & 255) << 16));
        assertEquals(25, text.split("ANMF", -1).length - 1);

        // the same video again: the screen offers the picture it made, and "use it" hands it back as it is
        long made = new File(webp).lastModified();
        Activity again = open(mov);
        ShadowDialog.getLatestDialog().findViewById(com.brareto.ui.R.id.tv_dialog_ok).performClick();
        assertEquals(webp, result(again));
        assertEquals(made, new File(webp).lastModified());
    }
}
