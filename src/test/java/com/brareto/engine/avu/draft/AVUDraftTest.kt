/*
 * Saves a draft holding a group with a picture inside. The picture carries a transform, alpha, an
 * offset key frame and a parameter effect. A fresh project then applies the saved path and must
 * rebuild the same tree and values. The second test points the draft at an address that cannot
 * connect and expects the failure message through extDraft. Every project is closed so that its
 * render thread ends before the test finishes.
 */
package com.brareto.engine.avu.draft

import android.graphics.Color
import com.brareto.engine.EngineTestSupport
import com.brareto.engine.EngineTestSupport.await
import com.brareto.engine.avu.draft.bean.IOSDraftTemplate
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.element.createOffsetKeyFrame
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.waitElementCreated
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class AVUDraftTest {

    @Test
    fun savedDraftLoadsBackTheSameTree() {
        // useDraft true gives the project a draft that can be saved to and applied.
        val project = EngineTestSupport.open(useDraft = true)
        val group = AVUGroupElement()
        val pic = AVUPicElement().apply {
            picFilePath = EngineTestSupport.png(64, 48, Color.BLUE)
            elementData.name = "picture"
            elementData.eleOffset = AVUElementOffset(1.5f, -0.5f, 0f)
            elementData.eleScale = AVUElementScale(0.8f, 0.6f, 1f)
            elementData.eleRotation = AVUElementRotation(angleZ = 30f)
            elementData.alpha = 0.6f
            elementData.createOffsetKeyFrame(500)
        }
        project.addElement(group)
        project.addElement(pic)
        // Both elements must exist in the engine before the picture is nested below. The wait
        // suspends, so it runs off the main thread.
        EngineTestSupport.run { group.waitElementCreated(); pic.waitElementCreated() }
        // Moves the picture under the group, so the saved root holds one element, the group.
        group.addElement(pic)
        val adjust = DynamicParameterEffect(1100)
        pic.addEffect(adjust)
        // The effect's params are only read once the effect is created, so the test waits for that
        // first.
        await("effect created") { adjust.effectRender.isAVUCoreEffectCreated }
        adjust.params!!.single { it.name == "strength" }.value = "0.3"
        // Run off the main thread so the main looper keeps serving the engine while the save
        // suspends.
        EngineTestSupport.run { project.draft.saveSync() }
        val draftPath = project.draft.draftPath
        assertTrue(File(draftPath, "template.json").isFile)
        // Closed before reloading, so the second project can only get the tree from the files on
        // disk.
        EngineTestSupport.close(project)

        val loaded = EngineTestSupport.open(useDraft = true)
        EngineTestSupport.run { loaded.draft.apply(draftPath) }
        // The root count reaching 1 means the group is back, with the picture nested inside it.
        await("tree loaded") { loaded.getElements().size == 1 }
        val loadedGroup = loaded.getElements().single() as AVUGroupElement
        val data = (loadedGroup.getElements().single() as AVUPicElement).elementData
        assertEquals("picture", data.name)
        assertEquals(1.5f, data.eleOffset.offsetX, 1e-4f)
        assertEquals(-0.5f, data.eleOffset.offsetY, 1e-4f)
        assertEquals(0.6f, data.eleScale.scaleY, 1e-4f)
        assertEquals(30f, data.eleRotation.angleZ, 1e-3f)
        assertEquals(0.6f, data.alpha, 1e-4f)
        // The key frame was taken at 500 ms after the offset was set to (1.5, -0.5), so it holds
        // offsetX 1.5.
        assertEquals(500L, data.offsetKeyFrames.single().timeMs)
        assertEquals(1.5f, data.offsetKeyFrames.single().value.offsetX, 1e-4f)
        val effect = data.effects.single() as DynamicParameterEffect
        // Type and value are compared as one pair, so a failure shows both.
        assertEquals(1100 to "0.3", effect.effectType to effect.params!!.single { it.name == "strength" }.value)
        // the picture is copied into the draft and loaded from there
        assertTrue(data.sourcePath.startsWith(draftPath.trimEnd('/')))
        EngineTestSupport.close(loaded)
    }

    @Test
    fun failedDraftDownloadIsReportedToTheCaller() {
        val project = EngineTestSupport.open(useDraft = true)
        var failure: String? = null
        // Replaced so the failure message is captured. The other callbacks do nothing.
        project.draft.extDraft = object : IExtDraft {
            override fun clear() {}
            override suspend fun loadFail(msg: String) { failure = msg }
            override fun loadProgress(progress: Float) {}
            override suspend fun load(iosDraftTemplate: IOSDraftTemplate, draftPath: String) {}
            override suspend fun saveSync(iosDraftTemplate: IOSDraftTemplate) {}
            override suspend fun saveSyncTemp(iosDraftTemplate: IOSDraftTemplate) {}
            override suspend fun saveSuccess() {}
            override fun delete() {}
        }
        // nothing listens on this port, so the download fails
        EngineTestSupport.run { project.draft.apply("http://127.0.0.1:1/draft_1.zip") }
        // The exact fixed message that the draft reports when the download fails.
        assertEquals("资源下载失败", failure)
        EngineTestSupport.close(project)
    }
}
