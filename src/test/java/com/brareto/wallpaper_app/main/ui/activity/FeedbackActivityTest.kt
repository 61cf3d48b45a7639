package com.brareto.wallpaper_app.main.ui.activity

import android.content.Intent
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.io.File

/** Feedback without a log goes to user/feedback/, with a log (as the export page hands it on) uploaded and named in user/logcollect. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private fun received(kind: String) = BackendStandIn.start().store().files(kind).listFiles()!!.map { it.readText() }

    private fun send(intent: Intent, text: String) {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        page.binding.btnPost.tap()
        // The first tap with an empty reason must leave the page open.
        assertTrue("nothing to send yet", !page.isFinishing)
        page.binding.etReason.setText(text)
        page.binding.btnPost.tap()
        await { page.isFinishing }
    }

    @Test
    fun feedbackWithAndWithoutLog() {
        home()
        // nanoTime makes the text unique, so only this run's request matches among stored ones.
        val text = "打不开${System.nanoTime()}"
        send(Intent(), text)
        // Stored bodies are form-encoded, so the text is searched for in URL-encoded form.
        assertEquals(1, received("feedback").count { it.contains(java.net.URLEncoder.encode(text, "UTF-8")) })

        send(Intent().putExtra("log", "log line"), text)
        val sent = java.net.URLDecoder.decode(received("logs").single { it.contains(java.net.URLEncoder.encode(text, "UTF-8")) }, "UTF-8")
        // Pulls the uploaded log's URL from the decoded files= field; the next line downloads it
        // and compares its content.
        val file = Regex("files=(http://\\S+\\.txt)").find(sent)!!.groupValues[1]
        assertEquals("the uploaded log", "log line", String(java.net.URL(file).readBytes()))
    }
}
