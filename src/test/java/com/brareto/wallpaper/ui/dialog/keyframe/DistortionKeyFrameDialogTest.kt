package com.brareto.wallpaper.ui.dialog.keyframe

import org.junit.After
import android.graphics.PointF
import android.view.View
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.super_distortion.def.DistortionKeyFrame
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.drag
import com.brareto.wallpaper.EditorTestSupport.draw
import com.brareto.wallpaper.EditorTestSupport.map
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.EditorTestSupport.picture
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.deformity.DeformityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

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

    /** The distortion camera move and its VIP check: it opens its grid editor on the layer's distortion effect; a node dragged from where it shows on the picture follows the finger. */
    @Test
    fun distortionNeedsVipAndEditsTheLayer() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        openAsVip(editor, layer, editor.mBinding.menuEffect.menuDistortionKeyframe, EffectType.DISTORTION)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<DistortionKeyFrameDialog>().single()
        await("grid editor") { editor.mBinding.flEffectViewRoot.getChildAt(0) is DistortionEffectView }
        click(dialog.binding.menuDistortionInit.iconRight) // grid set, on to moving its nodes

        val effect = layer.getBaseDistortionEffect(EffectType.DISTORTION)!!
        val node = effect.drawRealEditPoints!![1][1].let { PointF(it.x, it.y) }
        val touchView = editor.mBinding.fullscreenTouchView
        val (start, size) = picture(editor, node.x, node.y, touchView)
        draw(editor.mBinding.flEffectViewRoot.getChildAt(0))
        drag(touchView, start, 50f, 40f)
        val moved = effect.drawRealEditPoints!![1][1]
        assertEquals(node.x + 50f / size.x, moved.x, 0.01f)
        assertEquals(node.y + 40f / size.y, moved.y, 0.01f)
    }

    /** The distortion keyframes where the language writes decimal commas: a saved keyframe still holds its points as "x,y:x,y". */
    @Test
    fun keyFrameSavedUnderACommaLocaleKeepsItsPoints() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val param = AVUEffectParam(name = "resultgridlist")
            DistortionKeyFrame("", 0L, 15000L, null, param, arrayListOf(arrayListOf(PointF(0.5f, 0.25f), PointF(1f, 0f)))) {}.saveChanges()
            assertEquals("0.50000,0.25000:1.00000,0.00000", param.keyFrames.single().value)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * Deformity correction and its VIP check: it opens its mesh editor on the layer's deformity effect, its corners on
     * the picture's; dragging the bottom-right handle moves that corner with the finger.
     */
    @Test
    fun deformityNeedsVipAndEditsTheLayer() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        openAsVip(editor, layer, editor.mBinding.menuEffect.menuDeformityKeyframe, EffectType.DEFORMITY)
        assertNotNull(editor.supportFragmentManager.fragments.filterIsInstance<DeformityKeyFrameDialog>().singleOrNull())

        val effect = layer.getBaseDistortionEffect(EffectType.DEFORMITY)!!
        val view = editor.mBinding.flEffectViewRoot.getChildAt(0) as DeformityView
        await("the mesh made from the picture's corners") { draw(view); effect.drawRealEditPoints?.size == 2 }
        val corner = effect.drawRealEditPoints!![1][1].let { PointF(it.x, it.y) }
        assertEquals(1f, corner.x, 0.01f)
        assertEquals(1f, corner.y, 0.01f)
        val touchView = editor.mBinding.fullscreenTouchView
        val size = picture(editor, 0f, 0f, touchView).second
        drag(touchView, map(view, view.width * 0.75f, view.height * 0.75f, touchView), 50f, 40f) // where the handle shows
        val moved = effect.drawRealEditPoints!![1][1]
        assertEquals(corner.x + 50f / size.x, moved.x, 0.01f)
        assertEquals(corner.y + 40f / size.y, moved.y, 0.01f)
    }

    /** The deformity view model, given the layer's deformity effect, shows the effect's mesh in pixels of the editor's viewport. */
    @Test
    fun deformityViewModelShowsTheMeshInViewportPixels() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        openAsVip(editor, layer, editor.mBinding.menuEffect.menuDeformityKeyframe, EffectType.DEFORMITY)
        val effect = layer.getBaseDistortionEffect(EffectType.DEFORMITY)!!
        val view = editor.mBinding.flEffectViewRoot.getChildAt(0) as DeformityView
        await("the mesh made from the picture's corners") { draw(view); effect.drawRealEditPoints?.size == 2 }
        val viewModel = DeformityViewModel().apply { init(effect) }
        val surface = editor.mEngineViewModel.avuProject.coreRender.glSurface!!
        val corner = effect.getResultGridListByTime(editor.mEngineViewModel.avuProject.timeController.curTimeMs).last()
        val shown = viewModel.getEditPointsByKeyFrame()[1][1]
        assertEquals(corner.x * surface.viewport.width * surface.surfaceScale, shown.x, 0.5f)
        assertEquals(corner.y * surface.viewport.height * surface.surfaceScale, shown.y, 0.5f)
    }
}
