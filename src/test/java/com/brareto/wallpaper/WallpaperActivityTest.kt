package com.brareto.wallpaper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {

    /** E5: the add-layer button opens the picker; its picture becomes a selected engine layer in the layer list, and the first picture sets the canvas ratio. */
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
}
