/*
 * Checks what reaches the renderer from an element: its transform, its offset key frames and a
 * solid fill's alpha key frame. The first two are checked through the bound the renderer reports
 * back in surface pixels. The 720 x 1280 surface from EngineTestSupport puts the centre at (360,
 * 640). A plain data test also checks that cloning an audio element keeps its source, looping and
 * uuid.
 */
package com.brareto.engine.avu.element

import android.graphics.Color
import com.brareto.engine.EngineTestSupport
import com.brareto.engine.EngineTestSupport.await
import com.brareto.engine.avu.element.audio.AudioEleData
import com.brareto.engine.avu.element.pic.AVUPicElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class AVUElementRenderTest {

    @Test
    fun transformAndKeyFramesReachTheRendererAndTheBoundComesBack() {
        val project = EngineTestSupport.open()
        val ele = AVUPicElement().apply { picFilePath = EngineTestSupport.png(64, 48, Color.RED) }
        project.addElement(ele)
        // The bound is filled in by the renderer after creation, so the test also waits for it to
        // be non-empty.
        await("element created") { ele.isAVUCoreEleCreated() && !ele.elementData.boundPoint.toRectFNoFixSize().isEmpty }
        val width = ele.elementData.boundPoint.toRectFNoFixSize().width()
        // Pixels per GL unit, which converts the offsets into expected pixel positions.
        val unit = project.coreRender.glUnitPixel

        // offsets are in GL units (y up), the bound in surface pixels (y down)
        ele.elementData.eleOffset = AVUElementOffset(2f, 1f, 0f)
        ele.elementData.eleScale = AVUElementScale(0.5f, 0.5f, 1f)
        // An x offset of 2 GL units moves the centre 2 * unit pixels right of 360.
        await("moved bound") { ele.elementData.boundPoint.toRectFNoFixSize().centerX() == 360 + 2 * unit }
        val moved = ele.elementData.boundPoint.toRectFNoFixSize()
        // GL y points up, so an offset of +1 moves the centre up to 640 - unit.
        assertEquals(640 - unit, moved.centerY(), 0.5f)
        // A scale of 0.5 halves the width.
        assertEquals(width / 2, moved.width(), 0.5f)

        // with key frames the value at the controller's time is sent, not the element's own offset
        ele.elementData.createOffsetKeyFrame(0)
        ele.elementData.eleOffset = AVUElementOffset(-2f, 1f, 0f)
        ele.elementData.createOffsetKeyFrame(2000)
        project.timeController.seekTo(1000)
        // Asks for a frame so that the value at the new time is computed and sent.
        project.coreRender.requestRender()
        await("key frame bound") { ele.elementData.boundPoint.toRectFNoFixSize().centerX() == 360f }
        // curSetOffset holds the interpolated value that was sent, not the element's own offset of
        // -2.
        assertEquals(0f, ele.elementData.curSetOffset!!.offsetX, 1e-4f)
        EngineTestSupport.close(project)
    }

    @Test
    fun solidFillSendsTheKeyFrameAlpha() {
        val project = EngineTestSupport.open()
        val ele = AVUPicElement().apply { picFilePath = EngineTestSupport.png(64, 48, Color.RED) }
        project.addElement(ele)
        await("element created") { ele.isAVUCoreEleCreated() }
        ele.elementData.solidColor = Color.GREEN
        ele.elementData.colorType = FillType.FILL_FULL
        ele.elementData.createAlphaKeyFrame(0)
        ele.elementData.alpha = 0f
        ele.elementData.createAlphaKeyFrame(2000)
        // half way between alpha 1 and 0, times the colour's full alpha
        project.timeController.seekTo(1000)
        project.coreRender.requestRender()
        // Looks for the interpolated 0.5 in the render info text.
        await("key frame alpha") { "alpha=0.50" in project.coreRender.avuSDKCore.getRenderInfo(false) }
        EngineTestSupport.close(project)
    }

    @Test
    fun clonedAudioKeepsItsSourceAndLooping() {
        val audio = AudioEleData().apply {
            sourcePath = "/music/song.mp3"
            isLoop = true
        }
        // A shallow clone keeps the same uuid as the original.
        val copy = audio.clone(false) as AudioEleData
        assertEquals("/music/song.mp3", copy.sourcePath)
        assertTrue(copy.isLoop)
        assertEquals(audio.uuid, copy.uuid)
    }
}
