package com.brareto.wallpaper

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brareto.MediaFiles
import com.brareto.Waits
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.item
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.dialog
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.SelectBackgroundDialog
import com.brareto.wallpaper.ui.dialog.guide.EffectGuideDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper_app.Launcher
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.sdk.BEProviderImpl
import com.brareto.simple_music_selector.R as MusicR
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog
import com.brareto.simple_music_selector.widget.CutMusicView
import com.brareto.simple_music_selector.widget.CutMusicViewTest
import com.brareto.utils_standard.util.SizeUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's project-wide tools: background colour, music, VIP unlock and reward, the effect guide, and the undo history's cap. */
@RunWith(RobolectricTestRunner::class)
class WallpaperProjectTest {

    @After
    fun close() = EditorTestSupport.closeAll()

    /** A colour of the background panel colours the canvas; it stays when confirmed and goes back when cancelled. */
    @Test
    fun backgroundColourKeptOnlyWhenConfirmed() {
        val editor = open()
        click(editor.mBinding.menuBackground)
        val first = dialog(editor, SelectBackgroundDialog::class.java)
        click(item(first.binding.rvColor, 2))
        assertEquals(Color.parseColor("#0A9A8B"), editor.config.backgroundColor)
        click(first.binding.post)

        click(editor.mBinding.menuBackground)
        val second = dialog(editor, SelectBackgroundDialog::class.java)
        click(item(second.binding.rvColor, 11))
        assertEquals(Color.parseColor("#EA4552"), editor.config.backgroundColor)
        click(second.binding.cancel)
        assertEquals(Color.parseColor("#0A9A8B"), editor.config.backgroundColor)
    }

    /** On the editor's side, music picked and cut in the music sheet becomes the wallpaper's music, its cut moved in the sheet opened again; the sheet's delete takes it away. */
    @Test
    fun musicFromTheSheetIsSetThenDeleted() {
        val song = MediaFiles.make(File(RuntimeEnvironment.getApplication().cacheDir, "editor_song.mp3"), "sine=d=20")
        MediaFiles.mediaStore(song)
        val editor = open()
        val engine = editor.mEngineViewModel
        click(editor.mBinding.menuAudio)
        val sheet = dialog(editor, SelectAudioWithCutDialog::class.java).requireView()
        click(sheet.findViewById(MusicR.id.localMusic))
        val request = shadowOf(editor).peekNextStartedActivity()
        val local = Launcher.follow(editor)
        val songs = local.findViewById<RecyclerView>(MusicR.id.rv)
        click(songs.getChildAt(0)) // plays it and shows its use button
        click(songs.getChildAt(0).findViewById(MusicR.id.useTv))
        shadowOf(editor).receiveResult(request, shadowOf(local).resultCode, shadowOf(local).resultIntent)
        click(sheet.findViewById(MusicR.id.confirm))
        await("music set") { engine.musicPath != null }
        assertEquals(song.path, engine.originAudioPath)
        assertEquals(15f, MediaFiles.seconds(engine.musicPath), 0.1f) // the editor's 15 s limit

        // the sheet opened again on that music: its window's start moved from 0 to 5 s of the song, then confirmed
        click(editor.mBinding.menuAudio)
        val again = dialog(editor, SelectAudioWithCutDialog::class.java).requireView()
        val window = again.findViewById<CutMusicView>(MusicR.id.cut_layout)
        val handle = SizeUtils.dp2px(15f).toFloat()
        CutMusicViewTest.drag(window, handle / 2, 0.25f * (window.width - 2 * handle))
        click(again.findViewById(MusicR.id.confirm))
        await("cut moved") { engine.musicStart > 0 }
        assertEquals(5000f, engine.musicStart.toFloat(), 100f)
        assertEquals(10f, MediaFiles.seconds(engine.musicPath), 0.2f)

        click(editor.mBinding.menuAudio)
        click(dialog(editor, SelectAudioWithCutDialog::class.java).requireView().findViewById(MusicR.id.delete))
        await("music deleted") { engine.musicPath == null && engine.originAudioPath == null }
    }

