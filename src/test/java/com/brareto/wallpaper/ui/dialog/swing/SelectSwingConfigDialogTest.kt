package com.brareto.wallpaper.ui.dialog.swing

import android.graphics.PointF
import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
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
     * E26, E27 and their VIP check: an unpaid user gets the reward dialog and no swing; a VIP gets the rect swing
     * with its dialog, whose grid node dragged from where it shows on the picture follows the finger, and the point
     * swing after confirming that the rect swing goes.
     */
    @Test
    fun swingsNeedVipAndExcludeEachOther() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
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
        val (start, size) = picture(editor, node.x, node.y, grid)
        draw(grid)
        drag(grid, start, 50f, 40f) // from where the node shows on the picture
        assertEquals(node.x + 50f / size.x, swing.drawInitPoints[1][1].x, 0.01f)
        assertEquals(node.y + 40f / size.y, swing.drawInitPoints[1][1].y, 0.01f)

        click(buttons.menuDistortion)
        val confirm = editor.supportFragmentManager.findFragmentByTag("deleteSwing") as ConfirmDialog
        click(confirm.requireView().findViewById(com.brareto.wallpaper.R.id.tvRightBtn))
        await("point swing and its dialog") {
            layer.getSwing() == null && layer.getPointSwingEffect() != null && menu.pointSwingConfigDialog?.isAdded == true
        }
    }
}
