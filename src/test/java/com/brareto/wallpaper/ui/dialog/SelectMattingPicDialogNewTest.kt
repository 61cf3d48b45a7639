package com.brareto.wallpaper.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import android.os.SystemClock
import android.view.MotionEvent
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SelectMattingPicDialogNewTest {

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

    /** E33: brush strokes on the cutout's paint view are written as the picture's mask PNG when the dialog is posted. */
    @Test
    fun brushStrokesAreSavedAsTheMask() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        click(editor.mBinding.menuEffect.menuMattingPic)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<SelectMattingPicDialogNew>().single()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // the brush is set up a second after the dialog opens
        val paint = editor.mBinding.paintTouchView
        val y = paint.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to paint.width * 0.3f, MotionEvent.ACTION_MOVE to paint.width * 0.5f,
                MotionEvent.ACTION_MOVE to paint.width * 0.7f, MotionEvent.ACTION_UP to paint.width * 0.7f)) {
            val now = SystemClock.uptimeMillis()
            paint.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        click(dialog.requireView().findViewById(R.id.post))
        val element = layer.getContentElement_2()!!
        val mask = File(element.elementData.paintMaskPath!!)
        await("mask written") { !dialog.isAdded }
        val image = ImageIO.read(mask)
        val alphas = (0 until image.width * image.height).map { image.getRGB(it % image.width, it / image.width) ushr 24 }.toSet()
        assertTrue(alphas.toString(), 255 in alphas && 0 in alphas)
    }

    /** E35 and its VIP check: AI segmentation uploads the picture, asks the stand-in for the cut-out and makes it the mask. */
    @Test
    fun smartMattingNeedsVipAndMasksTheCutOut() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        click(editor.mBinding.menuEffect.menuMattingPic)
        val view = editor.supportFragmentManager.fragments.filterIsInstance<SelectMattingPicDialogNew>().single().requireView()
        click(view.findViewById(R.id.btn_custom))
        assertTrue(editor.supportFragmentManager.findFragmentByTag("Reward") != null)

        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(view.findViewById(R.id.btn_custom))
        val mask = layer.getContentElement_2()!!.elementData
        val before = mask.paintMaskPath
        click(view.findViewById(R.id.tv_matting_common))
        await("cut-out mask") {
            val image = mask.paintMaskPath?.takeIf { it != before && File(it).isFile }?.let { ImageIO.read(File(it)) }
            image != null && image.getRGB(image.width / 2, image.height / 2) ushr 24 == 255
        }
    }
}
