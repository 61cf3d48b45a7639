package com.brareto.wallpaper

import org.junit.After
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper_app.Launcher
import com.brareto.wallpaper_app.erase.EraseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperMainMenuTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    private fun source(layer: EffectsLayerImpl) = layer.getContentAvuElement()!!.elementData.sourcePath

    /** The editor opened after the app's start, which fetched the app config that switches the menu's buttons on. */
    private fun openAfterStart(): WallpaperActivity {
        Launcher.start()
        return open()
    }

    /** Remove objects hands the picture to the erase screen and takes its result as the layer's picture. */
    @Test
    fun picRemoveGoesThroughTheEraseScreen() {
        val editor = openAfterStart()
        val layer = addPicture(editor) as EffectsLayerImpl
        val picture = source(layer)
        assertTrue(editor.mBinding.menuEffect.menuPicRemove.isShown)
        click(editor.mBinding.menuEffect.menuPicRemove)
        val erase = shadowOf(editor).nextStartedActivityForResult
        assertEquals(EraseActivity::class.java.name, erase.intent.component!!.className)
        assertEquals(picture, erase.intent.getStringExtra("picUrl"))

        val erased = File(editor.cacheDir, "erased.png").apply { File(picture!!).copyTo(this, true) }
        shadowOf(editor).receiveResult(erase.intent, Activity.RESULT_OK, Intent().putExtra("picUrl", erased.path))
        await("erased picture on the layer") { source(layer) == erased.path }
    }

    /** Picture quality fix sends the picture through the erase module's scale task and puts the larger result on the layer. */
    @Test
    fun picFixPutsTheFixedPictureOnTheLayer() {
        val editor = openAfterStart()
        val layer = addPicture(editor, 64, 48) as EffectsLayerImpl
        val picture = source(layer)
        assertTrue(editor.mBinding.menuEffect.menuPicFix.isShown)
        click(editor.mBinding.menuEffect.menuPicFix)
        await("fixed picture on the layer") { source(layer) != picture }
        assertEquals(256, BitmapFactory.decodeFile(source(layer)).width)
    }
}
