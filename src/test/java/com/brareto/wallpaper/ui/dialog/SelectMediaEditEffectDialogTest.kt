package com.brareto.wallpaper.ui.dialog

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareto.engine.avu.draft.bean.TicksColorCurve
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.wallpaper.EditorTestSupport
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.dialog
import com.brareto.wallpaper.EditorTestSupport.item
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.inter.IEffectsLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectMediaEditEffectDialogTest {
    @After
    fun closeEditors() = EditorTestSupport.closeAll()

    /** Drags along the middle of [view] from [from] to [to], as fractions of its width. */
    private fun drag(view: View, from: Float, to: Float) =
        EditorTestSupport.drag(view, PointF(view.width * from, view.height / 2f), view.width * (to - from), 0f)

    /** The shown sub-dialog of [type], once its view is laid out. */
    private fun <T : Fragment> shown(editor: WallpaperActivity, type: Class<T>): T {
        var found: T? = null
        await(type.simpleName) {
            found = editor.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()
            (found?.view?.height ?: 0) > 0
        }
        return found!!
    }

    /**
     * From the adjust list, exposure's slider, the curve's channel and point count and the HSL hue bar reach their
 * effects.
     * The curve and HSL dialogs get their parameter once the engine has made the effect, which can be after they
     * show, so their controls are used until the effect follows.
     */
    @Test
    fun adjustmentsReachTheirEffects() {
        val editor = open()
        val layer = addPicture(editor) as IEffectsLayer
        fun param(id: Int, name: String): AVUEffectParam? {
            var found: AVUEffectParam? = null
            layer.animEffects.lastOrNull { it.effectId == id }?.getEffectParams { found = it.firstOrNull { p -> p.name == name } }
            return found
        }
        click(editor.mBinding.menuEffect.menuColorEdit)
        val list = dialog(editor, SelectMediaEditEffectDialog::class.java).requireView().findViewById<RecyclerView>(R.id.rvEffect)

        click(item(list, 0)) // exposure
        val config = shown(editor, SelectMediaEditConfigDialog::class.java)
        var seek: View? = null
        await("exposure slider") {
            seek = config.requireView().findViewById<ViewGroup>(R.id.effectParamsLl).getChildAt(0)?.findViewById(R.id.seek)
            (seek?.width ?: 0) > 0
        }
        drag(seek!!, 0.5f, 0.8f)
        assertTrue(param(102, "exposure")!!.value.toFloat() > 0f)
        click(config.requireView().findViewById(R.id.post))

        click(item(list, 6)) // curve
        val curve = shown(editor, ColorCurveDialog::class.java)
        await("red channel in the curve") {
            click(curve.requireView().findViewById(R.id.red))
            param(145, "curveTexture")?.ticks?.contains("\"r\"") == true
        }
        click(curve.requireView().findViewById(R.id.tv_points_num)) // the point count: 7 points on the red curve
        click(shadowOf(editor.application).latestPopupWindow.contentView.findViewById(R.id.tv_points_7))
        assertEquals(14, TicksColorCurve.fromParamTicks(param(145, "curveTexture")!!.ticks).r.size)
        click(curve.requireView().findViewById(R.id.post))

        click(item(list, 5)) // HSL
        val bar = shown(editor, HSLDialog::class.java).requireView().findViewById<View>(R.id.isb_h_progress)
        await("hue in the HSL parameter") {
            drag(bar, 0.2f, 0.8f) // L:S:H, the hue of the first colour is the third part's first value
            param(154, "hsl")?.value?.split(":")?.getOrNull(2)?.split(",")?.first()?.toFloatOrNull()?.let { it > 0.5f } == true
        }
    }
}
