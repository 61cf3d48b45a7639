package com.brareto.wallpaper_app.erase

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brareto.Waits
import com.brareto.effectui.glview.GroupView
import com.brareto.effectui.glview.MaskMode
import com.brareto.effectui.glview.MaskView
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper_app.Screens.shown
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.ui.VipActivity2
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn
import java.io.File

/**
 * A picture passed in is smeared, erased through object storage and inpainting, and handed back; opened without
 * one (a route), the page picks from the gallery and a non-VIP user gets the configured free erases, then VIP.
 */
@RunWith(RobolectricTestRunner::class)
class EraseActivityTest {

    @Test
    fun smearEraseAndHandBack() {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val picture = File(app.cacheDir, "erase.png")
        // blue left, green right, and a red object in the middle
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            for (x in 30 until 60) for (y in 0 until 40) setPixel(x, y, Color.GREEN)
            for (x in 27 until 39) for (y in 15 until 25) setPixel(x, y, Color.RED)
        }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val used = CommonKVOwner.eraseNub
        val intent = Intent(app, EraseActivity::class.java).putExtra("picUrl", picture.path)
        val activity = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)

        val group = activity.findViewById<GroupView>(R.id.groupView)
        val t = SystemClock.uptimeMillis()
        group.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        for (i in 1..5) group.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f + 8 * i, 10f + 4 * i, 0))
        // What a device's canvas has drawn by the stroke's end and Robolectric's legacy canvas has not: the red mask with
        // the smear over the object wiped out
        val mask = (0 until group.childCount).map { group.getChildAt(it) }.single { it is MaskView }
        group.setMaskMode(MaskMode.MODE_RED, Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            for (x in width * 4 / 10 until width * 7 / 10) for (y in height * 3 / 10 until height * 7 / 10) setPixel(x, y, Color.TRANSPARENT)
        })
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, 50f, 30f, 0))
        activity.findViewById<View>(R.id.post).performClick()

        Waits.until("erase", 30, fail = false) { CommonKVOwner.eraseNub != used }
        assertEquals(used + 1, CommonKVOwner.eraseNub)
        activity.findViewById<View>(R.id.btnPost).performClick()
        val result = shadowOf(activity).resultIntent.getStringExtra("picUrl")!!
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val erased = BitmapFactory.decodeFile(result)
        assertEquals(60 to 40, erased.width to erased.height)
        assertNotEquals("the smeared object is filled", Color.RED, erased.getPixel(33, 20))
        assertEquals("the rest is kept", Color.BLUE to Color.GREEN, erased.getPixel(0, 0) to erased.getPixel(59, 39))
        assertNotEquals(result, picture.path)
    }

    /** The two-finger zoom: fingers spread from 100 to 140 px and held there scale the page by 40 px of its width, once. */
    @Test
    fun pinchHeldStillKeepsItsScale() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val picture = File(app.cacheDir, "pinch.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EraseActivity::class.java).putExtra("picUrl", picture.path)
        val touch = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().get().binding.touchView
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, vararg x: Float) = MotionEvent.obtain(t, t, action, x.size,
            Array(x.size) { MotionEvent.PointerProperties().apply { id = it } },
            Array(x.size) { MotionEvent.PointerCoords().apply { this.x = x[it]; y = 100f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        touch.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50f))
        touch.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 150f))
        repeat(3) { touch.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 30f, 170f)) }
        assertEquals(1f + 40f / touch.width, touch.scaleX, 0.001f)
    }

    /** A passed-in file that no picture decoder reads: the page says so instead of crashing. */
    @Test
    fun undecodablePicture_isToldNotCrashed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: such a file decodes to null
        val picture = File(app.cacheDir, "broken.png").apply { writeText("no picture") }
        val intent = Intent(app, EraseActivity::class.java).putExtra("picUrl", picture.path)
        Robolectric.buildActivity(EraseActivity::class.java, intent).setup()
        Screens.await { ShadowToast.getTextOfLatestToast() == "图片加载失败" }
    }

    @Test
    fun withoutPicture_theGalleryOpens_andTheConfiguredFreeErasesLeadToVip() {
        val home = Screens.home(loggedIn = false)
        Screens.await { CommonKVOwner.appInitConfig?.eraseNub == "3" }
        Route.toTarget("erase")
        val erase = Screens.open<EraseActivity>(home.started())
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", erase.started().component!!.className)

        CommonKVOwner.eraseNub = 2 // one free erase left: the check passes (and finds no picture picked)
        erase.binding.post.tap()
        Screens.await { ShadowToast.getTextOfLatestToast() == "原图地址为空" }
        CommonKVOwner.eraseNub = 3
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS) // the button's tap throttle
        erase.binding.post.tap()
        erase.supportFragmentManager.shown<ConfirmDialog>().binding.tvRightBtn.tap()
        val vip = home.started() // the account provider starts pages from the top LibActivity
        assertEquals(VipActivity2::class.java.name, vip.component!!.className)
        assertEquals("图片涂抹", vip.getStringExtra("from"))
    }
}
