package com.brareto.wallpaper.ui.dialog.depth

import com.brareto.Waits
import org.junit.After
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.bean.DepthTypeBean
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectDepthTypeDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** A free depth type uploads the picture, runs the depth AI task on the stand-in and puts its result on the layer as the 3D effect. */
    @Test
    fun depthTypeRunsTheAiTaskAndAddsTheEffect() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        val list = depthTypes(editor)
        val adapter = list.adapter!!
        click(adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView)
        // the task polls every 2 s and the stand-in's task runs 5 s of wall time
        Waits.until("depth", 30, 500, false, 100) { layer.getDepth() != null }
        assertTrue(layer.getDepth() != null && File(layer.depthImgPath!!).isFile)
    }

    /** A depth list longer than a page keeps its one "none" entry at the top when the next page comes in. */
    @Test
    fun secondPageAddsNoSecondNoneEntry() {
        val server = standin.BackendStandIn.start()
        val depth = server.store().list("editorDepths").first()
        val depths = server.on("/api/aestore/dhcgList/") { exchange ->
            exchange.page(List(25) { i -> depth.deepCopy().apply { addProperty("id", "depth$i") } })
        }
        try {
            val editor = open()
            addPicture(editor)
            val list = depthTypes(editor)
            val adapter = list.adapter!!
            adapter.createViewHolder(list, adapter.getItemViewType(20)).also { adapter.bindViewHolder(it, 20) }
            await("second page") { adapter.itemCount > 21 }
            assertEquals(1, (adapter as PagingDataAdapter<*, *>).snapshot().items.count { (it as DepthTypeBean).id == "-1" })
        } finally {
            server.on("/api/aestore/dhcgList/", depths)
        }
    }

    /** Opens the 3D menu's depth dialog and returns its type list once the first page is in. */
    private fun depthTypes(editor: WallpaperActivity): RecyclerView {
        click(editor.mBinding.menuEffect.menu3d)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<SelectDepthTypeDialog>().single()
        var list: RecyclerView? = null
        await("depth types") {
            list = dialog.view?.findViewById(R.id.rvContent)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        return list!!
    }
}
