package com.brareto.wallpaper

import android.graphics.BitmapFactory
import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import com.brareto.Waits
import java.nio.ByteBuffer
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.brareto.wallpaper.ui.dialog.GroupMergeDialog
import com.brareto.ui.dialog.CommonDialog
import org.robolectric.shadows.ShadowLooper
import android.widget.CompoundButton
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.wallpaper.ui.dialog.SelectShapeDialog
import com.brareto.wallpaper.ui.dialog.SelectMattingPicDialog
import com.brareto.wallpaper.ui.dialog.menu.MenuDialog
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.debug_tool.InputDialog
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.wallpaper.ui.dialog.bound.BoundListDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListFragment
import com.brareto.wallpaper.ui.dialog.depth.SelectDepthConfigDialog
import com.brareto.wallpaper.ui.dialog.font.style.TxtStyleFragment
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.font.style.FillColorDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper.ui.dialog.font.typeface.FontTypeMyFragment
import com.brareto.wallpaper.ui.dialog.font.typeface.TypeFaceListFragment
import com.brareto.wallpaper.ui.dialog.font.FontDialog
import com.brareto.wallpaper.ui.dialog.SelectShapeColorDialog
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.dialog
import com.brareto.wallpaper.EditorTestSupport.item
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog
import com.brareto.wallpaper_app.export.ui.ExportActivity
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import android.graphics.Color
import android.widget.RadioButton
import com.brareto.wallpaper.ui.dialog.SelectDurationDialog
import com.brareto.wallpaper.ui.dialog.SelectRatioDialog
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {

    @After
    fun close() = EditorTestSupport.closeAll()

    /** The add-layer button opens the picker; its picture becomes a selected engine layer in the layer list, and the first picture sets the canvas ratio. */
    @Test
    fun addPictureLayer_firstPictureSetsTheRatio() {
        val editor = open()
        val layer = addPicture(editor, 64, 48)

        assertTrue(layer.groupElement.jniUid >= 0)
        assertSame(layer, editor.viewModel.curLayer.value)
        val layers = editor.findViewById<RecyclerView>(R.id.rv_layer)!!
        await("layer list") { layers.adapter!!.itemCount == 1 }
        assertEquals("64:48", (editor.findViewById<View>(R.id.avuPreviewView)!!.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    /** The editor opened on a picked photo starts with it as its layer. */
    @Test
    fun newWallpaperFromAPhoto() {
        val editor = open(defaultSource = EditorTestSupport.png(30, 60).path)
        await("photo layer") { editor.mEngineViewModel.layers.size == 1 }
        assertEquals("30:60", (editor.findViewById<View>(R.id.avuPreviewView)!!.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    /** Copy, mirror, opacity and delete from the layer menu, then undo and redo the delete. */
    @Test
    fun layerMenu_copyMirrorOpacityDelete_undoRedo() {
        val editor = open()
        val layers = editor.mEngineViewModel.layers
        val first = addPicture(editor)

        click(editor.findViewById(R.id.menu_copy)!!)
        await("copy") { layers.size == 2 && editor.viewModel.curLayer.value != first }
        val copy = editor.viewModel.curLayer.value as EffectsLayerImpl
        assertNotSame(first, copy)

        click(editor.findViewById(R.id.menu_mirror_h)!!)
        assertTrue(copy.currentElement.elementData.eleScale.scaleX < 0)

        click(editor.findViewById(R.id.menu_alpha)!!)
        val alpha = editor.findViewById<SeekBar>(R.id.sbMaterialAlpha)!!
        await("opacity bar") { alpha.visibility == View.VISIBLE }
        alpha.progress = 40
        assertEquals(0.4f, copy.groupElement.elementData.alpha, 0.001f)

        click(editor.findViewById(R.id.menu_delete_layer_effects)!!)
        click(dialog(editor, ConfirmDialog::class.java).requireView().findViewById(R.id.tvRightBtn))
        await("deleted") { layers.size == 1 }
        assertNull(editor.viewModel.curLayer.value)

        val undo = editor.findViewById<View>(R.id.btnBack)!!
        assertTrue(undo.isEnabled)
        click(undo)
        await("undone") { layers.size == 2 }
        click(editor.findViewById(R.id.btnRedo)!!)
        await("redone") { layers.size == 1 }
        assertSame(first, layers[0])
    }

    /** The draft button writes a draft; the editor opened on it has the same layer again. */
    @Test
    fun saveDraft_thenReopenIt() {
        val editor = open()
        addPicture(editor, 40, 80)
        val draft = saveDraft(editor)
        editor.finish()

        val reopened = open(draft)
        val again = reopened.mEngineViewModel.layers
        assertEquals(1, again.size)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile((again[0] as EffectsLayerImpl).currentElement.elementData.sourcePath, size)
        assertEquals(40 to 80, size.outWidth to size.outHeight)
    }

    /** A draft layer saved with another layer type (neither picture nor foreground) opens as a layer too. */
    @Test
    fun reopenDraft_layerOfAnotherType() {
        val editor = open()
        addPicture(editor)
        val draft = saveDraft(editor)
        editor.finish()
        val json = File(draft, "wallpaper.json")
        json.writeText(json.readText().replace("\"type\":0", "\"type\":2")) // 2: DraftLayerType.SOUND

        assertEquals(1, open(draft).mEngineViewModel.layers.size)
    }

    /** Taps the draft button and returns the new draft's folder once its wallpaper.json is written. */
    private fun saveDraft(editor: WallpaperActivity): String {
        val before = File(FileManager.getDraftRootDir()).list()!!.toSet()
        click(editor.findViewById(R.id.iv_draft)!!)
        await("draft saved") { File(FileManager.getDraftRootDir()).list()!!.size > before.size }
        val draft = FileManager.getDraftRootDir() + File(FileManager.getDraftRootDir()).list()!!.first { it !in before }
        await("draft written") { File(draft, "wallpaper.json").isFile }
        return draft
    }

    /** When compose fails (here the device has no H.264 encoder), the preview plays again. */
    @Test
    fun compose_failure_previewPlaysAgain() {
        val editor = open()
        addPicture(editor)
        editor.viewModel.isVip.value = true // paid, set by the test alone
        val drafts = File(FileManager.getDraftRootDir()).list()!!.size
        click(editor.findViewById(R.id.bt_compose)!!)
        await("draft saved") { File(FileManager.getDraftRootDir()).list()!!.size > drafts }
        await("preview playing") { editor.mEngineViewModel.isPlaying() }
        assertFalse(editor.mEngineViewModel.isCreateVideo)
    }

    /**
     * Compose asks a non-VIP user to buy VIP and does nothing else; for a VIP user it saves the draft, then renders
     * every frame into the encoder's mp4 at exportPath/wallpaper_<ts>.mp4 with the progress dialog at 100 %. Robolectric's
     * encoder never ends a surface-fed stream, so the user's cancel ends it; with every frame drawn, the video is handed
     * to ExportActivity through the host's "publish" action.
     */
    @Test
    fun compose_nonVipIsAsked_vipRendersEveryFrameAndHandsOver() {
        val editor = open()
        addPicture(editor)
        val drafts = File(FileManager.getDraftRootDir()).list()!!.size
        click(editor.findViewById(R.id.bt_compose)!!)
        val ask = dialog(editor, ConfirmDialog::class.java).requireView()
        assertEquals(editor.getString(R.string.download_unlock_speed), ask.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(drafts, File(FileManager.getDraftRootDir()).list()!!.size)

        editor.viewModel.isVip.value = true // paid, set by the test alone
        giveDeviceAnAvcEncoder()
        click(editor.findViewById(R.id.bt_compose)!!)
        await("every frame rendered") {
            (ShadowDialog.getLatestDialog() as? ComposeWaitingDialog)?.findViewById<TextView>(R.id.tv_progress)?.text.toString() == "100.0%"
        }
        assertEquals(drafts + 1, File(FileManager.getDraftRootDir()).list()!!.size)
        assertTrue(editor.mEngineViewModel.avuProject.coreRender.isComposeMode)
        val format = encoded!! // 720P: the preview's size with its long side at 1280, even, at 25 fps
        assertEquals(1280.0, maxOf(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT)).toDouble(), 2.0)
        assertEquals(0, format.getInteger(MediaFormat.KEY_WIDTH) % 2 + format.getInteger(MediaFormat.KEY_HEIGHT) % 2)
        assertEquals(25, format.getInteger(MediaFormat.KEY_FRAME_RATE))
        val mp4 = File(com.brareto.wallpaper.utils.FileManager.exportPath).listFiles()!!.single { it.name.matches(Regex("wallpaper_\\d+\\.mp4")) }

        Waits.forgetLastTap() // the cancel button's TimeCount.isFastClick guard
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel))
        await("handed over") { shadowOf(editor).peekNextStartedActivity()?.component?.className == ExportActivity::class.java.name }
        assertEquals(mp4.path, shadowOf(editor).nextStartedActivity.getStringExtra("filePath"))
        assertFalse(editor.mEngineViewModel.avuProject.coreRender.isComposeMode)
    }

    /** A cancel in the compose's first half second, before the encoder starts, still ends compose mode. */
    @Test
    fun compose_cancelledBeforeTheEncoderStarts_endsComposeMode() {
        val editor = open()
        addPicture(editor)
        editor.viewModel.isVip.value = true // paid, set by the test alone
        giveDeviceAnAvcEncoder()
        click(editor.findViewById(R.id.bt_compose)!!)
        await("compose started") { ShadowDialog.getLatestDialog() is ComposeWaitingDialog }
        assertTrue(editor.mEngineViewModel.avuProject.coreRender.isComposeMode)
        Waits.forgetLastTap() // the cancel button's TimeCount.isFastClick guard
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_cancel).performClick() // no 600 ms wait, as click has
        await("compose mode off") { !editor.mEngineViewModel.avuProject.coreRender.isComposeMode }
    }

    private var encoded: MediaFormat? = null

    /** What a device has and Robolectric's does not: an H.264 encoder (Robolectric's own codec stand-in, fed by a surface). */
    private fun giveDeviceAnAvcEncoder() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16)
            .apply { setInteger("max-width", 1920); setInteger("max-height", 1920) }
        val level = MediaCodecInfo.CodecProfileLevel().apply {
            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
            level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                .setProfileLevels(arrayOf(level)).setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build())
            .build())
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(1024, 1024, object : ShadowMediaCodec.CodecConfig.Codec {
            override fun process(input: ByteBuffer, output: ByteBuffer) {
                output.put(input)
            }

            override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                encoded = format
            }
        }))
    }

    /** The back arrow on an empty editor asks; "直接退出" leaves. */
    @Test
    fun back_asksThenLeaves() {
        val editor = open()
        click(editor.mBinding.ivBack)
        click(dialog(editor, ConfirmDialog::class.java).requireView().findViewById(R.id.tvLeftBtn))
        await("left") { editor.isFinishing }
    }

    /** The non-VIP layer limit: at the limit the add button asks for VIP instead of opening the picker. */
    @Test
    fun layerLimit_nonVipIsSentToVip() {
        val editor = open()
        addPicture(editor)
        editor.mEngineViewModel.layerLimit.value = 1
        val started = shadowOf(RuntimeEnvironment.getApplication())
        started.clearNextStartedActivities()

        click(editor.findViewById(R.id.menu_add_layer)!!)
        assertNull(started.nextStartedActivity)
        assertTrue(editor.mEngineViewModel.showLayerLimitTip.value!!)
        val ask = dialog(editor, ConfirmDialog::class.java).requireView()
        assertTrue(ask.findViewById<TextView>(R.id.tvContent).text.contains("1个图层"))
    }

    /** A blank canvas in the ratio and colour it was opened with; the ratio, duration and export dialogs change them. */
    @Test
    fun blankCanvas_ratioDurationAndExportDialogs() {
        val editor = open(backgroundColor = Color.BLUE, ratio = "9:16")
        val preview = editor.findViewById<View>(R.id.avuPreviewView)!!
        assertEquals("9:16", (preview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        assertEquals(Color.BLUE, editor.config.backgroundColor)

        click(editor.findViewById(R.id.menuRadio)!!)
        val ratio = dialog(editor, SelectRatioDialog::class.java).requireView()
        ratio.findViewById<RadioButton>(R.id.ratio169).isChecked = true
        click(ratio.findViewById(R.id.create))
        assertEquals("16:9", (preview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        click(editor.findViewById(R.id.menuDuration)!!)
        val duration = dialog(editor, SelectDurationDialog::class.java)
        duration.videoLengthSelect.value = 2
        click(duration.requireView().findViewById(R.id.post))
        assertEquals(5000L, editor.config.exportDurationMs)

        click(editor.findViewById(R.id.resolutionTextView)!!)
        val export = dialog(editor, SelectResolutionDialog::class.java)
        export.radioSelect.value = 0
        click(export.binding.tvExecute)
        assertEquals("480P", editor.findViewById<TextView>(R.id.resolutionTextView)!!.text.toString())
    }

    /** Autosave timing: 15 s after the editor opens, the draft is saved to the temporary draft by itself. */
    @Test
    fun autosave_after15s() {
        val temp = File(FileManager.getTempDraftRootDir(), "lastTempDraft/wallpaper.json")
        temp.delete()
        val editor = open()
        addPicture(editor)
        Thread.sleep(10_000)
        assertFalse(temp.exists())
        await("autosaved") { temp.isFile }
    }

    /** An editor started with an effect id (as start(effectId) passes it) fetches that effect from the list api and puts it on the first picture. */
    @Test
    fun effectTemplate_appliedToTheFirstPicture() {
        val editor = open()
        editor.intent.getBundleExtra("data")!!.putString("effectId", "1")
        val layer = addPicture(editor) as EffectsLayerImpl
        await("template effect") { layer.animEffects.any { it.effectId == 304 } }
    }

    /** In the picker opened for an effect, a trimmed video opens the editor on it with the effect id. */
    @Test
    fun effectTemplate_trimmedVideoOpensTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SelectPicActivity.start(host, SelectPicActivity.LAUNCH_MODE_CREATE_BY_EFFECT, SelectPicActivity.MATISSE_REQUEST_CODE_CHOOSE, "1", WallpaperActivity.TO_SELECT_ACTIVITY)
        val picker = Robolectric.buildActivity(SelectPicActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        while (shadowOf(picker).nextStartedActivity != null) Unit // the album it opens
        shadowOf(picker).callOnActivityResult(SelectPicActivity.REQ_TRIM_VIDEO, Activity.RESULT_OK, Intent().putExtra("trimVideoPath", "/trimmed.mp4"))
        val data = shadowOf(picker).nextStartedActivity?.takeIf { it.component?.className == WallpaperActivity::class.java.name }?.getBundleExtra("data")
        assertEquals("/trimmed.mp4", data?.getString("defaultSource"))
        assertEquals("1", data?.getString("effectId"))
    }

    /** The material menu lists the stand-in's materials by tag; a tap downloads one and adds it as a layer. */
    @Test
    fun onlineMaterial_becomesALayer() {
        val editor = open()
        click(editor.findViewById(R.id.menuMaterial)!!)
        val menu = editor.wallpaperMenu!!
        var list: RecyclerView? = null
        await("material list") {
            list = menu.selectMaterialDialog?.view?.findViewById(R.id.rvMaterialList)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("material layer") { editor.mEngineViewModel.layers.size == 1 }
        val source = (editor.mEngineViewModel.layers[0] as EffectsLayerImpl).currentElement.elementData.sourcePath
        assertTrue(File(source).length() > 0)
    }

    /** The text button adds a text layer and opens the font dialog; typing and bold go to the text element. */
    @Test
    fun textLayer_typedAndBold() {
        val editor = open()
        val text = addText(editor)
        val font = editor.wallpaperMenu!!.fontDialog!!.requireView()
        font.findViewById<EditText>(R.id.et_input).setText("Hello")
        assertEquals("Hello", text.content)
        font.findViewById<ViewPager>(R.id.viewPager).currentItem = 1 // the typeface tab
        ShadowLooper.idleMainLooper()
        font.findViewById<CompoundButton>(R.id.fontControlBold).isChecked = true
        assertTrue(text.isBold)
    }

    /** A font file imported under "my fonts" is copied into the font folder, and the text takes the copy, not the picked file. */
    @Test
    fun textFont_importedFileIsUsedFromTheFontFolder() {
        val editor = open()
        val text = addText(editor)
        editor.wallpaperMenu!!.fontDialog!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1 // the typeface tab
        var mine: FontTypeMyFragment? = null
        await("my fonts") { mine = Screens.all(editor.supportFragmentManager).filterIsInstance<FontTypeMyFragment>().singleOrNull(); mine?.view != null }
        val list = mine!!.requireView().findViewById<RecyclerView>(R.id.rvContent)
        click(item(list, 0)) // the add entry
        val picker = shadowOf(editor).nextStartedActivityForResult
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked_${System.nanoTime()}.ttf").apply { writeBytes(ByteArray(64)) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        await("font applied") { text.typeFaceFilePath?.endsWith(picked.name) == true }
        assertEquals(File(com.brareto.wallpaper.utils.FileManager.fontStyleDir, picked.name).absolutePath, text.typeFaceFilePath)
    }

    /** Eight characters with a non-hex letter in the text colour field are ignored. */
    @Test
    fun textColour_nonHexInputIgnored() {
        val editor = open()
        val text = addText(editor)
        click(editor.wallpaperMenu!!.fontDialog!!.requireView().findViewById(R.id.ivSelectColor))
        val field = dialog(editor, FillColorDialog::class.java).requireView().findViewById<EditText>(R.id.et_color_value)
        val colour = text.color
        field.setText("FF00ZZ00")
        assertEquals(colour, text.color)
    }

    /** The shape button lists shapes; a tap adds a shape layer, and the edit button's colour dialog fills it. */
    @Test
    fun shapeLayer_addedAndFilled() {
        val editor = open()
        click(editor.findViewById(R.id.menu_add_shape)!!)
        val shapes = dialog(editor, SelectShapeDialog::class.java).requireView().findViewById<RecyclerView>(R.id.rv_mask_type)
        await("shape list") { shapes.findViewHolderForAdapterPosition(0) != null }
        click(shapes.findViewHolderForAdapterPosition(0)!!.itemView)
        await("shape layer") { editor.mEngineViewModel.layers.size == 1 }
        val shape = editor.mEngineViewModel.layers[0] as EffectsLayerImpl
        assertSame(shape, editor.viewModel.curLayer.value)

        await("edit button") { shapes.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_edit)?.visibility == View.VISIBLE }
        click(shapes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_edit))
        val colours = dialog(editor, SelectShapeColorDialog::class.java).requireView()
        val swatches = colours.findViewById<RecyclerView>(R.id.rvColor)
        click(item(swatches, 2))
        click(colours.findViewById(R.id.post))
        assertEquals(Color.parseColor("#0A9A8B"), shape.contentElement!!.avuElement.elementData.solidColor)
    }

    /** On the bound view over the preview, a one-finger drag moves the selected layer and a two-finger spread scales and turns it; a drag cut off by a cancel can be undone. */
    @Test
    fun touch_movesScalesAndRotatesTheLayer() {
        val editor = open()
        val layer = addPicture(editor)
        val at = IntArray(2).also { editor.findViewById<View>(R.id.avuPreviewView)!!.getLocationInWindow(it) }
        val preview = editor.findViewById<View>(R.id.avuPreviewView)!!
        val x = at[0] + preview.width / 2f
        val y = at[1] + preview.height / 2f
        touch(editor, MotionEvent.ACTION_DOWN, x, y)
        touch(editor, MotionEvent.ACTION_MOVE, x + 30, y + 20)
        touch(editor, MotionEvent.ACTION_MOVE, x + 60, y + 40)
        touch(editor, MotionEvent.ACTION_UP, x + 60, y + 40)
        assertTrue("${layer.offsetX},${layer.offsetY}", layer.offsetX > 0 && layer.offsetY > 0)

        val scale = layer.scaleX
        touch(editor, MotionEvent.ACTION_DOWN, x - 20, y)
        touch(editor, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y)
        touch(editor, MotionEvent.ACTION_MOVE, x - 40, y - 20, x + 40, y + 20)
        touch(editor, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 40, y - 20, x + 40, y + 20)
        touch(editor, MotionEvent.ACTION_UP, x - 40, y - 20)
        assertTrue("${layer.scaleX}", layer.scaleX > scale * 1.5f)
        assertTrue("${layer.rotateZ}", layer.rotateZ != 0f)

        // A drag that a parent cuts off with a cancel still ends the gesture, so undo takes that move back
        val (ox, oy) = layer.offsetX to layer.offsetY
        touch(editor, MotionEvent.ACTION_DOWN, x, y)
        touch(editor, MotionEvent.ACTION_MOVE, x + 60, y + 40)
        touch(editor, MotionEvent.ACTION_CANCEL, x + 60, y + 40)
        assertTrue("${layer.offsetX}", layer.offsetX != ox)
        click(editor.findViewById(R.id.btnBack)!!)
        await("cancelled move undone") { layer.offsetX == ox && layer.offsetY == oy }
        assertTrue("the spread before it stays: ${layer.scaleX}", layer.scaleX > scale * 1.5f)
    }

    /** Adds a text layer, as the menu's text button does; returns its element once the font dialog shows. */
    private fun addText(editor: WallpaperActivity): AVUTxtImgElement {
        click(editor.findViewById(R.id.menu_add_text)!!)
        await("font dialog") { editor.wallpaperMenu!!.fontDialog?.isAdded == true }
        return (editor.viewModel.curLayer.value as EffectsLayerImpl).contentElement!!.avuElement as AVUTxtImgElement
    }

    /** Sends a touch with one or two pointers at window points [xy] through the editor's window. */
    private fun touch(editor: WallpaperActivity, action: Int, vararg xy: Float) {
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val points = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, n, ids, points, 0, 0, 1f, 1f, 0, 0, 0, 0)
        editor.window.decorView.dispatchTouchEvent(event)
        event.recycle()
        ShadowLooper.idleMainLooper()
    }

    /** In the layer panel two checked layers merge into a named group (the loading shown meanwhile then hidden), and a layer is clipped; the group is entered, a member moved to its top, left, and split again. */
    @Test
    fun groupLayers_mergeAndClip() {
        val editor = open()
        val layers = editor.mEngineViewModel.layers
        val a = addPicture(editor) as EffectsLayerImpl
        val b = addPicture(editor) as EffectsLayerImpl
        click(editor.findViewById(R.id.menu_layer)!!)
        val panel = editor.findViewById<ViewGroup>(R.id.groupFl)!!.getChildAt(0)
        val rows = panel.findViewById<RecyclerView>(R.id.rvLayer)
        click(panel.findViewById(R.id.btnMerge))
        await("rows to check") { item(rows, 0).findViewById<View>(R.id.check).visibility == View.VISIBLE }
        click(item(rows, 0).findViewById(R.id.check))
        click(item(rows, 1).findViewById(R.id.check))
        assertTrue(a.isCheck.value!! && b.isCheck.value!!)
        click(panel.findViewById(R.id.btnMergePost))
        val merge = dialog(editor, GroupMergeDialog::class.java).requireView()
        merge.findViewById<EditText>(R.id.etGroupName).setText("G")
        click(merge.findViewById(R.id.btnMerge))
        await("merged") { layers.size == 1 && rows.adapter!!.itemCount == 1 } // the list shows the group once the merge is done
        await("loading hidden") { !ShadowDialog.getLatestDialog().isShowing }
        val group = layers[0] as EffectsLayerImpl
        assertEquals(listOf(a, b), group.subLayers.toList())

        editor.viewModel.setLayer(a)
        click(panel.findViewById(R.id.btnClip))
        assertTrue(a.isClipLayer)

        click(item(rows, 0).findViewById(R.id.btnEditGroup)) // enter the group: its members are listed
        await("members") { rows.adapter!!.itemCount == 2 }
        editor.viewModel.setLayer(a)
        click(panel.findViewById(R.id.btnToTop)) // to the top of the group, not of the root list
        assertEquals(listOf(b, a), group.subLayers.toList())
        editor.viewModel.setLayer(b)
        click(panel.findViewById(R.id.btnToTop))
        assertEquals(listOf(a, b), group.subLayers.toList())
        click(panel.findViewById(R.id.btnExitGroup))
        await("root list") { rows.adapter!!.itemCount == 1 }
        assertSame(group, editor.viewModel.curLayer.value)
        click(item(rows, 0).findViewById(R.id.btnEditGroup))
        click(panel.findViewById(R.id.btnSplit))
        click(dialog(editor, CommonDialog::class.java).requireDialog().findViewById(R.id.tv_dialog_ok))
        await("split") { layers.toList() == listOf(a, b) && rows.adapter!!.itemCount == 2 }
        assertTrue(a.parentLayer == null && b.parentLayer == null)
    }

    /** Undoing the delete of the lower of two pictures puts it back under the other, in the engine as in the list. */
    @Test
    fun undoDelete_lowerLayerGoesBackUnderTheOther() {
        val editor = open()
        val layers = editor.mEngineViewModel.layers
        val lower = addPicture(editor)
        addPicture(editor)
        editor.viewModel.setLayer(lower) // as a tap on it in the layer list selects it
        click(editor.findViewById(R.id.menu_delete_layer_effects)!!)
        click(dialog(editor, ConfirmDialog::class.java).requireView().findViewById(R.id.tvRightBtn))
        await("deleted") { layers.size == 1 }
        click(editor.findViewById(R.id.btnBack)!!)
        await("undone") { layers.size == 2 }
        assertSame(lower, layers[0])
        val drawn = editor.mEngineViewModel.getRootGroupEle().getElements().filter { e -> layers.any { it.groupElement === e } }
        assertEquals(layers.map { it.groupElement }, drawn)
    }

    /** A material file that is no picture (a broken download) ends the loading it started. */
    @Test
    fun onlineMaterial_notAPicture_endsLoading() {
        val editor = open()
        ShadowBitmapFactory.setAllowInvalidImageData(false) // decodes as a device does: no picture, no bitmap
        val broken = File(RuntimeEnvironment.getApplication().cacheDir, "broken_${System.nanoTime()}.png").apply { writeText("not a picture") }
        editor.viewModel.addOnlineMaterialLayer(broken.path)
        await("loading ended") { editor.viewModel.loadingEvent.value?.peekContent() == false }
        assertTrue(editor.mEngineViewModel.layers.isEmpty())
    }

    /**
     * The menu, the cutout panel, the engine's debug input, the duration and export dialogs, the depth settings, the
     * frame list's pages and the font dialog with its pages, open while the editor is recreated (a rotation), come back.
     */
    @Test
    fun openDialogsComeBackAfterARotation() {
        val editor = open()
        addText(editor)
        editor.wallpaperMenu!!.fontDialog!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1 // the typeface tab
        await("typeface pages") { Screens.all(editor.supportFragmentManager).any { it is TypeFaceListFragment } }
        click(editor.findViewById(R.id.ivOpenMenu)!!)
        SelectMattingPicDialog(ImgCutoutEffect()).show(editor.supportFragmentManager)
        InputDialog("Cutout", "", editor) {}.show(editor.supportFragmentManager, "inputDialog")
        click(editor.findViewById(R.id.menuDuration)!!)
        click(editor.findViewById(R.id.resolutionTextView)!!)
        SelectDepthConfigDialog(DepthEffect()).show(editor.supportFragmentManager)
        val frames = BoundListDialog().also { it.show(editor.supportFragmentManager) }
        await("frame pages") { frames.isAdded && frames.childFragmentManager.fragments.any { it is BoundListFragment } }
        val fm = EditorTestSupport.recreate(editor).supportFragmentManager
        assertTrue(fm.findFragmentByTag("menu") is MenuDialog)
        assertTrue(fm.findFragmentByTag("SelectMattingPicDialog") is SelectMattingPicDialog)
        assertTrue(fm.findFragmentByTag("inputDialog") is InputDialog)
        assertTrue(fm.findFragmentByTag("durationDialog") is SelectDurationDialog)
        assertTrue(fm.findFragmentByTag("SelectResolutionDialog") is SelectResolutionDialog)
        assertTrue(fm.findFragmentByTag("SelectDepthConfigDialog") is SelectDepthConfigDialog)
        assertTrue(fm.findFragmentByTag("BoundListDialog")!!.childFragmentManager.fragments.any { it is BoundListFragment })
        assertTrue(fm.findFragmentByTag("FontDialog") is FontDialog)
        val pages = Screens.all(fm)
        assertTrue(pages.any { it is TxtStyleFragment } && pages.any { it is TypeFaceListFragment }) // the second under FontTypeFragment
    }
}
