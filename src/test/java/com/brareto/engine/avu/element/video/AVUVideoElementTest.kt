/*
 * Checks that a video element placed on the timeline decodes its clip at the clip's own time
 * rather than the timeline's. The ffmpeg command-line tool makes a two-second clip that is red for
 * its first second and blue for its second. A decode listener records each decoded frame's size
 * and colour. The element is added to an opened project starting at 1 s. Each step then seeks the
 * timeline, requests a render and waits until the recorded frame matches.
 */
package com.brareto.engine.avu.element.video

import android.graphics.Color
import com.brareto.FFMediaPlayer
import com.brareto.engine.EngineTestSupport
import com.brareto.engine.EngineTestSupport.await
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class AVUVideoElementTest {

    @Test
    fun timelineTimeSeeksTheClipAtItsOwnTimeAndFramesComeBack() {
        // 1 s red, then 1 s blue
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4")
        // Two 32x24 lavfi colour sources, each 1 s long, are joined by the concat filter into one
        // video stream. The stream is written as yuv420p, and -y overwrites any earlier file.
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=32x24:d=1", "-f", "lavfi",
            "-i", "color=blue:s=32x24:d=1", "-filter_complex", "concat=n=2:v=1", "-pix_fmt", "yuv420p", "-y", clip.path)
            .inheritIO().start()
        assertEquals(0, ffmpeg.waitFor())
        var frame = ""
        // The first RGBA byte is the red channel of the top-left pixel. A red frame's byte is high
        // and a blue frame's is low, so 128 splits them.
        FFMediaPlayer(RuntimeEnvironment.getApplication()).setDecodeListener { rgba, width, height ->
            frame = "${width}x$height " + if (rgba.get(0).toInt() and 0xff > 128) "red" else "blue"
        }
        val project = EngineTestSupport.open()
        val ele = AVUVideoElement().apply {
            sourcePath = clip.path
            thumbnail = EngineTestSupport.png(32, 24, Color.BLACK)
            videoWidth = 32
            videoHeight = 24
            durationMs = 2000
            isLoop = true
            elementData.inShowTime = 1000
        }
        project.addElement(ele)

        // the clip starts at 1 s on the timeline: 1.5 s is 0.5 s into the clip
        project.timeController.seekTo(1500)
        project.coreRender.requestRender()
        await("frame at 0.5 s") { frame.isNotEmpty() }
        assertEquals("32x24 red", frame)
        // 4.5 s is 3.5 s into a 2 s looping clip: 1.5 s
        project.timeController.seekTo(4500)
        project.coreRender.requestRender()
        // The wait looks for the exact blue value, since frame still holds red until this seek
        // decodes. The clip time is (4500 - 1000) mod 2000 = 1500, which falls in the blue second.
        await("frame at 1.5 s") { frame == "32x24 blue" }
        EngineTestSupport.close(project)
    }
}
