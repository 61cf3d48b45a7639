package com.brareto.wallpaper.ui.dialog

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.IEffectsLayer
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMediaEditEffectDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** E24: the adjust list's HSL item adds the HSL effect and opens its dialog, whose hue bar reaches the effect. */
    @Test
    fun hslAdjustmentReachesTheEffect() {
        val editor = open()
        val layer = addPicture(editor) as IEffectsLayer
        click(editor.mBinding.menuEffect.menuColorEdit)
        val fm = editor.supportFragmentManager
        var list: RecyclerView? = null
        await("adjust list") {
            list = fm.fragments.filterIsInstance<SelectMediaEditEffectDialog>().firstOrNull()?.view?.findViewById(R.id.rvEffect)
            (list?.adapter?.itemCount ?: 0) > 5
        }
        val adapter = list!!.adapter!!
        val row = adapter.createViewHolder(list!!, adapter.getItemViewType(5)).also { adapter.bindViewHolder(it, 5) }.itemView
        click(row) // HSL, effect 154
        var hsl: HSLDialog? = null
        await("HSL effect and dialog") {
            hsl = fm.fragments.filterIsInstance<HSLDialog>().firstOrNull()
            layer.animEffects.any { it.effectId == 154 } && hsl?.view != null
        }
        val effect = layer.animEffects.first { it.effectId == 154 }
        var before: String? = null
        effect.getEffectParams { before = it.first { p -> p.name == "hsl" }.value }
        await("HSL parameters") { before != null } // the dialog gets its parameter once the engine made them

        val bar = hsl!!.requireView().findViewById<IndicatorSeekBar>(R.id.isb_h_progress)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            bar.onTouchEvent(MotionEvent.obtain(now, now, action, bar.width * 0.8f, bar.height / 2f, 0))
        }
        var after = ""
        effect.getEffectParams { after = it.first { p -> p.name == "hsl" }.value }
        assertNotEquals(before, after)
    }
}
