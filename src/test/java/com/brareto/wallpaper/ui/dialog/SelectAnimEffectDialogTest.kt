package com.brareto.wallpaper.ui.dialog

import com.brareto.Waits
import org.junit.After
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.widget.eyeline.EyeLinesView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectAnimEffectDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** Opens the effect menu on a new picture layer and taps the stand-in's effect at [position]. */
    private fun tapEffect(editor: WallpaperActivity, position: Int): IEffectsLayer {
        val layer = addPicture(editor) as IEffectsLayer
        click(editor.mBinding.menuEffect.menuAnim)
        var list: RecyclerView? = null
        await("effect list") {
            list = editor.wallpaperMenu!!.animEffectDialog?.view?.findViewById(R.id.rv)
            list?.scrollToPosition(position)
            list?.findViewHolderForAdapterPosition(position) != null
        }
        Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return layer
    }

    /** A tapped effect's zip is unpacked, the effect goes on the layer and its config dialog opens. */
    @Test
    fun tappedEffectIsAddedToTheLayer() {
        val editor = open()
        val layer = tapEffect(editor, 0)
        await("effect added") { layer.animEffects.isNotEmpty() }
        assertEquals(304, layer.animEffects[0].effectId)
        assertTrue(File(FileManager.effectDir, "304/config.json").isFile)
        await("config dialog") { editor.supportFragmentManager.fragments.any { it is SelectAnimEffectConfigDialog } }
    }

    /** The blink item puts the blink effect on the layer with its eye-line editor and dialog. */
    @Test
    fun blinkOpensTheEyeEditor() {
        val editor = open()
        val layer = tapEffect(editor, 1)
        await("blink effect and dialog") { layer.animEffects.any { it.effectId == 443 } && editor.wallpaperMenu!!.commonEffectDialog?.isAdded == true }
        val eyes = editor.mBinding.flEffectViewRootPreViewSize
        assertTrue((0 until eyes.childCount).any { eyes.getChildAt(it) is EyeLinesView })
    }

    /** Tapping the selected layer lists its effects; the row's buttons hide and delete the effect. */
    @Test
    fun layerEffectsPanelHidesAndDeletes() {
        val editor = open()
        val layer = tapEffect(editor, 0)
        await("effect added") { layer.animEffects.isNotEmpty() }
        editor.supportFragmentManager.fragments.filterIsInstance<SelectAnimEffectConfigDialog>().forEach { click(it.requireView().findViewById(R.id.post)) }
        val effect = layer.animEffects[0]
        val layers = editor.mBinding.rvLayer
        await("layer row") { layers.findViewHolderForAdapterPosition(0) != null }
        click(layers.findViewHolderForAdapterPosition(0)!!.itemView)
        val panel = editor.mBinding.rvLayerEffects
        await("effects panel") { panel.isShown && panel.findViewHolderForAdapterPosition(0) != null }

        click(panel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivVisible))
        assertFalse(effect.isVisible)
        click(panel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivDelete))
        await("effect deleted") { layer.animEffects.isEmpty() }
    }

    /** Mask undo/redo: a stroke on the effect's mask gives the effect a new mask file; revoke and remake step it back and forth. */
    @Test
    fun paintedMaskReachesTheEffectAndFollowsUndoRedo() {
        val editor = open()
        val layer = tapEffect(editor, 0)
        var config: SelectAnimEffectConfigDialog? = null
        await("config dialog") {
            config = editor.supportFragmentManager.fragments.filterIsInstance<SelectAnimEffectConfigDialog>().firstOrNull()
            config?.view != null
        }
        val effect = layer.animEffects[0]
        val canvas = editor.mBinding.groupView
        val y = canvas.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to canvas.width * 0.3f, MotionEvent.ACTION_MOVE to canvas.width * 0.5f,
                MotionEvent.ACTION_MOVE to canvas.width * 0.7f, MotionEvent.ACTION_UP to canvas.width * 0.7f)) {
            val now = SystemClock.uptimeMillis()
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        await("painted mask") { config!!.requireView().findViewById<android.view.View>(R.id.revoke).isEnabled }
        val painted = effect.maskPicFile
        click(config!!.requireView().findViewById(R.id.revoke))
        assertNotEquals(painted, effect.maskPicFile)
        click(config!!.requireView().findViewById(R.id.remake))
        assertEquals(painted, effect.maskPicFile)
    }

    /** A new mirror effect gives its mirror and mask params to a caller that asks as soon as it is made, before its setup has run. */
    @Test
    fun newMirrorGivesItsParams() {
        val editor = open()
        val layer = addPicture(editor) as IEffectsLayer
        var names: List<String?>? = null
        layer.createAnimEffect(421, "镜像", null, false, true, null, null, null, null,
            { effect -> effect.getEffectParams { params -> names = params.map { it.name } } }, {})
        await("mirror params") { names != null }
        assertEquals(listOf("type", "txt_modetype", "strength", "strength", "iter"), names)
    }

    /** An effect whose zip cannot be downloaded is reported as failed, and the editor carries on. */
    @Test
    fun effectZipNotDownloadedIsReported() {
        val editor = open()
        val layer = addPicture(editor) as IEffectsLayer
        var failure: Int? = null
        editor.mEngineViewModel.effectsLayerAddEffect(layer, 9_999_001, "gone", null, true, false,
            "http://cdn.wallpaper.example/res/editor/effect_gone.zip", null, null, null, { failure = it }, {})
        await("failure reported") { failure != null }
        assertEquals(-1, failure)
        assertTrue(layer.animEffects.isEmpty())
    }
}
