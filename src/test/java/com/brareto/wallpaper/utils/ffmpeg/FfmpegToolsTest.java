package com.brareto.wallpaper.utils.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * MovTransformActivity's conversion (job E55). The activity itself is a data-binding screen and waits for the
 * module mappers; this runs the call it makes.
 */
@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class FfmpegToolsTest {

    @Test
    public void movBecomesAnAnimatedWebp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File mov = new File(dir, "in.mov");
        File out = new File(dir, "out.webp");
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=1", "-y",
                mov.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        boolean[] done = new boolean[2];
        FfmpegTools.movToAnimPic(RuntimeEnvironment.getApplication(), mov.getPath(), out.getPath(), "2", "25",
                new MovieGeneratorProgressCallback() {
                    @Override public void onBegin() {}
                    @Override public void onProgress(float progress) {}
                    @Override public void onFinish(File file, float time) { done[0] = true; }
                    @Override public void onFail(int failCode) { done[1] = true; }
                });
        for (int i = 0; i < 400 && !done[0] && !done[1]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done[0]);
        String head = new String(Files.readAllBytes(out.toPath()), 0, 64, StandardCharsets.ISO_8859_1);
        assertTrue(head, head.startsWith("RIFF") && head.contains("WEBP") && head.contains("ANIM"));
    }
}
