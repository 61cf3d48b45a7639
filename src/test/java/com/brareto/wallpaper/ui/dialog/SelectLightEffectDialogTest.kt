/*
 * Drives the editor's light menu: it opens the menu, waits until the light dialog's list has bound
 * its first row, then taps that row and waits until the current layer holds the tapped effect. The
 * current layer is read only after the list appears, once the menu has made it.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.Waits
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectLightEffectDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** The light menu makes the light layer and a tapped light from the stand-in's list goes on it. */
    @Test
    fun tappedLightGoesOnTheLightLayer() {
        val editor = open()
        click(editor.mBinding.menuLight)
        val menu = editor.wallpaperMenu!!
        var list: RecyclerView? = null
        await("light list") {
            list = menu.lightEffectDialog?.view?.findViewById(R.id.rv)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        val layer = editor.viewModel.curLayer.value as LightEffectsLayerImpl
        Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The effect is added asynchronously, so the test polls the layer's list before reading
        // it; 802 is the id expected for the first row.
        await("light effect") { layer.animEffects.isNotEmpty() }
        assertEquals(802, layer.animEffects[0].effectId)
    }
}
