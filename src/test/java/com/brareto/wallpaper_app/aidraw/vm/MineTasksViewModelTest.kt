package com.brareto.wallpaper_app.aidraw.vm

import com.brareto.architecture.network.JsonBody
import com.brareto.wallpaper_app.BuildConfig
import com.brareto.wallpaper_app.aidraw.api.suspendAiDrawApi
import com.brareto.wallpaper_app.common.CommonKVOwner
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.time.Duration

/** A pushed drawing is listed, its item polls task/status from queued through running to done, and removal cancels it. */
@RunWith(RobolectricTestRunner::class)
class MineTasksViewModelTest {

    @Test
    fun listedTaskIsPolledUntilDone_thenRemoved() = runBlocking {
        BackendStandIn.start()
        // A new address on each run gives a user of its own, so the history read below can expect
        // exactly this one task.
        CommonKVOwner.userLoginToken = login("draw${System.nanoTime()}@example.com")
        val vm = MineTasksViewModel()
        val id = vm.suspendAiDrawApi {
            it.submitTask(JsonBody().apply {
                putParam("text", "星空下的小镇")
                putParam("modelType", "anime")
                putParam("channel", 0)
            })
        }.getOrThrow().data!!.id!!

        // single() fails if the history holds no task or more than one.
        val task = vm.suspendAiDrawApi { it.getTaskHistory(1, 20) }.getOrThrow().data!!.single()
        assertEquals(id, task.id)
        val item = vm.LocalPicResultJobBean(task)
        // Before any polling, the status the bean starts with must map to the queued label.
        assertEquals("排队中", item.getTimeLeftStr(item.status.value))
        item.startCheckJob()
        val seen = mutableSetOf<String?>()
        // 30 s deadline; check throws with the last status seen, so a stuck task fails with its
        // state instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        // "1" ends the loop, and seen gathers every value passed on the way, which must include
        // "0" and "2".
        while (item.status.value != "1") {
            check(System.currentTimeMillis() < end) { "still ${item.status.value}" }
            seen += item.status.value
            // Runs main-looper work due within a simulated second, such as the next poll step; the
            // real sleep gives the network call time to answer.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            Thread.sleep(100)
        }
        assertTrue(seen.containsAll(listOf("0", "2")))
        assertTrue(item.bean.resultUrls!!.single().endsWith("ai/result.png"))

        vm.removeResult(item)
        // After removeResult the history must come back null or empty.
        assertTrue(vm.suspendAiDrawApi { it.getTaskHistory(1, 20) }.getOrThrow().data.isNullOrEmpty())
    }

    /**
     * Posts the email login form to user/loginServer/ and returns the User-Token response header;
     * !! throws if it is missing, and use closes the response.
     */
    private fun login(email: String): String {
        val form = FormBody.Builder().add("desc", "email").add("email", email).add("password", "secret1").build()
        val request = Request.Builder().url(BuildConfig.SERVER_HOST + "user/loginServer/").post(form).build()
        return OkHttpClient().newCall(request).execute().use { it.header("User-Token")!! }
    }
}
