package com.brareto.engine

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import androidx.fragment.app.FragmentActivity
import com.brareto.Waits
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.base.render.GLSurface
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Starts an engine project on a resumed activity with a 720 x 1280 output surface, as the editor's preview does. */
object EngineTestSupport {

    fun open(useDraft: Boolean = false): AVUProject {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var created: AVUProject? = null
        // from a coroutine of the activity, as the editor does, so the render thread starts after the constructors
        activity.get().lifecycleScope.launch {
            created = AVUProject.createByLifecycleAndWaitStart(AVUProjectConfig(useDraft = useDraft, isDebugMode = false), activity.get())
        }
        await("render thread") { created != null }
        val project = created!!
        activities[project] = activity
        project.coreRender.addSurface(GLSurface.createByTexture(SurfaceTexture(0), 720, 1280))
        await("surface") { project.coreRender.glSurface != null }
        return project
    }

    private val activities = HashMap<AVUProject, ActivityController<FragmentActivity>>()

    /** Destroys the project's activity and waits for its render thread to end (which clears the native tree). */
    fun close(project: AVUProject) {
        activities.remove(project)!!.pause().stop().destroy()
        project.coreRender.join(10_000)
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
    fun await(what: String, done: () -> Boolean) = Waits.until(what, done = done)

    /** Runs a suspending engine call off the main thread while the main looper keeps running. */
    @OptIn(DelicateCoroutinesApi::class)
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        await("engine call") { job.isCompleted }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return job.getCompleted()
    }
}
