/*
 * Drives the editor's motion key frame dialog: opens an editor with a picture layer, opens the
 * dialog from the effect menu, selects the timeline's move track with a tap, then taps the add
 * button and checks the layer's offset key frames.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.os.SystemClock
import android.view.MotionEvent
import com.brareto.wallpaper.EditorTestSupport.addPicture
import com.brareto.wallpaper.EditorTestSupport.await
import com.brareto.wallpaper.EditorTestSupport.click
import com.brareto.wallpaper.EditorTestSupport.open
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.widget.timeline.impl.TimelineContainerView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElementKeyFrameDialogTest {
    @After
    fun closeEditors() = com.brareto.wallpaper.EditorTestSupport.closeAll()


    /** In the motion dialog a tap selects the move track and the add button puts an offset key frame on the layer. */
    @Test
    fun addButtonPutsAKeyFrameOnTheSelectedTrack() {
        val editor = open()
        val layer = addPicture(editor) as EffectsLayerImpl
        click(editor.mBinding.menuEffect.menuKeyFrame)
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<ElementKeyFrameDialog>().single()
        val timeline = dialog.requireView().findViewById<TimelineContainerView>(R.id.timelineContainer)
        // The track's view must exist too, since the touch events below go straight to it and the
        // not-null assertion would fail otherwise.
        await("tracks") { timeline.axisList.any { it.name == "移动" && it.mainView != null } }
        val move = timeline.axisList.first { it.name == "移动" }
        // A down then an up at (5, 5) in the track view's own coordinates make one tap; each event
        // uses the current uptime for both down and event time.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            move.mainView!!.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0))
        }
        assertEquals(move, timeline.curSelectedAxis)

        click(dialog.requireView().findViewById(R.id.btnAddKeyFrame))
        // The layer starts with no offset key frames, so one add gives exactly one.
        assertEquals(1, layer.groupElement.elementData.offsetKeyFrames.size)
    }
}