    /** Past the free layer limit, "前往购买" opens the VIP page (the user is not VIP). */
    @Test
    fun vipPromptOpensTheVipPage() {
        Launcher.start() // the editor is opened from Home, the page the VIP page is started from
        val editor = open()
        addPicture(editor)
        editor.mEngineViewModel.layerLimit.value = 1
        val started = shadowOf(RuntimeEnvironment.getApplication())
        started.clearNextStartedActivities()
        click(editor.mBinding.menuAddLayer)
        click(dialog(editor, ConfirmDialog::class.java).requireView().findViewById(R.id.tvRightBtn))
        assertEquals(VipActivity2::class.java.name, started.nextStartedActivity.component!!.className)
    }

    /**
     * The reward path: a locked tool offers a reward video. The ad stand-in fills none, so nothing unlocks; a video
     * watched to the end (the ad provider answered by the test) unlocks the tool in this editor.
     */
    @Test
    fun rewardVideoUnlocksTheTool() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        val swing = editor.mBinding.menuEffect.menuSwing
        fun watch() {
            click(swing)
            click((editor.supportFragmentManager.findFragmentByTag("Reward") as RewardVipDialog).binding.btnShowReward)
        }
        watch()
        assertNull(editor.viewModel.checkTrail(RewardVipDialog.TYPE.RectSwing))
        assertNull(layer.getSwing())

        val ads = ProviderManager.providers[BEProvider::class.java]
        ProviderManager.providers[BEProvider::class.java] = object : BEProvider by BEProviderImpl() {
            override fun showReward(activity: Activity, name: String?, call: (Boolean?, String?) -> Unit) =
                call(true, null) // as TTSdk reports a video watched to the end: verified, no message
        }
        try {
            watch()
            await("unlocked") { editor.viewModel.checkTrail(RewardVipDialog.TYPE.RectSwing) == true }
            assertNotNull(editor.supportFragmentManager.findFragmentByTag("alert"))
            click(swing)
            await("rect swing") { layer.getSwing() != null }
        } finally {
            if (ads == null) ProviderManager.providers.remove(BEProvider::class.java) else ProviderManager.providers[BEProvider::class.java] = ads
        }
    }

    /** An effect with a guide video shows the guide; "never show" is kept by the host, so the next editor shows it no more. */
    @Test
    fun effectGuideNeverShownAgain() {
        CommonKVOwner.effectGuide = null
        fun tapGuidedEffect(editor: WallpaperActivity) {
            addPicture(editor)
            click(editor.mBinding.menuEffect.menuAnim)
            var list: RecyclerView? = null
            await("effect list") { list = editor.wallpaperMenu!!.animEffectDialog?.view?.findViewById(R.id.rv); list != null }
            val effect = item(list!!, 2)
            Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
            effect.performClick()
            await("effect added") { editor.mEngineViewModel.layers.any { (it as EffectsLayerImpl).animEffects.isNotEmpty() } }
        }
        val editor = open()
        tapGuidedEffect(editor)
        val guide = editor.supportFragmentManager.findFragmentByTag("EffectGuide") as EffectGuideDialog
        guide.binding.cbNeverShow.isChecked = true
        click(guide.binding.btnClose)
        assertEquals("3", CommonKVOwner.effectGuide)
        EditorTestSupport.closeAll() // leaves the editor (and lets its effect dialog's late params request pass)

        val next = open()
        tapGuidedEffect(next)
        assertNull(next.supportFragmentManager.findFragmentByTag("EffectGuide"))
    }

    /** The undo rule: the history keeps the last 30 steps, so past them the oldest (adding the picture) can no longer be undone. */
    @Test
    fun undoKeepsTheLast30Steps() {
        val editor = open()
        val picture = addPicture(editor)
        val toBottom = editor.findViewById<View>(R.id.btnToBottom)!!
        repeat(30) { click(toBottom) }
        val undo = editor.mBinding.btnBack
        repeat(30) {
            assertTrue(undo.isEnabled)
            click(undo)
        }
        await("history used up") { !undo.isEnabled }
        assertSame(picture, editor.mEngineViewModel.layers.single())
    }
}
