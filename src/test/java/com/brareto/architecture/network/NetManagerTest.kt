package com.brareto.architecture.network

import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.main.net.appApi
import com.brareto.wallpaper_app.main.net.suspendAppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's requests through its own config (App sets NetManager.netConfig) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetManagerTest {

    private val path = "/api/app/appConfig/"
    private val server = BackendStandIn.start()
    /**
     * The value that on() returns is put straight back on the path and kept, so `real` is the
     * handler found at start. restore() reinstalls it, and the token test delegates to it for the
     * normal body.
     */
    private val real = server.on(path) { it.fail(0, "") }.also { server.on(path, it) }

    @After
    fun restore() {
        server.on(path, real)
    }

    @Test
    fun appConfigComesBackParsedFromTheBackend() = runBlocking {
        val config = suspendAppApi { getAppConfig() }.getOrThrow().data
        assertEquals("1", config.AIpaint)
        assertEquals("0,0,0,0,0,0,0,0", config.isADV)
    }

    @Test
    fun errorEnvelopeAndDroppedConnectionReachOnError() {
        // A 503 envelope must reach onError as an ApiException that carries the envelope's code
        // and message unchanged.
        server.on(path) { it.fail(503, "维护中") }
        val envelope = errorOf() as ApiException
        assertEquals(503, envelope.code)
        assertEquals("维护中", envelope.message)

        // A connection closed without an answer must surface as an IOException rather than an
        // envelope error.
        server.on(path) { it.drop() }
        assertTrue(errorOf() is IOException)
    }

    @Test
    fun loginTokenIsKeptAndSentBack() = runBlocking {
        var sent: String? = null
        // Records the token the client sends and answers with a new one, then lets the original
        // handler build the usual config body.
        server.on(path) {
            sent = it.header("User-Token")
            it.answerHeader("User-Token", "token-1")
            real.handle(it)
        }
        suspendAppApi { getAppConfig() }.getOrThrow()
        assertEquals("token-1", CommonKVOwner.userLoginToken)
        // The first call stores "token-1" from the answer. Only the second call can send it back,
        // so `sent` is checked after that call.
        suspendAppApi { getAppConfig() }.getOrThrow()
        assertEquals("token-1", sent)
    }

    /**
     * Uses the callback form on the IO dispatcher. onFinally counts the latch down after onError
     * has stored the error, so the read below sees it. The result is null if the call succeeded,
     * and the test fails if nothing finishes within 20 s.
     */
    private fun errorOf(): Throwable? {
        val done = CountDownLatch(1)
        var error: Throwable? = null
        appApi(context = Dispatchers.IO, showToast = false, onError = { error = it }, onFinally = { done.countDown() }) {
            getAppConfig()
        }
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return error
    }
}
