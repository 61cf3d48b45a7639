package com.brareto.engine

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import androidx.fragment.app.FragmentActivity
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.base.render.GLSurface
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts an engine project on a resumed activity with a 720 x 1280 output surface, as the editor's preview does. */
object EngineTestSupport {

    fun open(useDraft: Boolean = false): AVUProject {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val project = AVUProject.createByLifecycle(AVUProjectConfig(useDraft = useDraft, isDebugMode = false), activity)
        await("render thread") { project.coreRender.isActive() }
        project.coreRender.addSurface(GLSurface.createByTexture(SurfaceTexture(0), 720, 1280))
        await("surface") { project.coreRender.glSurface != null }
        return project
    }

    /** Ends the project's activity (and with it the render thread and the native tree). */
    fun close(project: AVUProject) {
        (project.lifecycleOwner as FragmentActivity).finish()
        ShadowLooper.idleMainLooper()
    }

    fun png(width: Int, height: Int, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pic_${System.nanoTime()}.png")
        FileOutputStream(file).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    /** Runs the main looper until [done] holds, at most 20 s of wall time. */
    fun await(what: String, done: () -> Boolean) {
        for (i in 0 until 400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** Runs a suspending engine call off the main thread while the main looper keeps running. */
    @OptIn(DelicateCoroutinesApi::class)
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        await("engine call") { job.isCompleted }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return job.getCompleted()
    }
}
