package com.brareto.wallpaper.ui.dialog.keyframe

import org.junit.After
import android.view.View
import com.brareto.engine.avu.effect.EffectType
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistortionKeyFrameDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** Taps [button] unpaid (the reward dialog, no effect), then as VIP; returns once the editor's effect of [type] is up. */
    private fun openAsVip(editor: WallpaperActivity, layer: EffectsLayerImpl, button: View, type: EffectType) {
        click(button)
        assertNotNull(editor.supportFragmentManager.findFragmentByTag("Reward"))
        assertNull(layer.getBaseDistortionEffect(type))
        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(button)
        await("$type effect and its touch view") {
            layer.getBaseDistortionEffect(type) != null && editor.mBinding.fullscreenTouchView.visibility == View.VISIBLE
        }
    }

    /** E28 and its VIP check: the distortion camera move opens its grid editor on the layer's distortion effect. */
    @Test
    fun distortionNeedsVipAndEditsTheLayer() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        openAsVip(editor, layer, editor.mBinding.menuEffect.menuDistortionKeyframe, EffectType.DISTORTION)
        assertNotNull(editor.supportFragmentManager.fragments.filterIsInstance<DistortionKeyFrameDialog>().singleOrNull())
    }

    /** E29 and its VIP check: deformity correction opens its mesh editor on the layer's deformity effect. */
    @Test
    fun deformityNeedsVipAndEditsTheLayer() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        openAsVip(editor, layer, editor.mBinding.menuEffect.menuDeformityKeyframe, EffectType.DEFORMITY)
        assertNotNull(editor.supportFragmentManager.fragments.filterIsInstance<DeformityKeyFrameDialog>().singleOrNull())
    }
}
