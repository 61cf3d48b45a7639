/*
 * Takes over every navigation inside the WebView: both shouldOverrideUrlLoading variants hand the
 * URL to urlVerify and return true, so WebView never navigates on its own. urlVerify sends payment
 * scheme links to external apps, reloads http(s) links in the same view with an optional referer
 * header, and passes any other URL to Route.
 */
package com.brareto.wallpaper_app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brareto.wallpaper_app.common.provider.Route

class IWebViewClient(webView: IWebView, context: Context, refererUrl: String?) : WebViewClient() {

    private val mContext: Context
    val webView: IWebView
    private val refererUrl: String?

    init {
        mContext = context
        this.webView = webView
        this.refererUrl = refererUrl // loadUrl需要
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The String variant covers platform versions that don't call the request-based overload.
        urlVerify(view, url)
        return true // 返回值是true的时候，控制去WebView打开，为false调用系统浏览器或第三方浏览器。
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        urlVerify(view, request.getUrl().toString());
        return true;
    }

    private fun urlVerify(view: WebView?, url: String?) {
        // A null URL does nothing, yet the callers still return true, so that navigation is
        // dropped.
        if (url != null) {
            val webViewHeader: MutableMap<String, String> = HashMap() // loadUrl需要的一个字典
            if (null != refererUrl) {
                webViewHeader.put("referer", refererUrl!!)
            }
            if (url.startsWith("weixin://wap/pay?")) {
                // 微信支付的scheme链接，跳转到微信支付。
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                // If no installed app handles the scheme, the exception is caught and the page
                // stays where it was.
                try {
                    mContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            } else if (url.startsWith("alipays://platformapi")) { // 支付宝
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                try {
                    mContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            } else if (url.startsWith("http")) {
                view?.loadUrl(url, webViewHeader)
            } else {
                Route.toTarget(url)
            }
        }
    }

}
