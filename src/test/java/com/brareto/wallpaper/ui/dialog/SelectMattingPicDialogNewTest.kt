package com.brareto.wallpaper.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.brareto.engine.avu.element.MaskMode
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.MaskShapeAdapter
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMattingPicDialogNewTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** The list's row at [position], bound by its adapter (the sheet's list is not laid out off screen). */
    private fun row(list: RecyclerView, position: Int) = list.adapter!!.let { adapter ->
        adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** E34: the mask menu lists the stand-in's shapes (resource/mbscList); a tapped shape masks the layer, invert flips it, clear removes it. */
    @Test
    fun shapeMaskFromTheListMasksTheLayer() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        click(editor.mBinding.menuEffect.menuShapeMask)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<SelectMattingPicDialogNew>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_mask_type)
        val adapter = list.adapter as MaskShapeAdapter
        await("stand-in shape") { adapter.data.any { it.content_url?.endsWith("mask_circle.png") == true } }
        val web = adapter.data.indexOfFirst { it.content_url?.endsWith("mask_circle.png") == true }
        click(row(list, web))
        await("shape mask") { layer.getMaskPath()?.endsWith("mask_circle.png") == true }

        val before = layer.maskElement!!.avuElement!!.elementData.maskMode
        click(dialog.requireView().findViewById(R.id.tv_mask_invert))
        assertEquals(if (before == MaskMode.MASK_ADD) MaskMode.MASK_DEC else MaskMode.MASK_ADD,
            layer.maskElement!!.avuElement!!.elementData.maskMode)

        click(row(list, 0)) // the clear option
        await("mask cleared") { layer.getMaskPath().isNullOrEmpty() }
        assertTrue(layer.getMaskPath().isNullOrEmpty())
    }
}
