package com.brareto.architecture.network

import com.brareto.wallpaper_app.BuildConfig
import com.brareto.wallpaper_app.main.net.appApi
import com.brareto.wallpaper_app.main.net.suspendAppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendStandIn
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class NetManagerTest {

    private val server = BackendStandIn.start()

    @Before
    fun config() {
        NetManager.netConfig = NetConfig.Builder()
            .setBaseUrl(BuildConfig.SERVER_HOST)
            .addRetrofitConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Test
    fun appConfigComesBackParsedFromTheBackend() = runBlocking {
        val config = suspendAppApi { getAppConfig() }.getOrThrow().data
        assertEquals("1", config.AIpaint)
        assertEquals("0,0,0,0,0,0,0,0", config.isADV)
    }

    @Test
    fun droppedConnectionReachesOnError() {
        val real = server.on("/api/app/appConfig/") { it.drop() }
        try {
            val done = CountDownLatch(1)
            var error: Throwable? = null
            appApi(context = Dispatchers.IO, onError = { error = it }, onFinally = { done.countDown() }) {
                getAppConfig()
            }
            assertTrue(done.await(20, TimeUnit.SECONDS))
            assertTrue(error is IOException)
        } finally {
            server.on("/api/app/appConfig/", real)
        }
    }
}
