package com.brareto.wallpaper_app.webview.ui

import android.content.Intent
import android.webkit.WebView
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.Screens.home
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.recreated
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page: a page of inline data, a rotation, a link to the payment app. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    private val url = "http://legal.example/wallpaper/PrivacyPolicy.html"

    private fun page(): WebPageActivity = Robolectric.buildActivity(WebPageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebPageActivity::class.java).putExtra("url", url)).setup().get()

    /** The WebView of the page's newest fragment. */
    private fun web(page: WebPageActivity): WebView =
        page.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().last().getWebView()

    /** Inline data (the web payment's form) opens in the web page, under the title given. */
    @Test
    fun inlineDataOpensInTheWebPage() {
        val home = home()
        ProviderManager.get<WebProvider>().toWebPageByData("<form>pay</form>", "支付")
        val intent = home.started()
        assertEquals("支付", intent.getStringExtra("title"))
        assertEquals("<form>pay</form>", shadowOf(web(open(intent))).lastLoadData.data)
    }

    /** The page recreated (a rotation) comes back with its address. */
    @Test
    fun pageComesBackAfterARotation() {
        assertEquals(url, shadowOf(web(page().recreated())).lastLoadedUrl)
    }

    /** A link to the payment app opens it and leaves the page's WebView alive for the way back. */
    @Test
    fun paymentAppLinkKeepsThePage() {
        val page = page()
        val web = web(page)
        val link = "alipays://platformapi/startapp?appId=20000067"
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        assertEquals(link, page.started().dataString)
        assertFalse(shadowOf(web).wasDestroyCalled())
    }
}
