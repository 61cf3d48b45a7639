package com.brareto.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brareto.Waits
import com.brareto.engine.avu.element.MaskMode
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.dialog
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.ui.dialog.MaterialSettingDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListFragment
import com.brareto.wallpaper.ui.fragment.BlendModeListFrag
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The layer tools of the editor's second menu: blend mode, material loop, frame templates, and the preview helpers. */
@RunWith(RobolectricTestRunner::class)
class WallpaperLayerMenuTest {

    @After
    fun close() = EditorTestSupport.closeAll()

    /** The page fragment at [page] of a dialog's pager, shown and resumed. */
    private fun page(pager: ViewPager, page: Int): androidx.fragment.app.Fragment {
        pager.currentItem = page
        return (pager.adapter as FragmentAdapter).getItem(page)
    }

    /** A mode from the blend panel's second tab becomes the layer's blend mode. */
    @Test
    fun blendModeGoesOnTheLayer() {
        val editor = open()
        val layer = addPicture(editor)
        click(editor.mBinding.menuEffect.menuBlendType)
        val pager = dialog(editor, BlendModeDlg::class.java).requireView().findViewById<ViewPager>(R.id.viewPager)
        val list = (page(pager, 1) as BlendModeListFrag).mBinding.rvContent
        await("darken modes") { list.findViewHolderForAdapterPosition(1) != null }
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(MaskMode.BLEND_NEW_MULTIPLY, layer.groupElement.elementData.maskMode)
    }

    /** An animated sticker loops forever until the loop switch of its material panel is turned off. */
    @Test
    fun materialLoopSwitch() {
        val editor = open()
        editor.viewModel.addOnlineMaterialLayer(EditorTestSupport.png(32, 32).path) // as the material list hands on a sticker
        var sticker: AVUAPNGElement? = null
        await("sticker layer") {
            sticker = (editor.viewModel.curLayer.value as? EffectsLayerImpl)?.getContentAvuElement() as? AVUAPNGElement
            sticker != null
        }
        click(editor.mBinding.menuEffect.menuLoop)
        val loop = dialog(editor, MaterialSettingDialog::class.java).binding.swLoop
        assertTrue(loop.isChecked)
        assertEquals(-1, sticker!!.loopCount)
        click(loop)
        assertEquals(1, sticker!!.loopCount)
    }

    /** Opening the material panel on a sticker that loops 3 times leaves its count alone. */
    @Test
    fun materialLoopPanelKeepsAFiniteCount() {
        val editor = open()
        editor.viewModel.addOnlineMaterialLayer(EditorTestSupport.png(32, 32).path)
        var sticker: AVUAPNGElement? = null
        await("sticker layer") {
            sticker = (editor.viewModel.curLayer.value as? EffectsLayerImpl)?.getContentAvuElement() as? AVUAPNGElement
            sticker != null
        }
        sticker!!.loopCount = 3
        click(editor.mBinding.menuEffect.menuLoop)
        assertFalse(dialog(editor, MaterialSettingDialog::class.java).binding.swLoop.isChecked)
        assertEquals(3, sticker!!.loopCount)
    }

    /**
     * A frame from the frame list wraps the selected picture in a frame group (the frame picture and the picture
     * masked to the frame's window); the frame's edit panel puts a newly picked picture in that window.
     */
    @Test
    fun frameTemplateWrapsThePictureAndTakesNewContent() {
        val editor = open()
        addPicture(editor)
        click(editor.mBinding.menuEffect.menuEditBound)
        val pager = dialog(editor, BoundListDialog::class.java).requireView().findViewById<ViewPager>(R.id.viewPager)
        await("frame tags") { pager.adapter?.count == 2 }
        val list: RecyclerView = (page(pager, 1) as BoundListFragment).mBinding.rvMaterialList
        await("frames") { list.findViewHolderForAdapterPosition(0) != null }
        Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val layers = editor.mEngineViewModel.layers
        await("frame group") { (layers.singleOrNull() as? EffectsLayerImpl)?.subLayers?.size == 2 && editor.viewModel.curLayer.value === layers[0] }
        val frame = layers[0] as EffectsLayerImpl
        assertEquals(1, frame.groupType)
        assertTrue(frame.subLayers.all { File((it as EffectsLayerImpl).groupElement.elementData.sourcePath).isFile }) // the frame's pictures, downloaded
        val window = frame.subLayers.single { (it as EffectsLayerImpl).isBoundChildLayer } as EffectsLayerImpl

        click(editor.mBinding.menuEffect.menuEditBound)
        val edit = dialog(editor, BoundEditDialog::class.java)
        editor.viewModel.setLayer(window) // as a tap on the picture inside the frame selects it
        click(edit.requireView().findViewById(R.id.btnChangeContent))
        val picker = shadowOf(editor).nextStartedActivityForResult
        val png = EditorTestSupport.png(20, 20)
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("pictureCropPath", png.path))
        await("new content") { window !in frame.subLayers && frame.subLayers.size == 2 }
        val content = frame.subLayers.first { it !== window && (it as EffectsLayerImpl).groupElement.elementData.sourcePath == png.path }
        assertSame(frame, (content as EffectsLayerImpl).parentLayer)
        assertEquals(1, layers.size)
    }

    /** Play/pause, holding the show-all button, the canvas switch of the camera-move editor, and the hidden resolution toggle. */
    @Test
    fun previewHelpers() {
        val editor = open()
        val first = addPicture(editor)
        addPicture(editor)
        val time = editor.mEngineViewModel.avuProject.timeController
        val playing = time.isPlaying
        click(editor.mBinding.btnPlay)
        assertNotEquals(playing, time.isPlaying)
        // the button shows the new state once the playback thread has started or ended
        await("play button") { editor.mEngineViewModel.playBtn.value == if (time.isPlaying) R.drawable.wallpaper_pause else R.drawable.wallpaper_play }
        click(editor.mBinding.btnPlay)
        assertEquals(playing, time.isPlaying)

        first.groupElement.elementData.isVisible = false
        val hold = editor.mBinding.showCurLayer
        fun touch(action: Int) = SystemClock.uptimeMillis().let { hold.dispatchTouchEvent(MotionEvent.obtain(it, it, action, 1f, 1f, 0)) }
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(first.groupElement.elementData.isVisible)
        assertFalse(editor.viewModel.showCurLayer.get()!!)
        touch(MotionEvent.ACTION_UP)
        assertTrue(editor.viewModel.showCurLayer.get()!!)

        editor.viewModel.isVip.value = true // paid, set by the test alone
        click(editor.mBinding.menuEffect.menuDistortionKeyframe)
        val touchView = editor.mBinding.fullscreenTouchView
        val layer = editor.viewModel.curLayer.value as EffectsLayerImpl
        await("camera-move editor") { layer.getBaseDistortionEffect()?.effectRender?.isAVUCoreEffectCreated == true && touchView.visibility == View.VISIBLE }
        click(editor.mBinding.switchCanvas)
        assertEquals(View.GONE, touchView.visibility)

        val resolution = editor.mEngineViewModel.avuProject.config.canvasConfig.resolution
        click(editor.mBinding.ivHelp)
        assertNotEquals(resolution, editor.mEngineViewModel.avuProject.config.canvasConfig.resolution)
    }
}
