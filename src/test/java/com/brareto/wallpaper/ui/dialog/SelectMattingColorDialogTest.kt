/*
 * Checks that the chroma-key menu puts a remove-colour filter (effect type 127) on a new picture
 * layer and that the dialog drives it. The threshold slider's progress reaches the filter's
 * params, and cancel takes the filter off the layer.
 */
package com.brareto.wallpaper.ui.dialog

import org.junit.After
import android.widget.SeekBar
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMattingColorDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** Chroma key adds the remove-colour filter, its threshold slider reaches the filter, cancel removes it. */
    @Test
    fun chromaKeyFilterFollowsTheDialog() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        click(editor.mBinding.menuEffect.menuColorFilter)
        // The filter is added asynchronously, so the test waits until its params exist before
        // reading them.
        await("remove-colour filter") { layer.getColorFilter()?.params != null }
        assertEquals(127, layer.getColorFilter()!!.effectType)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<SelectMattingColorDialog>().single()
        val view = dialog.requireView()

        click(view.findViewById(R.id.btnThreshold))
        // The expected "0.4" traces progress 40 read as 40/100 and written as the threshold param.
        view.findViewById<SeekBar>(R.id.sb).progress = 40
        assertEquals("0.4", layer.getColorFilter()!!.params!!.first { it.name == "threshold" }.value)

        // No wait follows this click, so the filter must be removed synchronously.
        click(view.findViewById(R.id.cancel))
        assertNull(layer.getColorFilter())
    }
}
