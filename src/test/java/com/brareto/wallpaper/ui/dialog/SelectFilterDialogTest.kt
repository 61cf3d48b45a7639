package com.brareto.wallpaper.ui.dialog

import org.junit.After
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.brareto.engine.avu.effect.lut.LutEffect
import com.brareto.engine.avu.element.getAvuEffs
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.EditorTestSupport.png
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectFilterDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /**
     * A LUT from the stand-in's list goes on the layer; the strength bar and the no-filter button reach it. A layer
     * copy keeps every param's value, also lutSize, which the dialog never sets. After a new source, a filter goes on the new content.
     */
    @Test
    fun lutFilterFollowsTheDialog() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        fun lut() = layer.getContentAvuElement()?.getAvuEffs()?.filterIsInstance<LutEffect>()?.firstOrNull()
        click(editor.mBinding.menuEffect.menuFilter)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<SelectFilterDialog>().single()
        var list: RecyclerView? = null
        await("filter list") {
            list = dialog.view?.findViewById(R.id.rvContent)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        click(list!!.findViewHolderForAdapterPosition(0)!!.itemView)
        await("LUT on the layer") { lut()?.params?.any { it.name == "lookupTexture" && it.value.endsWith(".png") } == true }

        val strength = dialog.requireView().findViewById<SeekBar>(R.id.sb_strength)
        shadowOf(strength).onSeekBarChangeListener.onProgressChanged(strength, 40, true)
        assertEquals("0.4", lut()!!.params!!.first { it.name == "lutStrength" }.value)
        val copy = lut()!!.copy(true, lut()!!.elementData!!)
        assertEquals(lut()!!.params!!.map { it.name to it.value }, copy.params!!.map { it.name to it.value })

        // a new source (as the shape menu sets on the selected layer), then the filter tapped again
        val old = layer.contentElement
        layer.setSourceFile(png(32, 32).path)
        await("content replaced") { layer.contentElement !== old && lut() == null }
        click(list!!.findViewHolderForAdapterPosition(0)!!.itemView)
        await("LUT on the new content") { lut() != null }

        click(dialog.requireView().findViewById(R.id.iv_no_filter))
        await("LUT removed") { lut() == null }
        assertNull(lut())
    }
}
