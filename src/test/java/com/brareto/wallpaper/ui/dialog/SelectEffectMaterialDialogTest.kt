package com.brareto.wallpaper.ui.dialog

import com.brareto.Waits
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.utils.FileManager
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectEffectMaterialDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** The particle menu lists the stand-in's materials; a tap unpacks the particle's zip and adds it as a layer, whose picture is picked in its edit panel. */
    @Test
    fun tappedParticleBecomesALayer() {
        val editor = open()
        click(editor.mBinding.menuStyle)
        val menu = editor.wallpaperMenu!!
        var list: RecyclerView? = null
        await("material list") {
            list = menu.effectMaterialDialog?.view?.findViewById(R.id.rv)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        Waits.forgetLastTap() // the row's TimeCount.isQuickClick guard
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("particle layer") { editor.mEngineViewModel.layers.any { it is IWallpaperMaterialEffect && it.effectId == 294 } }
        assertTrue(File(FileManager.effectDir, "294/config.json").isFile)

        // its edit panel lists the stand-in's particle pictures; a tap makes the picked picture the effect's texture
        val particle = editor.mEngineViewModel.layers.first { it is IWallpaperMaterialEffect } as IWallpaperEffect
        click(editor.mBinding.menuEffect.menuEditFore)
        var pictures: RecyclerView? = null
        await("particle pictures") {
            pictures = menu.particleDialog?.view?.findViewById(R.id.rvRes)
            pictures?.findViewHolderForAdapterPosition(0) != null
        }
        click(pictures!!.findViewHolderForAdapterPosition(0)!!.itemView)
        var texture: String? = null
        await("texture picked") { particle.getEffectParams { texture = it.find { p -> p.name == "texture" }?.value }; texture?.endsWith("png,2001") == true }
    }
}
