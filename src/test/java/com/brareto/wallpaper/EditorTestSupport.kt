package com.brareto.wallpaper

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brareto.Waits
import com.brareto.wallpaper.inter.ILayer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens the editor for the editor tests: [open] starts WallpaperActivity through its own start() with the backend
 * stand-in up (as WallpaperEditProviderImpl and the canvas picker do) and returns it once the engine and its menu are
 * ready ([closeAll] destroys them again); [addPicture] adds a picture layer through the real add-layer button and the picker's result.
 */
object EditorTestSupport {

    private val opened = mutableListOf<ActivityController<WallpaperActivity>>()

    /** Destroys the editors [open] made (and with them their engine), as leaving them would; call it in @After. */
    @JvmStatic
    fun closeAll() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        Waits.turn(0)
        // A render thread tears down after its looper quits; let it end before the next test replaces the application
        Thread.getAllStackTraces().keys.filter { it.name == "GLRendererThread" }.forEach { it.join(5000) }
        // The effect dialogs ask for their effect's params on an io thread 300 ms after they bind (SelectAnimEffectConfigDialog):
        // let that find no editor, not the next test's, which would poll its main thread for an effect that is never made
        Thread.sleep(500)
    }

    /** Opens the editor on a new draft, or on [draftPath] when given, and waits until its menu is ready. */
    @JvmStatic
    @JvmOverloads
    fun open(draftPath: String? = null, backgroundColor: Int? = null, ratio: String? = null, defaultSource: String? = null): WallpaperActivity {
        standin.BackendStandIn.start()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WallpaperActivity.start(host, defaultSource, draftPath, backgroundColor, null, ratio)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(WallpaperActivity::class.java, intent)
        opened.add(controller)
        Waits.bounded("editor set up") { controller.setup() }
        val editor = controller.get()
        await("editor ready") { giveSurface(editor); editor.wallpaperMenu != null && editor.viewModel.isLoading.value == false }
        return editor
    }

    /**
     * Recreates [editor], one [open] made, as a configuration change does (its fragments are restored); returns the new
     * one. The new editor's loading animation moves the clock on while recreate idles, so the new engine starts and
     * waits for a first draw there: its preview gets its surface on each draw meanwhile, as [open]'s waits give it.
     */
    @JvmStatic
    fun recreate(editor: WallpaperActivity): WallpaperActivity {
        val controller = opened.single { it.get() === editor }
        val drawn = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity is WallpaperActivity) activity.window.decorView.viewTreeObserver.addOnPreDrawListener { giveSurface(activity); true }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(drawn)
        try {
            Waits.bounded("editor recreated") { controller.recreate() }
        } finally {
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(drawn)
        }
        return controller.get()
    }

    /**
     * What the window does for a drawn TextureView, which Robolectric never draws: hands the preview its surface. The
     * view keeps it, so that its later size changes (a new canvas ratio) reach the listener as on a device.
     */
    private fun giveSurface(editor: WallpaperActivity) {
        val view = editor.findViewById<ViewGroup>(R.id.avuPreviewView)!!.getChildAt(0) as? TextureView ?: return
        if (view.surfaceTexture == null) {
            val surface = SurfaceTexture(0)
            view.setSurfaceTexture(surface)
            view.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, view.width, view.height)
        }
    }

    /** Taps the menu's add-layer button and answers the picker with a [width] x [height] PNG; returns the new layer. */
    @JvmStatic
    @JvmOverloads
    fun addPicture(editor: WallpaperActivity, width: Int = 64, height: Int = 48): ILayer {
        val png = png(width, height)
        val before = editor.mEngineViewModel.layers.size
        click(editor.findViewById<android.view.View>(R.id.menu_add_layer)!!)
        val picker = shadowOf(editor).nextStartedActivityForResult
            ?: throw AssertionError("the add-layer button opened no picker")
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("pictureCropPath", png.path))
        await("picture layer added") { editor.mEngineViewModel.layers.size > before }
        return editor.mEngineViewModel.layers.last()
    }

    /** The dialog (a DialogFragment or one of the editor's BaseHeightDialog panels) of type [T] the editor shows now, or fails. */
    @JvmStatic
    fun <T : Fragment> dialog(editor: WallpaperActivity, type: Class<T>): T {
        Waits.turn(0)
        return type.cast(editor.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isAdded }
            ?: throw AssertionError("no ${type.simpleName} shown"))
    }

    /** The row at [position] of [list], scrolled into view first. */
    @JvmStatic
    fun item(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        await("item $position") { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Writes a red [width] x [height] PNG into the app's cache. */
    @JvmStatic
    fun png(width: Int, height: Int): File {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "pic_${System.nanoTime()}.png")
        FileOutputStream(png).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return png
    }

    /** Taps a view, after the 500 ms its onClick throttle asks between taps. */
    @JvmStatic
    fun click(view: android.view.View) {
        Waits.turn(600)
        view.performClick()
        Waits.turn(0)
    }

    /** The point ([x], [y]) of [from] in the coordinates of [to], through the window (the views' scales and offsets). */
    @JvmStatic
    fun map(from: android.view.View, x: Float, y: Float, to: android.view.View): PointF {
        fun toWindow(view: android.view.View) = Matrix().also { m ->
            var v: android.view.View? = view
            while (v != null) {
                m.postConcat(v.matrix)
                m.postTranslate(v.left.toFloat() - ((v.parent as? android.view.View)?.scrollX ?: 0), v.top.toFloat() - ((v.parent as? android.view.View)?.scrollY ?: 0))
                v = v.parent as? android.view.View
            }
        }
        val p = floatArrayOf(x, y)
        toWindow(from).mapPoints(p)
        Matrix().also { toWindow(to).invert(it) }.mapPoints(p)
        return PointF(p[0], p[1])
    }

    /**
     * The picture's place on screen by the views alone: the preview's TextureView (a first picture fills the canvas
     * made to its ratio) as [to] sees it. Returns the point at ([u], [v]) of the picture and the picture's shown size.
     */
    @JvmStatic
    fun picture(editor: WallpaperActivity, u: Float, v: Float, to: android.view.View): Pair<PointF, PointF> {
        val texture = editor.findViewById<ViewGroup>(R.id.avuPreviewView)!!.getChildAt(0)
        val topLeft = map(texture, 0f, 0f, to)
        val bottomRight = map(texture, texture.width.toFloat(), texture.height.toFloat(), to)
        val size = PointF(bottomRight.x - topLeft.x, bottomRight.y - topLeft.y)
        return PointF(topLeft.x + u * size.x, topLeft.y + v * size.y) to size
    }

    /** Draws [view] as the window would (Robolectric draws no view). */
    @JvmStatic
    fun draw(view: android.view.View) = view.draw(Canvas(Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)))

    /** Drags one finger on [view] from [start] by ([dx], [dy]) pixels. */
    @JvmStatic
    fun drag(view: android.view.View, start: PointF, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(MotionEvent.ACTION_MOVE, start.x + dx, start.y + dy)
        touch(MotionEvent.ACTION_UP, start.x + dx, start.y + dy)
        Waits.turn(0)
    }

    /** Runs the main looper, its clock 50 ms on each turn, until [done] holds, at most 20 s of wall time. */
    @JvmStatic
    fun await(what: String, done: () -> Boolean) = Waits.until(what, stepMs = 50, bounded = true, done = done)
}
