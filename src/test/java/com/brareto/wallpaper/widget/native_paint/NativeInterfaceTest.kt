package com.brareto.wallpaper.widget.native_paint

import org.robolectric.RobolectricTestRunner
import com.valtara.time3d.render.GLSDKInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import javax.imageio.ImageIO

/** E33 brush cutout: the strokes reach the engine's brush and saveimg writes them as the mask PNG. */
@RunWith(RobolectricTestRunner::class)
class NativeInterfaceTest {

    private fun alphaAt(mask: File, x: Int, y: Int) = ImageIO.read(mask).getRGB(x, y) ushr 24

    @Test
    fun strokesAreSavedAsMaskAndFollowUndoRedo() {
        val id = GLSDKInterface.createPaintDrawEle("")
        val paint = NativeInterface(PaintConfig().apply { erasing = 0; paintRadius = 10f }, null, null, id)
        paint.setPaintStyle()
        paint.paint(100f, 100f, NativeInterface.PaintActionDown)
        paint.paint(140f, 100f, NativeInterface.PaintActionMove)
        paint.paint(140f, 100f, NativeInterface.PaintActionUpOrCancel)
        val mask = File.createTempFile("mask", ".png")

        paint.saveImageToFile(mask.path)
        assertEquals(255, alphaAt(mask, 120, 100))
        assertEquals(0, alphaAt(mask, 120, 300))

        paint.setPaintFunc("undo")
        paint.saveImageToFile(mask.path)
        assertEquals(0, alphaAt(mask, 120, 100))

        paint.setPaintFunc("redo")
        paint.saveImageToFile(mask.path)
        assertEquals(255, alphaAt(mask, 120, 100))
    }
}
