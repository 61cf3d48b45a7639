package com.brareto.wallpaper.ui.dialog.swing

import org.junit.After
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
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
     * with its dialog, and the point swing after confirming that the rect swing goes.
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

        click(buttons.menuDistortion)
        val confirm = editor.supportFragmentManager.findFragmentByTag("deleteSwing") as ConfirmDialog
        click(confirm.requireView().findViewById(com.brareto.wallpaper.R.id.tvRightBtn))
        await("point swing and its dialog") {
            layer.getSwing() == null && layer.getPointSwingEffect() != null && menu.pointSwingConfigDialog?.isAdded == true
        }
    }
}
