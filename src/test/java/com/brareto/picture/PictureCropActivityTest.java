/*
 * Opens the crop screen on a generated 400x300 PNG with an aspect-ratio extra and checks both the
 * written crop and the initial crop frame. open writes the picture, builds the launch intent and
 * drives the activity through setup. The first test taps confirm and reads the saved file's size
 * from the result path. The second reads the crop rectangle's width for each ratio.
 */
package com.brareto.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import com.brareto.MediaFiles;
import com.brareto.Waits;
import com.isseiaoki.simplecropview.CropImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class PictureCropActivityTest {

    private Activity open(String ratio) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        // A new TYPE_INT_RGB BufferedImage is all black; only its size matters here.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureCropActivity.class)
                .putExtra(PictureCropActivity.ARG_STR_RESOURCE_URI, Uri.fromFile(picture).toString())
                .putExtra(PictureCropActivity.ARG_STR_IMAGE_RATIO, ratio);
        return Robolectric.buildActivity(PictureCropActivity.class, intent).setup().get();
    }

    @Test
    public void cropWritesThePictureInTheChosenRatio() throws Exception {
        Activity activity = open("16:9");
        Waits.forgetLastTap(); // the button's TimeCount.isFastClick guard
        activity.findViewById(R.id.iv_success).performClick();
        // The result intent is read only after the activity is finishing.
        MediaFiles.await(activity::isFinishing, 10);
        String path = shadowOf(activity).getResultIntent().getStringExtra(PictureCropActivity.ARG_STR_IMAGE_PATH);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(400, size.outWidth);
        // 16:9 across the full 400 px width gives 400 * 9 / 16 = 225 px, which fits inside the 300
        // px height.
        assertEquals(225, size.outHeight);
    }

    @Test
    public void ratioExtraPicksTheCropFrame() throws Exception {
        String[] ratios = {"9:16", "1:1", "3:4", "0", "unknown"};
        // 9:16 at the full 300 px height gives 300 * 9 / 16 = 168.75 px. 1:1 gives 300 px and 3:4
        // gives 225 px. Both "0" and an unrecognised string give the full 400 px.
        float[] widths = {168.75f, 300, 225, 400, 400};
        for (int i = 0; i < ratios.length; i++) {
            RectF crop = ((CropImageView) open(ratios[i]).findViewById(R.id.iv_crop)).getCropRect();
            // The ratio string is the assertion message, so a failure names its case.
            assertEquals(ratios[i], widths[i], crop.width(), 0.01f);
        }
    }
}
