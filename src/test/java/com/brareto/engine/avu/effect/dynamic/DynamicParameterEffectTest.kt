/*
 * Checks that a parameter effect takes its label and parameters from the config.json under the
 * engine root's shader/<type>/ directory. An effect type with no config must fail creation and
 * keep null params. A separate test checks that a deep clone of a picture layer keeps its depth
 * effect and depth texture.
 */
package com.brareto.engine.avu.effect.dynamic

import android.graphics.Color
import com.brareto.engine.EngineTestSupport
import com.brareto.engine.EngineTestSupport.await
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.pic.PicEleData
import com.brareto.engine.utils.FileManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class DynamicParameterEffectTest {

    @Test
    fun effectZipConfigBecomesTheEffectsParameters() {
        val project = EngineTestSupport.open()
        // an effect zip from the effect list unpacks into <engine root>/shader/<id>/
        File(FileManager.getAVUEngineRootDir(), "shader/9001/config.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"type":9001,"effectname":"波纹","effectname_en":"ripple","shaderParamList":[
              {"name":"speed","lablename":"速度","lablename_en":"speed","type":6,"default_val":0.5,"min":0,"max":2,"step":0.1},
              {"name":"tint","lablename":"颜色","type":4,"default_val_str":"0xFFFF0000"}]}"""
        )
        val ele = AVUPicElement().apply { picFilePath = EngineTestSupport.png(32, 32, Color.WHITE) }
        project.addElement(ele)
        val effect = DynamicParameterEffect(9001)
        // No config exists for 9002, so this effect is expected to fail.
        val unknown = DynamicParameterEffect(9002)
        ele.addEffect(effect)
        ele.addEffect(unknown)
        // Waits until both effects settle: one created, the other failed.
        await("effects created") { effect.effectRender.isAVUCoreEffectCreated && unknown.effectRender.isAVUCoreEffectCreateFail }

        // The label is taken from effectname_en in the config.
        assertEquals("ripple", effect.effectLabel)
        // Parameters come back in shaderParamList order, and the destructuring needs at least two
        // of them.
        val (speed, tint) = effect.params!!
        assertEquals("speed" to "速度", speed.name to speed.labelName)
        assertEquals(listOf(0f, 2f, 0.1f), listOf(speed.min, speed.max, speed.step))
        // The numeric default of 0.5 is kept as the string "0.5".
        assertEquals("0.5", speed.value)
        // The hex default "0xFFFF0000" is parsed into an ARGB int and stored as decimal text.
        // Color.RED is that value, -65536.
        assertEquals(Color.RED.toString(), tint.value)
        // a type that nothing describes fails instead of getting a filter
        assertNull(unknown.params)
        EngineTestSupport.close(project)
    }

    @Test
    fun copiedLayerKeepsItsDepthEffect() {
        // The map parameter and the depth texture both name "/depth.png".
        val depth = DepthEffect().apply {
            params = arrayListOf(AVUEffectParam(name = "displacementMap", value = "/depth.png"))
            setDepthTexture("/depth.png")
        }
        val layer = PicEleData().apply { effects.add(depth) }

        // Clones the layer with the argument true and takes its only effect.
        val copy = layer.clone(true).effects.single()
        // The copy must still be a DepthEffect and still be marked for re-adding when the surface
        // changes.
        assertTrue(copy is DepthEffect && copy.needReAddWhenSurfaceChanged)
        assertEquals("/depth.png", (copy as DepthEffect).getDepthTexture())
    }
}
