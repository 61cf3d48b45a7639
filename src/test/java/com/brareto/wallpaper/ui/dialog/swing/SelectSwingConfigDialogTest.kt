package com.brareto.wallpaper.ui.dialog.swing

import android.graphics.PointF
import android.view.View
import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import org.junit.After
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.drag
import com.brareto.wallpaper.EditorTestSupport.draw
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.EditorTestSupport.picture
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectSwingConfigDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /**
     * The swings and their VIP check: an unpaid user gets the reward dialog and no swing; a VIP gets the rect swing
     * with its dialog, whose grid node dragged from where it shows on the picture follows the finger, and the point
     * swing after confirming that the rect swing goes, its points tapped on the picture, with back and redo.
     */
    @Test
    fun swingsNeedVipAndExcludeEachOther() {
        val editor = open()
        addPicture(editor) // the canvas takes its 4:3
        val layer = addPicture(editor, 48, 64) as EffectsLayerImpl // a narrower picture, shown over the canvas' height
        val shown = 48f / 64 / (4f / 3) // its width on the canvas'
        val menu = editor.wallpaperMenu!!
        val buttons = editor.mBinding.menuEffect

        click(buttons.menuSwing)
        assertNotNull(editor.supportFragmentManager.findFragmentByTag("Reward"))
        assertNull(layer.getSwing())

        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(buttons.menuSwing)
        await("rect swing and its dialog") { layer.getSwing() != null && menu.swingEffectConfigDialog?.isAdded == true }
        val swing = layer.getSwing()!!
        val grid = editor.mBinding.flEffectViewRoot.getChildAt(0) as DeformSwingEffectView
        val node = swing.drawInitPoints[1][1].let { PointF(it.x, it.y) }
        val (start, size) = picture(editor, (1 - shown) / 2 + node.x * shown, node.y, grid)
        draw(grid)
        drag(grid, start, 50f, 40f) // from where the node shows on the picture
        assertEquals(node.x + 50f / (size.x * shown), swing.drawInitPoints[1][1].x, 0.01f)
        assertEquals(node.y + 40f / size.y, swing.drawInitPoints[1][1].y, 0.01f)

        click(buttons.menuDistortion)
        val confirm = editor.supportFragmentManager.findFragmentByTag("deleteSwing") as ConfirmDialog
        click(confirm.requireView().findViewById(com.brareto.wallpaper.R.id.tvRightBtn))
        await("point swing and its dialog") {
            layer.getSwing() == null && layer.getPointSwingEffect() != null && menu.pointSwingConfigDialog?.isAdded == true
        }
        // Two taps on the picture make two points there; back takes the second, redo brings it again (the view
        // reloads its points from the effect when drawn, as the window does after back)
        val pointSwing = layer.getPointSwingEffect()!!
        val points = (0 until editor.mBinding.flEffectViewRoot.childCount).map { editor.mBinding.flEffectViewRoot.getChildAt(it) }
            .filterIsInstance<PointSwingEditView>().single()
        fun placed() = pointSwing.drawGroupInitPoints.getOrNull(1)?.map { Math.round(it.x * 100) to Math.round(it.y * 100) }
        for (at in listOf(30, 60)) {
            draw(points)
            drag(points, picture(editor, at / 100f, at / 100f, points).first, 0f, 0f)
            await("point at $at %") { placed()?.lastOrNull() == (at to at) }
        }
        val dialog = menu.pointSwingConfigDialog!!
        click(dialog.binding.back)
        assertEquals(listOf(30 to 30), placed())
        draw(points)
        click(dialog.binding.redo)
        assertEquals(listOf(30 to 30, 60 to 60), placed())
    }

    /** The point swing cancelled with no point placed goes from the layer, and its closed dialog no longer follows playback. */
    @Test
    fun pointSwingCancelledGoesAndItsDialogLetsPlaybackBe() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        val menu = editor.wallpaperMenu!!
        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(editor.mBinding.menuEffect.menuDistortion)
        await("point swing and its dialog") { layer.getPointSwingEffect() != null && menu.pointSwingConfigDialog?.isAdded == true }
        val dialog = menu.pointSwingConfigDialog!!
        click(dialog.binding.cancel)
        await("dialog closed and the point swing gone") { !dialog.isAdded && layer.getPointSwingEffect() == null }
        // closing starts the preview again, and the editor hears of it
        await("playing") { editor.mEngineViewModel.playBtn.value == com.brareto.wallpaper.R.drawable.wallpaper_pause }
        assertEquals(View.VISIBLE, dialog.binding.redoBar.visibility)
    }
}
