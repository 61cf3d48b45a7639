package com.brareto.simple_music_cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The confirm step of the music dialog (job E44): the chosen window of the song is cut into its own mp3. */
@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class OnMusicCutAndFormatListenerTest {

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    @Test
    public void cutWritesTheChosenWindow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File song = new File(activity.getCacheDir(), "song.mp3");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=6", "-y", song.getPath());
        String[] cut = new String[1];
        new OnMusicCutAndFormatListener(activity, activity) {
            @Override
            protected void onMusicCut(long startMS, long endMS, float volume, String audioName, String audioPath, String localPath) {
                cut[0] = localPath;
            }

            @Override
            protected void onCutError(Exception error) {
                throw new AssertionError(error);
            }
        }.onMusicSelected(1000, 3500, 1f, "song", song.getPath());
        for (int i = 0; i < 300 && cut[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(cut[0]);
        String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", cut[0]);
        assertEquals(2.5f, Float.parseFloat(seconds), 0.1f);
    }
}
