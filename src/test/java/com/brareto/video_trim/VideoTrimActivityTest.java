package com.brareto.video_trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.meicam.sdk.NvsStreamingContext;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {

    /** Runs the machine's ffmpeg or ffprobe and returns its output. */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    /** A 4 s test video with a tone, its length known to the media store as a device would read it. */
    private ActivityController<VideoTrimActivity> open(long maxTimeMs) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=4", "-f", "lavfi", "-i", "sine=d=4",
                "-shortest", "-y", video.getPath());
        Uri uri = Uri.parse(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 1); // as the editor's provider does at start
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
                .putExtra(VideoTrimActivity.ARG_STR_VIDEO_URI, video.getPath())
                .putExtra(VideoTrimActivity.ARG_LONG_MAX_TIME_LIMIT, maxTimeMs);
        return Robolectric.buildActivity(VideoTrimActivity.class, intent).setup();
    }

    @Test
    public void trimKeepsTheChosenRange() throws Exception {
        Activity activity = open(15000).get();
        VideoTrimmerView trimmer = activity.findViewById(R.id.trimView);
        trimmer.setCut(true, 1000);
        trimmer.setCut(false, 3000);
        Thread.sleep(2100); // TimeCount.isFastClick: one tap per 2 s of wall time, shared by every test in the JVM
        activity.findViewById(R.id.compose).performClick();
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Intent result = shadowOf(activity).getResultIntent();
        String out = result.getStringExtra(VideoTrimActivity.RES_STR_VIDEO_PATH);
        String probe = run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_name,sample_rate",
                "-of", "csv=p=0", out);
        assertTrue(probe, probe.contains("h264") && probe.contains("48000"));
        float seconds = Float.parseFloat(probe.substring(probe.lastIndexOf('\n') + 1));
        assertEquals(2.0f, seconds, 0.15f);
    }

    @Test
    public void cutStaysBetweenTheMinimumAndTheMaximumLength() throws Exception {
        VideoTrimmerView trimmer = open(2000).get().findViewById(R.id.trimView);
        assertEquals(2000, trimmer.getCutVideoInfo().getEndMs());
        trimmer.setCut(false, 4000);   // the end drags the start along to keep 2 s at most
        assertEquals(2000, trimmer.getCutVideoInfo().getStartMs());
        trimmer.setCut(true, 3900);    // the start stops 0.5 s before the end of the video
        assertEquals(3500, trimmer.getCutVideoInfo().getStartMs());
        assertEquals(4000, trimmer.getCutVideoInfo().getEndMs());
    }
}
