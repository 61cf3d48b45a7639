package com.brareto.wallpaper.ui.dialog

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.MaskMode
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.dialog
import com.brareto.wallpaper.EditorTestSupport.item
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.adapter.MaskShapeAdapter
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SelectMattingPicDialogNewTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()

    /** The mask menu lists the stand-in's shapes (resource/mbscList); a tapped shape masks the layer, invert flips it, clear removes it. */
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
        click(item(list, web))
        await("shape mask") { layer.getMaskPath()?.endsWith("mask_circle.png") == true }

        val before = layer.maskElement!!.avuElement!!.elementData.maskMode
        click(dialog.requireView().findViewById(R.id.tv_mask_invert))
        assertEquals(if (before == MaskMode.MASK_ADD) MaskMode.MASK_DEC else MaskMode.MASK_ADD,
            layer.maskElement!!.avuElement!!.elementData.maskMode)

        click(item(list, 0)) // the clear option
        await("mask cleared") { layer.getMaskPath().isNullOrEmpty() }
        assertTrue(layer.getMaskPath().isNullOrEmpty())
    }

    /** Adds a picture and opens the brush cut-out on it; returns the picture's data once the brush is ready, and the dialog. */
    private fun openBrush(editor: WallpaperActivity, width: Int = 64, height: Int = 48): Pair<AVUElementData, SelectMattingPicDialogNew> {
        val data = addPicture(editor, width, height).let { (it as EffectsLayerImpl).getContentAvuElement()!!.elementData }
        click(editor.mBinding.menuEffect.menuMattingPic)
        val dialog = dialog(editor, SelectMattingPicDialogNew::class.java)
        await("brush ready") { data.paintMaskPath != null }
        return data to dialog
    }

    /** Brush strokes on the cutout's paint view are saved through paintCallFunc as the picture's mask PNG on post; back undoes, redo redoes. */
    @Test
    fun brushStrokesAreSavedAsTheMask() {
        val editor = open()
        val (data, dialog) = openBrush(editor)
        val view = dialog.requireView()
        val preview = editor.mBinding.avuPreviewView
        fun stroke(from: Float, to: Float) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to from + 0.05f,
                MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, f) ->
                editor.mBinding.paintTouchView.dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, preview.x + f * preview.width, preview.y + preview.height / 2f, 0))
            }
        stroke(0.1f, 0.3f)
        stroke(0.6f, 0.9f)
        listOf(R.id.back, R.id.back, R.id.redo, R.id.post).forEach { click(view.findViewById(it)) }
        await("mask saved") { !dialog.isAdded }
        val mask = ImageIO.read(File(data.paintMaskPath!!))
        fun alpha(f: Float) = mask.getRGB((f * mask.width).toInt(), mask.height / 2) ushr 24
        assertEquals("redone, untouched, undone", listOf(0, 255, 255), listOf(alpha(0.2f), alpha(0.45f), alpha(0.75f)))
    }

    /** Reset then cancel leaves the picture the mask it had. */
    @Test
    fun resetThenCancelKeepsTheMask() {
        val editor = open()
        val (data, dialog) = openBrush(editor)
        val mask = data.paintMaskPath!!
        click(editor.mBinding.btnPaintReset)
        click(dialog.requireView().findViewById(R.id.cancel))
        await("cancelled") { !dialog.isAdded }
        assertEquals(mask, data.paintMaskPath)
        assertTrue(File(mask).isFile)
    }

    /** AI segmentation (VIP) sends the picture to the stand-in and makes its cut-out the brush's mask, which post saves to the layer. */
    @Test
    fun smartMattingMasksTheLayerWithTheCutOut() {
        val editor = open()
        val (data, dialog) = openBrush(editor, 64, 16)
        val view = dialog.requireView()
        val blank = data.paintMaskPath
        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(view.findViewById(R.id.btn_custom))
        click(view.findViewById(R.id.tv_matting_common))
        await("cut-out mask") { data.paintMaskPath != blank }
        fun pixels() = ImageIO.read(File(data.paintMaskPath!!)).let { it.getRGB(0, 0, it.width, it.height, null, 0, it.width).toList() }
        val cut = pixels()
        click(view.findViewById(R.id.post))
        await("mask saved") { !dialog.isAdded }
        assertEquals(0, cut[0] ushr 24) // above the wide picture: cut away, where the blank mask was opaque
        assertEquals(cut, pixels())
    }
}
