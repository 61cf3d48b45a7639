/*
 * Tests the video trim screen under Robolectric. Each test makes a 4 s video with a tone,
 * registers it with the media store and opens the activity on its content uri with a maximum cut
 * length. One test cuts 1 s to 3 s, composes and probes the output file. The other checks how the
 * start and end clamp against the maximum and minimum length.
 */
package com.brareto.video_trim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brareto.MediaFiles;
import com.brareto.Waits;
import com.meicam.sdk.NvsStreamingContext;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {

    /** A 4 s test video with a tone, handed over as the picker does (SelectPicActivity): by its media store uri. */
    private ActivityController<VideoTrimActivity> open(long maxTimeMs) throws Exception {
        File video = MediaFiles.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.mp4"),
                "testsrc=s=160x120:d=4", "sine=d=4");
        MediaFiles.mediaStore(video);
        NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 1); // as the editor's provider does at start
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra(VideoTrimActivity.ARG_STR_VIDEO_URI, MediaFiles.contentUri(video, 1).toString())
                .putExtra(VideoTrimActivity.ARG_LONG_MAX_TIME_LIMIT, maxTimeMs);
        // setup() takes the activity through create, start and resume, so its trimmer view is laid
        // out when the tests look it up.
        return Robolectric.buildActivity(VideoTrimActivity.class, intent).setup();
    }

    @Test
    public void trimKeepsTheChosenRange() throws Exception {
        Activity activity = open(15000).get();
        VideoTrimmerView trimmer = activity.findViewById(R.id.trimView);
        // true moves the start of the cut and false moves its end, both in milliseconds.
        trimmer.setCut(true, 1000);
        trimmer.setCut(false, 3000);
        Waits.forgetLastTap(); // compose's TimeCount.isFastClick guard
        activity.findViewById(R.id.compose).performClick();
        // Compose finishes the activity once its file is written, so the result intent is read
        // only after that.
        MediaFiles.await(activity::isFinishing, 30);
        Intent result = shadowOf(activity).getResultIntent();
        String out = result.getStringExtra(VideoTrimActivity.RES_STR_VIDEO_PATH);
        Map<String, String> mp4 = MediaFiles.probe(out);
        assertEquals("h264", mp4.get("codec_name"));
        assertEquals("48000", mp4.get("sample_rate"));
        // The kept range is 3000 - 1000 = 2000 ms, so the output should last about 2 s, within
        // 0.15 s.
        assertEquals(2.0f, Float.parseFloat(mp4.get("duration")), 0.15f);
    }

    @Test
    public void cutStaysBetweenTheMinimumAndTheMaximumLength() throws Exception {
        VideoTrimmerView trimmer = open(2000).get().findViewById(R.id.trimView);
        // The 2000 ms maximum is shorter than the 4000 ms video, so the first cut ends at 2000.
        assertEquals(2000, trimmer.getCutVideoInfo().getEndMs());
        trimmer.setCut(false, 4000);   // the end drags the start along to keep 2 s at most
        assertEquals(2000, trimmer.getCutVideoInfo().getStartMs());
        trimmer.setCut(true, 3900);    // the start stops 0.5 s before the end of the video
        // 3900 is pulled back to 4000 - 500 = 3500, and the end stays at 4000.
        assertEquals(3500, trimmer.getCutVideoInfo().getStartMs());
        assertEquals(4000, trimmer.getCutVideoInfo().getEndMs());
    }
}
